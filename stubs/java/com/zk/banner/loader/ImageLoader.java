/*
 * Stand-in for com.zk.banner's ImageLoader (not served by any registry): the app's image loader
 * makes the ImageView of an image page and shows a path in it.
 */
package com.zk.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.zk.banner.listener.OnVideoStateListener;

/**
 * 轮播图片加载器
 */
public abstract class ImageLoader {

    public abstract void displayView(Context context, Object path, ImageView imageView, OnVideoStateListener listener);

    public abstract ImageView createView(Context context);
}
