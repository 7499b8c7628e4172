package com.jalnotor.yidastore.mine.bean;

/**
 * One coupon of the user's coupon list.
 */
public class MyCouponBean {
}
