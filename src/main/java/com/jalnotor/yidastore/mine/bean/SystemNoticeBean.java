/*
 * Holds a notice's title, content and created time as strings behind getters only; nothing in the
 * class sets them.
 */
package com.jalnotor.yidastore.mine.bean;

/**
 * One system notice of the message centre.
 */
public class SystemNoticeBean {
    private String title;
    private String content;
    private String created;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }
}
