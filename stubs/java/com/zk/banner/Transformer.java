/*
 * Stand-in for com.zk.banner's Transformer (not served by any registry): the page animations a
 * Banner can take. Default is the plain slide: each page keeps its natural place, size and
 * opacity.
 */
package com.zk.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 轮播切换动画
 */
public class Transformer {

    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setAlpha(1);
        }
    };
}
