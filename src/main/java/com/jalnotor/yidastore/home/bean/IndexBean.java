package com.jalnotor.yidastore.home.bean;

/**
 * One endpoint path and the security code the server expects on calls to it.
 */
public class IndexBean {
    private String url;
    private String code;

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }
}
