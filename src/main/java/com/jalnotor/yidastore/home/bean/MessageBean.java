package com.jalnotor.yidastore.home.bean;

/**
 * Reply of the unread-message count: the number shown on the message badge.
 */
public class MessageBean {
    private int unread_total;

    public int getUnread_total() {
        return unread_total;
    }
}
