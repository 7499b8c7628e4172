/*
 * Runs the app's HTTP requests for a view and reports each outcome back through the BaseV
 * callbacks. The request helpers post, postL, postA and the upload methods fetch the ApiService
 * from NetWorkRequest, creating it on demand. They then enqueue a Retrofit call and record it in
 * mCalls against its view; get goes through PostTools instead. A completed request ends in
 * returnData or httpfaile, and the static helpers then call httpFinish. A BaseP must be
 * constructed before any static helper runs, because the constructor sets the shared mActivity and
 * mGson. The multipart builders turn a string map plus files into form bodies for the uploads, and
 * destory cancels the calls recorded for this presenter's view.
 */
package com.zhy.http.okhttp.base;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.bean.BaseRP;
import com.zhy.http.okhttp.bean.ResultRP;
import com.zhy.http.okhttp.common.PostCallBack;
import com.zhy.http.okhttp.common.PostTools;
import com.zhy.http.okhttp.config.ApiConfig;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.config.UrlCodeConfig;
import com.zhy.http.okhttp.dialog.ButtonDialog;
import com.zhy.http.okhttp.dialog.DialogInterface;
import com.zhy.http.okhttp.httputils.NetWorkRequest;
import com.zhy.http.okhttp.httputils.api.ApiService;
import com.zhy.http.okhttp.utils.Base64Utils;
import com.zhy.http.okhttp.utils.LoadingCustom;
import com.zhy.http.okhttp.utils.LogUtils;
import com.zhy.http.okhttp.utils.MD5;
import com.zhy.http.okhttp.utils.NetworkUtils;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.ToastUtils;
import com.zhy.http.okhttp.utils.Utils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base presenter: performs the network requests and hands the results to the View.
 */
public class BaseP {
    /**
     * The view this instance answers; destory matches recorded calls against it by identity, and
     * uplode and returnData report to it.
     */
    protected BaseV view;
    /**
     * Shared by every instance and by the static helpers, and replaced each time a BaseP is
     * constructed; it is null until the first constructor call, so response handling depends on
     * one having run.
     */
    private static Gson mGson;
    /**
     * Static, so each new presenter replaces it for all others; the static helpers use it for the
     * connectivity check, the offline dialog, lazy NetWorkRequest init and reading the stored
     * token.
     */
    protected static Activity mActivity;
    /**
     * Cached copy of NetWorkRequest's service, read again at the start of each request so a later
     * init is picked up.
     */
    private static ApiService apiService;
    /**
     * Holds only the most recently enqueued BaseRP call from post, postL or postA; each new
     * request overwrites it, while mCalls keeps track of every call for cancelling.
     */
    private static Call<BaseRP> mCall;
    /** Each call still referenced, with the view it answers, so destory cancels a presenter's own calls. */
    private static final Map<Call<?>, BaseV> mCalls = new WeakHashMap<>();
    /**
     * Static request map reached as BaseP.mMap, because each helper's own mMap parameter shadows
     * it; post replaces it with a fresh map holding only the encoded data entry.
     */
    protected static Map mMap;

    /**
     * Besides binding the view, this writes the shared static activity and Gson, so construction
     * must come before any static helper call.
     */
    public BaseP(BaseV view,Activity activity) {
        this.view = view;
        mActivity = activity;
        mGson = new Gson();
    }

