package com.jalnotor.yidastore.mine.bean;

/**
 * One coupon category of the coupon centre's tabs.
 */
public class BonusCenterTypeBean {
}
