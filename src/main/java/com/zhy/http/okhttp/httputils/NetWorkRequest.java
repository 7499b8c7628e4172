/*
 * getInstance returns one shared object. Its OkHttpClient is built lazily and used both by the
 * Retrofit service and by PostTools, so both get the same timeouts and the host-redirect
 * interceptor. apiService stays null until init runs. Calling init again replaces the service but
 * keeps the client.
 */
package com.zhy.http.okhttp.httputils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.zhy.http.okhttp.httputils.api.ApiService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the OkHttp client and the Retrofit ApiService (numbers in a reply's data keep their
 * literal form, so BaseP can hand them on to the beans unchanged). When the system property
 * mall.server is set, requests for the mall hosts go to that URL instead (e.g. a server on this
 * machine).
 */
public class NetWorkRequest {
    private static final String BASE_URL = "https://api.mall.example/";
    private static NetWorkRequest instance;
    public ApiService apiService;
    private OkHttpClient client;

    public static synchronized NetWorkRequest getInstance() {
        if (instance == null) {
            instance = new NetWorkRequest();
        }
        return instance;
    }

    public void init(Context context, String baseUrl) {
        // Scalars comes first so that Call<String> replies arrive as raw text. Retrofit tries
        // converters in the order they were added, and Gson would otherwise claim String too.
        apiService = new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(baseUrl) ? BASE_URL : baseUrl)
                .client(client())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create()))
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized so that concurrent first calls still build a single client. Connect timeout is
     * 15 s, read timeout 30 s.
     */
    public synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            return chain.proceed(redirect(chain.request()));
                        }
                    })
                    .build();
        }
        return client;
    }

    private static Request redirect(Request request) {
        // The property is read on every request, so setting it at run time, as AfterSaleTest does,
        // redirects the very next call.
        String server = System.getProperty("mall.server");
        HttpUrl url = request.url();
        if (TextUtils.isEmpty(server) || !url.host().endsWith("mall.example")) {
            return request;
        }
        HttpUrl target = HttpUrl.get(server);
        return request.newBuilder()
                .url(url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build())
                .build();
    }
}