    /**
     * Signs the parameters and sends them as a single encoded data field to the fixed base address
     * plus url. The caller's map is changed, because it gains the sign entry. On success the
     * response's data field is converted to type and handed to returnData; any other outcome calls
     * httpfaile. Each path, offline included, dismisses the loading indicator.
     */
    protected static <T extends BaseRP> void post(final BaseV view,final String url, final int requestCode, final Map mMap,final Type type) {
        if(NetworkUtils.isNetworkAvailable(BaseP.mActivity)){
            apiService = NetWorkRequest.getInstance().apiService;
            // If NetworkRequest has not built its service yet, initialize it with the application
            // context and read the field again.
            if (apiService == null) {
                NetWorkRequest.getInstance().init(BaseP.mActivity.getApplicationContext(),"");
                apiService = NetWorkRequest.getInstance().apiService;
            }
            // The argument is evaluated before put, so the signature covers the parameters without
            // the sign entry; the sign entry is then encoded together with them.
            mMap.put(UrlCodeConfig.SIGN, sign(mMap));
            Iterator iterator = mMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Log.e("LLL", "上传参数" + entry.getKey() + "->" + entry.getValue());
            }

            Log.d("TAG", "sign: "+url) ;
            Log.d("TAG", "sign: "+sign(mMap)) ;

            // the request data is the JSON of the parameters, Base64-encoded twice
            String json = Utils.toJson(mMap);
            // Example: a map {id=5, sign=abc} becomes its JSON text, that text is Base64-encoded,
            // and the resulting string is encoded once more; only this last string leaves the
            // device.
            String base64 = Base64Utils.encodeToString(json);
            String data = Base64Utils.encodeToString(base64);
            // A fresh map each call, so no field from an earlier request ends up in this request's
            // body.
            BaseP.mMap = new HashMap();
            BaseP.mMap.put(UrlCodeConfig.DATA, data);

            mCall = apiService.executePost("https://api.mall.example" + url, BaseP.mMap);
            // Recorded against the calling view so that view's presenter can cancel it in destory;
            // being a WeakHashMap key, the entry goes away once nothing else references the call.
            mCalls.put(mCall, view);

            Log.e("LLL", "https://api.mall.example" + url + "****" + BaseP.mMap.get(UrlCodeConfig.DATA));
            Log.e("LLL", "****" + BaseP.mMap.get(UrlCodeConfig.DATA));
            // Marks a request as outstanding; each callback below clears it again.
            run = true;
            mCall.enqueue(new Callback<BaseRP>() {
                @Override
                public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                    Utils.showLogCompletion(mGson.toJson(response.body()), 3000);
                    // Success needs both a body and the API success code; a null body, which
                    // Retrofit gives for a non-2xx HTTP status, falls into the failure branch.
                    if (response.body() != null && response.body().getCode() == ApiConfig.API_CODE_SUCCESS) {
                        Log.e("LLL", response.body().getData() + "***");
                        // The data field is serialized back to JSON with Gson and then parsed into
                        // type, turning the loosely typed data value into the model the caller
                        // asked for.
                        view.returnData(requestCode, Utils.fromJson(mGson.toJson(response.body().getData()), type));
                    } else {
                        if (response.body() != null){
                            LogUtils.e("onResponse请求失败，原因：" + response.body().getMsg()+"response.body()"+response.body().getData());
                        }else {
                            LogUtils.e("onResponse请求失败，原因：response.body().getMsg()==null");
                        }
                        view.httpfaile(requestCode);
                    }
                    // Runs after either returnData or httpfaile, so a view can use it for cleanup
                    // on both outcomes.
                    view.httpFinish();
                    run = false;
                    LoadingCustom.dismissprogress();
                }

                @Override
                public void onFailure(Call<BaseRP> call, Throwable t) {
                    // Transport errors end up here, as do calls cancelled through destory.
                    ToastUtils.show(mActivity,"onFailure请求失败，请稍后重试");
                    LogUtils.d("onFailure请求失败，原因：" + t.getMessage());
                    view.httpfaile(requestCode);
                    view.httpFinish();
                    run = false;
                    LoadingCustom.dismissprogress();
                }
            });
        }else{
            // Offline: nothing is sent, the view gets httpfaile, and a dialog whose OK button
            // opens the system wireless settings is shown; cancel and dismiss do nothing.
            LoadingCustom.dismissprogress();
            view.httpfaile(requestCode);
            ButtonDialog dialog = new ButtonDialog(mActivity, new DialogInterface() {
                @Override
                public void OkListener() {
                    Intent wirelessSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    mActivity.startActivity(wirelessSettingsIntent);
                }
                @Override
                public void CancelListener() {}
                @Override
                public void DismissListener() {}
            });
            dialog.setTitleText("提示");
            dialog.setMsgText("当前网络不可用，请检查网络连接设置！");
            dialog.setOkButton("去设置");
            dialog.show();
        }
    }

    /**
     * Posts the caller's map unchanged, without signing or encoding, and parses the data field
     * into type as post does. Unlike post, it never dismisses the loading indicator, and when
     * offline it shows only the settings dialog without calling httpfaile.
     */
    protected static <T extends BaseRP> void postL(final BaseV view, final String url, final int requestCode, final Map mMap,final Type type) {
        if(NetworkUtils.isNetworkAvailable(mActivity)){
            apiService = NetWorkRequest.getInstance().apiService;
            if (apiService == null) {
                NetWorkRequest.getInstance().init(mActivity.getApplicationContext(),"");
                apiService = NetWorkRequest.getInstance().apiService;
            }
            mCall = apiService.executePost("https://api.mall.example" + url, mMap);
            mCalls.put(mCall, view);

            // Logs the full address and only the name entry of the parameters.
            Log.e("LLL", "https://api.mall.example" + url + "****" + mMap.get("name"));
            run = true;
            mCall.enqueue(new Callback<BaseRP>() {
                @Override
                public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                    Utils.showLogCompletion(mGson.toJson(response.body()), 3000);
                    if (response.body() != null && response.body().getCode() == ApiConfig.API_CODE_SUCCESS) {
                        view.returnData(requestCode, Utils.fromJson(mGson.toJson(response.body().getData()), type));

                    } else {
                        if (response.body() != null){
                            LogUtils.d("onResponse请求失败，原因：" + response.body().getMsg()+"response.body()"+response.body().getData());
                        }else {
                            LogUtils.d("onResponse请求失败，原因：response.body().getMsg()==null");
                        }
                        view.httpfaile(requestCode);
                    }
                    view.httpFinish();
                    run = false;
                }

                @Override
                public void onFailure(Call<BaseRP> call, Throwable t) {
                    LogUtils.d("onFailure请求失败，原因：" + t.getMessage());
                    view.httpfaile(requestCode);
                    view.httpFinish();
                    run = false;
                }
            });
        }else{
            ButtonDialog dialog = new ButtonDialog(mActivity, new DialogInterface() {
                @Override
                public void OkListener() {
                    Intent wirelessSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    mActivity.startActivity(wirelessSettingsIntent);
                }
                @Override
                public void CancelListener() {}
                @Override
                public void DismissListener() {}
            });
            dialog.setTitleText("提示");
            dialog.setMsgText("当前网络不可用，请检查网络连接设置！");
            dialog.setOkButton("去设置");
            dialog.show();
        }
    }

    /**
     * Same transport as postL, but on success it parses the string form of the whole BaseRP rather
     * than its data field, so type must describe what BaseRP.toString produces.
     */
    protected static <T extends BaseRP> void postA(final BaseV view,final String url, final int requestCode, final Map mMap, final Type type) {
        if(NetworkUtils.isNetworkAvailable(mActivity)){
            apiService = NetWorkRequest.getInstance().apiService;
            if (apiService == null) {
                NetWorkRequest.getInstance().init(mActivity.getApplicationContext(),"");
                apiService = NetWorkRequest.getInstance().apiService;
            }
            mCall = apiService.executePost("https://api.mall.example" + url, mMap);
            mCalls.put(mCall, view);
            run = true;
            mCall.enqueue(new Callback<BaseRP>() {
                @Override
                public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {
                    // String.valueOf keeps a null body loggable.
                    Utils.showLogCompletion(String.valueOf(response.body()), 3000);
                    if (response.body() != null && response.body().getCode() == ApiConfig.API_CODE_SUCCESS)
                    {
                        view.returnData(requestCode, Utils.fromJson(response.body().toString(), type));
                    } else {
                        // Logs the server message when a body exists, otherwise the HTTP status
                        // code.
                        LogUtils.d("请求失败，原因：" + (response.body() != null ? response.body().getMsg() : response.code()));
                        view.httpfaile(requestCode);
                    }
                    view.httpFinish();
                    run = false;
                }

                @Override
                public void onFailure(Call<BaseRP> call, Throwable t) {
                    LogUtils.d("请求失败，原因：" + t.getMessage());
                    view.httpfaile(requestCode);
                    view.httpFinish();
                    run = false;
                }
            });
        }else{
            ButtonDialog dialog = new ButtonDialog(mActivity, new DialogInterface() {
                @Override
                public void OkListener() {
                    Intent wirelessSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    mActivity.startActivity(wirelessSettingsIntent);
                }
                @Override
                public void CancelListener() {}
                @Override
                public void DismissListener() {}
            });
            dialog.setTitleText("提示");
            dialog.setMsgText("当前网络不可用，请检查网络连接设置！");
            dialog.setOkButton("去设置");
            dialog.show();
        }
    }


    /**
     * get请求
     *
     * @param activity
     * @param url
     * @param map
     * @param <T>
     */
    protected static <T extends ResultRP> void get(final BaseV view, final Activity activity,final String url,final int requestCode,final Map<String,String> map,  final Type type){
        // Uses the passed activity, not the shared mActivity, for both the connectivity check and
        // the offline dialog.
        if(NetworkUtils.isNetworkAvailable(activity)){
            for (String key :map.keySet()) {
                map.put(key, map.get(key));
            }
            run = true;
            // This request goes through PostTools rather than ApiService, so it is never recorded
            // in mCalls and destory does not cancel it.
            PostTools.getData(url, activity, map, new PostCallBack() {
                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    Utils.showLogCompletion(response,3000);
                    // The raw response text is parsed straight into type, so type must be a
                    // ResultRP subtype whose JSON carries the code and message.
                    ResultRP rp=Utils.fromJson(response,type);
                    if (rp.getCode() == ApiConfig.API_CODE_SUCCESS) {
                        view.returnData(requestCode, rp);
                    } else {
                        // On a non-success code the view first receives the parsed result and then
                        // httpfaile, so it sees both the server's message and the failure.
                        view.returnData(requestCode, rp);
                        LogUtils.d("请求失败，原因：" + rp.getMsg());
                        view.httpfaile(requestCode);
                    }
                    view.httpFinish();
                    run = false;
                }

                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LogUtils.d( e.toString());
                    run = false;
                    view.httpfaile(requestCode);
                    view.httpFinish();
                }

            });
        }else{
            ButtonDialog dialog = new ButtonDialog(activity, new DialogInterface() {
                @Override
                public void OkListener() {
                    Intent wirelessSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    activity.startActivity(wirelessSettingsIntent);
                }
                @Override
                public void CancelListener() {}
                @Override
                public void DismissListener() {}
            });
            dialog.setTitleText("提示");
            dialog.setMsgText("当前网络不可用，请检查网络连接设置！");
            dialog.setOkButton("去设置");
            dialog.show();
        }
    }


    /**
     * 上传文件
     *
     * @param url
     * @param requestCode
     * @param mMap
     * @param mFiles
     */
    protected static <T extends BaseRP> void UploadFiles(final BaseV view,final String url, final int requestCode, final Map mMap, List<File> mFiles, final Type type) {
        if(NetworkUtils.isNetworkAvailable(mActivity)){
            apiService = NetWorkRequest.getInstance().apiService;
            if (apiService == null) {
                NetWorkRequest.getInstance().init(mActivity.getApplicationContext(),"");
                apiService = NetWorkRequest.getInstance().apiService;
            }
            // The builder reads mMap as Map<String,String>, so every key and value must be a
            // String or a ClassCastException is thrown there.
            MultipartBody multipartBody = BaseP.filesToMultipartBody(mMap, mFiles);
            Call<String> call = apiService.uploadFileWithRequestBody(url, multipartBody);
            mCalls.put(call, view);
            run = true;
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    LogUtils.d("文件上传回调---" + response.body());
                    BaseRP rp=Utils.fromJson(response.body(),type);
                    // A null rp takes the failure branch and logs the HTTP status instead of a
                    // server message.
                    if (rp != null && rp.getCode() == ApiConfig.API_CODE_SUCCESS) {
                        view.returnData(requestCode, Utils.fromJson(response.body(),type));
                    } else {
                        LogUtils.d("请求失败，原因：" + (rp != null ? rp.getMsg() : response.code()));
                        view.httpfaile(requestCode);
                    }
                    view.httpFinish();
                    run = false;
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LogUtils.d("文件上传失败" + t.toString());
                    view.httpfaile(requestCode);
                    view.httpFinish();
                    run = false;
                }
            });
        }else{
            ButtonDialog dialog = new ButtonDialog(mActivity, new DialogInterface() {
                @Override
                public void OkListener() {
                    Intent wirelessSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    mActivity.startActivity(wirelessSettingsIntent);
                }
                @Override
                public void CancelListener() {}
                @Override
                public void DismissListener() {}
            });
            dialog.setTitleText("提示");
            dialog.setMsgText("当前网络不可用，请检查网络连接设置！");
            dialog.setOkButton("去设置");
            dialog.show();
        }

    }

    /**
     * 上传文件
     *
     * @param url
     * @param requestCode
     * @param mMap
     * @param mFiles
     */
    protected static <T extends BaseRP> void UploadFiles(final BaseV view,final String url, final int requestCode, final Map mMap, List<File> mFiles,List<String> names, final Type type) {
        // Like the single-list variant, but it first adds the stored token to mMap and names each
        // file part from the matching entry of names.
        if(NetworkUtils.isNetworkAvailable(mActivity)){
            apiService = NetWorkRequest.getInstance().apiService;
            if (apiService == null) {
                NetWorkRequest.getInstance().init(mActivity.getApplicationContext(),"");
                apiService = NetWorkRequest.getInstance().apiService;
            }
            // Read from preferences with a default, so a token entry is sent even when none has
            // been stored.
            mMap.put("token", PreferenceUtils.getPrefString(mActivity, PreferenceKey.token,""));
            MultipartBody multipartBody = BaseP.filesToMultipartBody(mMap, mFiles,names);
            Call<String> call = apiService.uploadFileWithRequestBody(url, multipartBody);
            mCalls.put(call, view);
            run = true;
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    LogUtils.d("文件上传回调---" + response.body());
                    BaseRP rp=Utils.fromJson(response.body(),type);
                    if (rp != null && rp.getCode() == ApiConfig.API_CODE_SUCCESS) {
                        view.returnData(requestCode, Utils.fromJson(response.body(),type));
                    } else {
                        LogUtils.d("请求失败，原因：" + (rp != null ? rp.getMsg() : response.code()));
                        view.httpfaile(requestCode);
                    }
                    view.httpFinish();
                    run = false;
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LogUtils.d("文件上传失败" + t.toString());
                    view.httpfaile(requestCode);
                    view.httpFinish();
                    run = false;
                }
            });
        }else{
            ButtonDialog dialog = new ButtonDialog(mActivity, new DialogInterface() {
                @Override
                public void OkListener() {
                    Intent wirelessSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    mActivity.startActivity(wirelessSettingsIntent);
                }
                @Override
                public void CancelListener() {}
                @Override
                public void DismissListener() {}
            });
            dialog.setTitleText("提示");
            dialog.setMsgText("当前网络不可用，请检查网络连接设置！");
            dialog.setOkButton("去设置");
            dialog.show();
        }

    }

    /**
     * 上传单个文件
     *
     * @param url
     * @param requestCode
     * @param mMap
     * @param mFile
     */
    protected static <T extends BaseRP> void UploadFile(final BaseV view,final String url, final int requestCode, final Map mMap, File mFile,String flename,final Type type) {
        // Single-file upload under the part name flename, adding the stored token to mMap. It uses
        // a local service variable, leaving the static field untouched, and goes straight to the
        // request without the connectivity check or offline dialog of the list variants.
        ApiService apiService = NetWorkRequest.getInstance().apiService;
        if (apiService == null) {
            NetWorkRequest.getInstance().init(mActivity.getApplicationContext(),"");
            apiService = NetWorkRequest.getInstance().apiService;
        }
        mMap.put("token", PreferenceUtils.getPrefString(mActivity, PreferenceKey.token,""));
        MultipartBody multipartBody = BaseP.fileToMultipartBody(mMap, mFile,flename);
        Call<String> call = apiService.uploadFileWithRequestBody(url, multipartBody);
        mCalls.put(call, view);
        run = true;
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.d("文件上传回调---" + response.body());
                BaseRP rp=Utils.fromJson(response.body(),type);
                if (rp != null && rp.getCode() == ApiConfig.API_CODE_SUCCESS) {
                    view.returnData(requestCode, Utils.fromJson(response.body(),type));
                } else {
                    LogUtils.d("请求失败，原因：" + (rp != null ? rp.getMsg() : response.code()));
                    view.httpfaile(requestCode);
                }
                view.httpFinish();
                run = false;
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.d("文件上传失败" + t.toString());
                view.httpfaile(requestCode);
                view.httpFinish();
                run = false;
            }
        });
    }

    /**
     * Returns the MD5 of SECRET, then the JSON of Utils.getMapData1(map), then SECRET again; any
     * change to the map's entries or their JSON form gives a different signature.
     */
    public static String sign(Map map) {
        return MD5.getMd5(ApiConfig.SECRET+ Utils.toJson(Utils.getMapData1(map)) +ApiConfig.SECRET);

    }

    /**
     * Instance-level upload of a prepared body that reports through this presenter's view. It
     * reads NetWorkRequest's service without initializing it, so NetWorkRequest must already be
     * set up. A null body or a non-success code shows a toast, and only the non-success code also
     * calls httpfaile.
     */
    protected void uplode(final int requestCode, String url, RequestBody multipartBody, final Type type) {
        apiService = NetWorkRequest.getInstance().apiService;
        Call<BaseRP> call = apiService.uploadFiles(url, multipartBody);
        mCalls.put(call, view);
        call.enqueue(new Callback<BaseRP>() {
            @Override
            public void onResponse(Call<BaseRP> call, Response<BaseRP> response) {

                if (response.body() == null) {
                    view.showShortToast("服务器数据异常！");
                } else {
                    if (response.body().getCode() == ApiConfig.API_CODE_SUCCESS) {

                        LogUtils.d(response.body().toString());
                        // Parses the string form of the whole body into type, as postA does, and
                        // forwards it through returnData.
                        returnData(requestCode, Utils.fromJson(response.body().toString(), type));
                    } else {
                        view.httpfaile(requestCode);
                        view.showShortToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseRP> call, Throwable t) {
                view.showShortToast("失败");
                LogUtils.d(t.toString() + call.toString());
            }
        });

    }


    /**
     * Forwards to the bound view; uplode's success path goes through here.
     */
    public void returnData(int requestCode, Object data) {
        view.returnData(requestCode, data);
    }

    /**
     * 退出的时候取消请求
     */
    public void destory() {
        // Loops over a HashMap copy so that cancelling, or the WeakHashMap dropping entries,
        // cannot disturb the iteration. Views are compared by identity, so only this presenter's
        // calls are cancelled and other presenters' calls keep running.
        for (Map.Entry<Call<?>, BaseV> entry : new HashMap<>(mCalls).entrySet()) {
            if (entry.getValue() == view) {
                // A cancelled Retrofit call reports through its callback's onFailure, so that
                // call's failure handling still runs.
                entry.getKey().cancel();
            }
        }
    }

    /**
     * 构建多文件multipart
     *
     * @param params
     * @param files
     * @return
     */
    public static MultipartBody filesToMultipartBody(Map<String, String> params, final List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        for (String key : params.keySet()) {
            builder.addFormDataPart(key, params.get(key));
            LogUtils.d("Key----" + key);
        }

        for (File file : files) {
            String fileName = file.getName();
            RequestBody fileBody;
            // The suffix test is case-sensitive: photo.png gets image/png and photo.jpeg gets
            // image/jpeg, while photo.jpg, photo.PNG or any other name falls through to image/jpg.
            if (fileName.endsWith(".png"))
                fileBody = RequestBody.create(MediaType.parse("image/png"), file);
            else if (fileName.endsWith(".jpeg"))
                fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            else
                fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);

            builder.addFormDataPart("files", file.getName(), fileBody);
        }
        // FORM makes the body multipart/form-data instead of OkHttp's default multipart/mixed.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }
    /**
     * 构建多文件multipart
     *
     * @param params
     * @param files
     * @param names
     * @return
     */
    public static MultipartBody filesToMultipartBody(Map<String, String> params, final List<File> files,final List<String> names) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        for (String key : params.keySet()) {
            builder.addFormDataPart(key, params.get(key));
            LogUtils.d("Key----" + key);
        }

        // Files and names are paired by index, so files.get(i) goes out under names.get(i). names
        // needs at least as many entries as files, or get throws IndexOutOfBoundsException; extra
        // names are ignored.
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            String fileName = file.getName();
            RequestBody fileBody;
            if (fileName.endsWith(".png"))
                fileBody = RequestBody.create(MediaType.parse("image/png"), file);
            else if (fileName.endsWith(".jpeg"))
                fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            else
                fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);

            builder.addFormDataPart(names.get(i), file.getName(), fileBody);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }


    /**
     * 构建单文件multipart
     * @param params
     * @param file
     * @return
     */
    public static MultipartBody fileToMultipartBody(Map<String, String> params, final File file,String flename){
        // Builds the single-file form used by UploadFile: every param as a text part, then the
        // file under the part name flename.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (String key : params.keySet()) {
            builder.addFormDataPart(key, params.get(key));
            LogUtils.d("Key----" + key);
        }
        // Only two content types here: a name ending in .png gets image/png, and every other file,
        // .jpg included, gets image/jpeg.
        RequestBody fileBody = RequestBody.create(MediaType.parse(file.getName().endsWith(".png") ? "image/png" : "image/jpeg"), file);
        builder.addFormDataPart(flename, file.getName(), fileBody);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }
    /**
     * Package-visible flag set when a request is enqueued and cleared when a callback finishes;
     * every helper writes this one static field, so it holds the most recent start or finish
     * across all requests.
     */
    static boolean run;
    private static int falg;
}
