package com.jalnotor.yidastore.mine.bean;

/**
 * One notice type of the message centre with its unread count.
 */
public class MNoticeTypeNum {
    private int type;
    private String name;
    private int num;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
