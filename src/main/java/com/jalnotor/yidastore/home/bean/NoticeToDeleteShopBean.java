package com.jalnotor.yidastore.home.bean;

/**
 * EventBus notice that an order was placed, so ShopFragment deletes the selected cart items.
 */
public class NoticeToDeleteShopBean {
}
