package com.jalnotor.yidastore.utils;

import android.content.Context;

/**
 * The coupon lists' item spacing, the same as SpacesItemDecoration.
 */
public class SpacesItemDecorationT extends SpacesItemDecoration {

    public SpacesItemDecorationT(Context context, int left, int top, int right, int bottom, int firstTop) {
        super(context, left, top, right, bottom, firstTop);
    }
}
