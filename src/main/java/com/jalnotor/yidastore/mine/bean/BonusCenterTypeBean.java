package com.jalnotor.yidastore.mine.bean;

/**
 * One coupon category of the coupon centre's tabs.
 */
public class BonusCenterTypeBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
