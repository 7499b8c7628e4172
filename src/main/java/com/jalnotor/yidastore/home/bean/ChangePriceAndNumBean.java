package com.jalnotor.yidastore.home.bean;

/**
 * EventBus notice that the cart's selection or quantities changed, so ShopFragment recounts.
 */
public class ChangePriceAndNumBean {
}
