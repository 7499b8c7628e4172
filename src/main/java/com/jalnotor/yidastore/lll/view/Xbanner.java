package com.jalnotor.yidastore.lll.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zk.banner.Banner;

/**
 * Image and video banner of the goods details, kept square (as tall as it is wide).
 */
public class Xbanner extends Banner {

    public Xbanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
