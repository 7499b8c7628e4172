package com.zhy.http.okhttp.bean;

/**
 * Reply of every POST call: a code (ApiConfig.API_CODE_SUCCESS on success), a message and the
 * data the presenter parses further.
 */
public class BaseRP {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
