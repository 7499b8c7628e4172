package com.jalnotor.yidastore.lll.model.bean;

/**
 * One step of a refund's negotiation history.
 */
public class AfterHistory {
    private String time;
    private String content;

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
