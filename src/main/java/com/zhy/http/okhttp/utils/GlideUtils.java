/*
 * Three Glide loads into an ImageView: a plain picture with a default image, a centre-cropped
 * picture with no placeholder, and a circle-cropped head picture.
 */
package com.zhy.http.okhttp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.yidastore.R;

/**
 * Loads pictures from URLs with Glide.
 */
public class GlideUtils {

    public static void setUrl(Context context, ImageView view, String url) {
        // img_default shows while loading, and it also stands in when the load fails or the URL is
        // null.
        Glide.with(context).load(url).placeholder(R.drawable.img_default).error(R.drawable.img_default).into(view);
    }

    /**
     * For banner pages: fills the page, no placeholder.
     */
    public static void setUrl2(Context context, ImageView view, Object url) {
        Glide.with(context).load(url).centerCrop().into(view);
    }

    public static void setHead(Context context, ImageView view, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.img_head).error(R.drawable.img_head).into(view);
    }
}
