package com.jalnotor.yidastore.home.bean;

/**
 * One recommended goods item of the home page's goods grid.
 */
public class GoodsSpuBean {
}
