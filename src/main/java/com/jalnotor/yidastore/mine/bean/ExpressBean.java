package com.jalnotor.yidastore.mine.bean;

/**
 * Reply of an order's express tracking.
 */
public class ExpressBean {
}
