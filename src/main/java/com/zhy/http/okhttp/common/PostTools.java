/*
 * Turns each map entry into an encoded query parameter on the given URL and sends the GET without
 * blocking, through the client that NetWorkRequest shares. It then hands the body or the
 * IOException back through the activity's runOnUiThread, with id 0 in both cases.
 */
package com.zhy.http.okhttp.common;

import android.app.Activity;

import com.zhy.http.okhttp.httputils.NetWorkRequest;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests with query parameters; the answer goes to the callback on the UI thread.
 */
public class PostTools {

    public static void getData(String url, final Activity activity, Map<String, String> params, final PostCallBack callBack) {
        // HttpUrl.get throws IllegalArgumentException for a string that is not an http or https
        // URL, before anything is sent.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        NetWorkRequest.getInstance().client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // The body is read here, off the UI thread. An HTTP error status still arrives in
                // onResponse, with whatever body the server sent.
                final String body = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(body, 0);
                    }
                });
            }
        });
    }
}
