/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout, not served by any
 * registry): a ViewGroup around one content view (a RecyclerView, ScrollView, ...) that fills it.
 * A vertical drag beyond the touch slop is taken from the content when the content cannot scroll
 * that way; released past a threshold, a pull down calls onRefresh and a pull up calls onLoadMore
 * (only while load-more is enabled and "no more data" is not set). With auto load-more on, the
 * content scrolling to its end (nested scroll, drag or fling) also calls onLoadMore. Only the members the app
 * calls are here.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.NestedScrollingParent2;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新、上拉加载布局
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, NestedScrollingParent2 {

    private final int touchSlop;
    private final int maxThreshold;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private MaterialHeader header;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /** 1 while a pull down is dragged, -1 while a pull up is dragged, 0 otherwise. */
    private int pulling;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public RefreshLayout setRefreshHeader(MaterialHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(INVISIBLE);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Whether reaching the end of the content by scrolling loads more without a pull. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** Whether load-more may start when the content is too short to scroll at all. */
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    /** Whether the content ignores touches while a refresh runs. */
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    /** Whether the content ignores touches while a load-more runs. */
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            noMoreData = false;
        }
        resetPull();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    /** The first child that is not the header. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        int w = 0;
        int h = 0;
        View content = content();
        if (content != null) {
            content.measure(contentSpec(widthMeasureSpec, padW, content.getLayoutParams().width),
                    contentSpec(heightMeasureSpec, padH, content.getLayoutParams().height));
            w = content.getMeasuredWidth();
            h = content.getMeasuredHeight();
        }
        if (header != null) {
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(resolveSize(w + padW, widthMeasureSpec), resolveSize(h + padH, heightMeasureSpec));
    }

    /** The content fills this layout when its size is fixed, otherwise it follows its own params. */
    private int contentSpec(int spec, int padding, int childSize) {
        if (MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(spec) - padding), MeasureSpec.EXACTLY);
        }
        return getChildMeasureSpec(spec, padding, childSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        if (header != null) {
            int left = (r - l - header.getMeasuredWidth()) / 2;
            header.layout(left, getPaddingTop(), left + header.getMeasuredWidth(), getPaddingTop() + header.getMeasuredHeight());
        }
    }

    private boolean contentBlocked() {
        return refreshing && disableContentWhenRefresh || loading && disableContentWhenLoading;
    }

    private boolean canRefresh(View content) {
        return enableRefresh && !refreshing && !loading && !content.canScrollVertically(-1);
    }

    private boolean canLoadMore(View content) {
        return enableLoadMore && !noMoreData && !refreshing && !loading
                && !content.canScrollVertically(1)
                && (loadMoreWhenContentNotFull || content.canScrollVertically(-1));
    }

    /** Which pull a drag of dy pixels starts: 1 down, -1 up, 0 none. */
    private int pullFor(float dy) {
        View content = content();
        if (content == null) {
            return 0;
        }
        if (dy > touchSlop && canRefresh(content)) {
            return 1;
        }
        if (dy < -touchSlop && canLoadMore(content)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentBlocked()) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pulling = pullFor(ev.getY() - downY);
                return pulling != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentBlocked()) {
            return true;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0) {
                    pulling = pullFor(dy);
                }
                showPull(pulling > 0 ? Math.max(0, dy) : pulling < 0 ? Math.min(0, dy) : 0);
                break;
            case MotionEvent.ACTION_UP:
                int threshold = Math.min(maxThreshold, getHeight() / 6);
                int pull = pulling;
                resetPull();
                if (pull > 0 && dy >= threshold) {
                    startRefresh();
                } else if (pull < 0 && -dy >= threshold) {
                    startLoadMore();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                resetPull();
                break;
            default:
                break;
        }
        return true;
    }

    /** Moves the content with half the finger's travel and shows the header on a pull down. */
    private void showPull(float dy) {
        View content = content();
        if (content != null) {
            content.setTranslationY(dy / 2);
        }
        if (header != null) {
            header.setVisibility(dy > 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void resetPull() {
        pulling = 0;
        showPull(0);
        if (refreshing && header != null) {
            header.setVisibility(VISIBLE);
            content().setTranslationY(header.getHeight());
        }
    }

    private void startRefresh() {
        refreshing = true;
        resetPull();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
    }

    /** Auto load-more: the content scrolled (dragged or flung) down to its end. */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        View content = content();
        if (enableAutoLoadMore && dyConsumed + dyUnconsumed > 0 && content != null && canLoadMore(content)) {
            startLoadMore();
        }
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
    }
}
