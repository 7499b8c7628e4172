package com.jalnotor.yidastore.widget;

import android.content.Context;

import cn.jzvd.JzvdStd;

import com.zk.banner.listener.OnVideoStateListener;

/**
 * Player of a banner's video page: tells the banner's listener when the video plays and when it
 * pauses, ends or fails.
 */
public class MyJzvdStd extends JzvdStd {
    private OnVideoStateListener listener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public void setOnVideoStateListener(OnVideoStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (listener != null) listener.onVideoStart();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (listener != null) listener.onVideoStop();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (listener != null) listener.onVideoStop();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (listener != null) listener.onVideoStop();
    }
}
