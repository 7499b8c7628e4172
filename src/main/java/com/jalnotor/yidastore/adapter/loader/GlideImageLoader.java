/*
 * Image loader for the banner: every slide view is a RoundAngleImageView, and the picture is set
 * by handing the raw path object to GlideUtils.setUrl2.
 */
package com.jalnotor.yidastore.adapter.loader;

import android.content.Context;
import android.widget.ImageView;

import com.jalnotor.yidastore.widget.RoundAngleImageView;
import com.zhy.http.okhttp.utils.GlideUtils;
import com.zk.banner.listener.OnVideoStateListener;
import com.zk.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayView(Context context, Object path, ImageView imageView, OnVideoStateListener listener) {
        // The video state listener is never used, because an image slide has no playback to
        // report.
        GlideUtils.setUrl2(context, imageView, path);
    }

    @Override
    public ImageView createView(Context context) {
        return new RoundAngleImageView(context);

    }
}
