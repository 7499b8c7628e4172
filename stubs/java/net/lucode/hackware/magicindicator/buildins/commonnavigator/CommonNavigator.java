/*
 * Stand-in for MagicIndicator's CommonNavigator (not served by any registry): a row of tab titles
 * from a CommonNavigatorAdapter, sharing the width equally, with a line under the selected tab in
 * that title's selected colour. The line follows the page scroll; the selected title is marked by
 * setSelected(true).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * 页签栏
 */
public class CommonNavigator extends LinearLayout {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineHeight;
    private int selected;
    private float scrollPosition;

    public CommonNavigator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        lineHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    /** Makes one title per tab and selects the first. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getTitleView(getContext(), i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        onPageSelected(0);
    }

    public void onPageScrolled(int position, float positionOffset) {
        scrollPosition = position + positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        selected = position;
        scrollPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View title = getChildAt(selected);
        if (title instanceof TextView) {
            linePaint.setColor(((TextView) title).getCurrentTextColor());
            float tabWidth = (float) getWidth() / getChildCount();
            float left = scrollPosition * tabWidth + tabWidth / 4;
            canvas.drawRect(left, getHeight() - lineHeight, left + tabWidth / 2, getHeight(), linePaint);
        }
    }
}
