/*
 * Keeps the running application reachable from static code: onCreate stores the instance and
 * creates the WeChat API object. Both static fields stay null until onCreate has run. getProxy
 * builds one video cache server on first use and hands the same one back afterwards.
 */
package com.jalnotor.yidastore;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: its instance, the WeChat API for payments and the video cache proxy.
 */
public class MApplication extends Application {
    private static MApplication instance;
    public static IWXAPI msgApi;
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        msgApi = WXAPIFactory.createWXAPI(this, null);
    }

    public static MApplication getIntance() {
        return instance;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast needs the manifest to name this class as the application, or it throws
        // ClassCastException.
        MApplication app = (MApplication) context.getApplicationContext();
        // Lazy creation: the first caller pays for building the server, and later callers share
        // it.
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
