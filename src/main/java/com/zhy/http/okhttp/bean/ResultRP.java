package com.zhy.http.okhttp.bean;

/**
 * Reply of a GET call, parsed whole: beans read by BaseP.get extend it.
 */
public class ResultRP {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
