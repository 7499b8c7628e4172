package com.jalnotor.yidastore.lll.model.bean;

/**
 * One step of a refund's negotiation history.
 */
public class AfterHistory {
    private String content;

    public String getContent() {
        return content;
    }
}
