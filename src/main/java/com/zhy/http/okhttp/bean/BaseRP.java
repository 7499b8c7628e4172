package com.zhy.http.okhttp.bean;

import com.google.gson.Gson;

/**
 * Reply of every POST call: a code (ApiConfig.API_CODE_SUCCESS on success), a message and the
 * data the presenter parses further. Its text is its JSON, which postA and uplode parse whole.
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

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
