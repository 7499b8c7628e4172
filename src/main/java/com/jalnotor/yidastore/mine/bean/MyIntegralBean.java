package com.jalnotor.yidastore.mine.bean;

/**
 * Reply of the user's points list.
 */
public class MyIntegralBean {
}
