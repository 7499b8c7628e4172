/*
 * Stand-in for com.zk.banner's VideoLoader (not served by any registry): the app's video loader
 * makes the player view of a video page and sets the video path on it.
 */
package com.zk.banner.loader;

import android.content.Context;
import android.view.View;

import com.zk.banner.listener.OnVideoStateListener;

/**
 * 轮播视频加载器
 */
public abstract class VideoLoader {

    public abstract void displayView(Context context, Object path, View videoView, OnVideoStateListener listener);

    public abstract View createView(Context context);
}
