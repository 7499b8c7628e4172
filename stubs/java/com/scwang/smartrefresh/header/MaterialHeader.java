/*
 * Stand-in for SmartRefreshLayout v1's MaterialHeader (not served by any registry): a round
 * material spinner that SmartRefreshLayout shows at its top while a pull down is dragged and
 * while the refresh runs.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * 下拉刷新的圆形进度头
 */
public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context) {
        super(context);
    }

    /**
     * The stand-in draws no bezier wave behind the spinner, so the app's setShowBezierWave(false)
     * is what it always shows; kept for the chained call in the app.
     */
    public MaterialHeader setShowBezierWave(boolean show) {
        return this;
    }
}
