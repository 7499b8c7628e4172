package com.jalnotor.yidastore.home.bean;

/**
 * Reply of the home page's all-in-one call.
 */
public class HomeBean {
}
