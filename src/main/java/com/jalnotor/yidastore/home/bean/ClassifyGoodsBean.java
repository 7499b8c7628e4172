package com.jalnotor.yidastore.home.bean;

/**
 * One goods category of the home page's category list.
 */
public class ClassifyGoodsBean {
}
