/*
 * Video loader for the banner: createView makes a MyJzvdStd player, and displayView takes that
 * same view back, loads the path into it and attaches the banner's state listener.
 */
package com.jalnotor.yidastore.adapter.loader;

import android.content.Context;
import android.view.View;

import com.jalnotor.yidastore.widget.MyJzvdStd;
import com.zk.banner.listener.OnVideoStateListener;
import com.zk.banner.loader.VideoLoader;

public class IjkVideoLoader extends VideoLoader {

    @Override
    public void displayView(Context context, Object path, View videoView, OnVideoStateListener listener) {
        // The cast only works on views made by createView. A path that is not a String throws
        // ClassCastException at the setUp call below.
        MyJzvdStd player = (MyJzvdStd) videoView;

        player.setUp((String) path, "");
        player.setOnVideoStateListener(listener);
    }

    @Override
    public View createView(Context context) {

        return new MyJzvdStd(context);

    }
}
