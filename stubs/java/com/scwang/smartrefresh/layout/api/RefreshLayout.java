/*
 * Stand-in for SmartRefreshLayout v1 (not served by any registry): the interface that the refresh
 * and load-more callbacks receive. It holds only the members the app calls on that argument.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * 刷新布局接口
 */
public interface RefreshLayout {

    /** The refresh layout as a view, e.g. for postDelayed. */
    ViewGroup getLayout();

    /** Ends a running refresh; a finished refresh also clears the "no more data" state. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more. */
    RefreshLayout finishLoadMore();

    /** Ends a running load-more and stops further load-more until setNoMoreData(false). */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
