/*
 * Stand-in for com.zhy.autolayout.utils.AutoUtils (AutoLayout, not served by any registry): turns a
 * size measured on the design draft (750 x 1334 px) into pixels of this screen, in proportion to
 * the screen height.
 */
package com.zhy.autolayout.utils;

import android.content.res.Resources;

/**
 * 按设计稿比例换算尺寸
 */
public class AutoUtils {

    /** Height of the design draft in px. */
    private static final int DESIGN_HEIGHT = 1334;

    /** The size val (px on the design draft) as px on this screen, scaled by height. */
    public static int getPercentHeightSize(int val) {
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        return (int) ((long) val * screenHeight / DESIGN_HEIGHT);
    }
}
