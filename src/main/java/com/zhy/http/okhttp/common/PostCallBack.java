package com.zhy.http.okhttp.common;

import okhttp3.Call;

/**
 * Result of a PostTools request, delivered on the main thread.
 */
public abstract class PostCallBack {

    public void onResponse(String response, int id) {
    }

    public void onError(Call call, Exception e, int id) {
    }
}
