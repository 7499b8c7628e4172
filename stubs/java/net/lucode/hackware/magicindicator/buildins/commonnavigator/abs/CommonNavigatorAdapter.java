/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter (not served by any registry): tells a
 * CommonNavigator how many tabs there are and makes the title view of each.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 页签数据适配器
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract SimplePagerTitleView getTitleView(Context context, int index);
}
