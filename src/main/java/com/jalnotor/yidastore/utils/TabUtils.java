/*
 * Builds a CommonNavigator whose adapter makes one SimplePagerTitleView per title and sets it on
 * the MagicIndicator. It then binds the indicator to the ViewPager, so page scrolls move the
 * selected title, while a tap on a title sets the pager's page the other way.
 */
package com.jalnotor.yidastore.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Tab titles over a ViewPager: a tap shows that page, the selected title takes the colour.
 */
public class TabUtils {

    public static void setTabData(Context context, MagicIndicator magicIndicator, final ViewPager viewPager, final List<String> titles, final String color) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Titles are read live from the list, so the list should stay the same size as the
                // pager's page count.
                return titles.size();
            }

            @Override
            public SimplePagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(titles.get(index));
                title.setNormalColor(Color.parseColor("#333333"));
                // color must be a string that Color.parseColor accepts, such as #RRGGBB; anything
                // else throws IllegalArgumentException when a title is built.
                title.setSelectedColor(Color.parseColor(color));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the title's position as the page index, so titles must be in page
                        // order.
                        viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
