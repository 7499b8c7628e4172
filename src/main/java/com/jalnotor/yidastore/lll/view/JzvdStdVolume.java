package com.jalnotor.yidastore.lll.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The home tab's video player: a JzvdStd that plays without sound.
 */
public class JzvdStdVolume extends JzvdStd {

    public JzvdStdVolume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        mediaInterface.setVolume(0f, 0f);
    }
}
