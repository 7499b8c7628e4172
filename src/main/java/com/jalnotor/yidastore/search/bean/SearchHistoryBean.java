package com.jalnotor.yidastore.search.bean;

/**
 * One entry of the user's search history.
 */
public class SearchHistoryBean {
    private String content;

    public String getContent() {
        return content;
    }
}
