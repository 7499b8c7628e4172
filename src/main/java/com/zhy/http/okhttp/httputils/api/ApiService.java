/*
 * Three Retrofit POST calls, each given its path at call time through @Url.
 */
package com.zhy.http.okhttp.httputils.api;

import com.zhy.http.okhttp.bean.BaseRP;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit calls of the mall server.
 */
public interface ApiService {

    /**
     * Map entries are sent as form fields. Retrofit rejects a null key or value with an exception.
     */
    @FormUrlEncoded
    @POST
    Call<BaseRP> executePost(@Url String url, @FieldMap Map<String, Object> map);

    @POST
    Call<String> uploadFileWithRequestBody(@Url String url, @Body MultipartBody body);

    @POST
    Call<BaseRP> uploadFiles(@Url String url, @Body RequestBody body);
}
