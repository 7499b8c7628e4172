/*
 * Stand-in for com.gcssloop.widget.PagerGridLayoutManager (pager-layoutmanager, not served by any
 * registry): lays the items out in pages of rows x columns, filled row by row. With orientation 1
 * (HORIZONTAL, as the app passes) the pages lie side by side and the list scrolls sideways, with 0
 * (VERTICAL) they are stacked. Each cell is the list's width / columns by its height / rows; a list
 * of wrap_content height is made rows item-heights tall. The listener hears the page count
 * whenever it changes and the page index whenever another page comes into view.
 */
package com.gcssloop.widget;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分页网格布局管理器
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    private final int rows;
    private final int columns;
    private final boolean horizontal;
    private PageListener pageListener;
    /** Scroll offset along the paging axis, in pixels. */
    private int offset;
    private int pendingPage = -1;
    private int pageCount = -1;
    private int pageIndex = -1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.horizontal = orientation == 1;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    int itemsPerPage() {
        return rows * columns;
    }

    /** Width of a page for horizontal paging, height for vertical paging. */
    int pageLength() {
        return horizontal ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int getOffset() {
        return offset;
    }

    private int pages() {
        return (getItemCount() + itemsPerPage() - 1) / itemsPerPage();
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(value, Math.max(0, (pages() - 1) * pageLength())));
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontal;
    }

    @Override
    public boolean canScrollVertically() {
        return !horizontal;
    }

    /** A list without a fixed height is made rows item-heights tall. */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        if (View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY) {
            height = getPaddingTop() + getPaddingBottom();
            if (state.getItemCount() > 0) {
                View view = recycler.getViewForPosition(0);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                int itemWidth = (width - getPaddingLeft() - getPaddingRight()) / columns;
                view.measure(View.MeasureSpec.makeMeasureSpec(itemWidth - lp.leftMargin - lp.rightMargin, View.MeasureSpec.EXACTLY),
                        getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, 0, lp.height, true));
                height += rows * (view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                recycler.recycleView(view);
            }
            height = chooseSize(heightSpec, height, getMinimumHeight());
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        if (pendingPage >= 0) {
            offset = pendingPage * pageLength();
            pendingPage = -1;
        }
        offset = clamp(offset);
        fill(recycler);
        notifyPages();
    }

    /** Lays out the items of the pages that are in view and recycles the rest. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int length = pageLength();
        if (getItemCount() > 0 && length > 0) {
            int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
            int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
            int firstPage = offset / length;
            int lastPage = Math.min(pages() - 1, (offset + length - 1) / length);
            int end = Math.min(getItemCount(), (lastPage + 1) * itemsPerPage());
            for (int position = firstPage * itemsPerPage(); position < end; position++) {
                int page = position / itemsPerPage();
                int cell = position % itemsPerPage();
                int left = getPaddingLeft() + cell % columns * cellWidth + (horizontal ? page * length - offset : 0);
                int top = getPaddingTop() + cell / columns * cellHeight + (horizontal ? 0 : page * length - offset);
                View view = recycler.getViewForPosition(position);
                addView(view);
                measureChildWithMargins(view, getWidth() - cellWidth, getHeight() - cellHeight);
                layoutDecoratedWithMargins(view, left, top, left + cellWidth, top + cellHeight);
            }
        }
        for (int i = recycler.getScrapList().size() - 1; i >= 0; i--) {
            recycler.recycleView(recycler.getScrapList().get(i).itemView);
        }
    }

    /** Tells the listener about a new page count and the page that is mostly in view. */
    private void notifyPages() {
        int count = pages();
        if (count != pageCount) {
            pageCount = count;
            pageIndex = -1;
            if (pageListener != null) {
                pageListener.onPageSizeChanged(count);
            }
        }
        int length = pageLength();
        int index = length > 0 ? (offset + length / 2) / length : 0;
        if (count > 0 && index != pageIndex) {
            pageIndex = index;
            if (pageListener != null) {
                pageListener.onPageSelect(index);
            }
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int target = clamp(offset + delta);
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        notifyPages();
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    /** Shows the page that holds position. */
    @Override
    public void scrollToPosition(int position) {
        pendingPage = position / itemsPerPage();
        requestLayout();
    }

    /** Distance from the current offset to the page that holds position. */
    int distanceToPage(int position) {
        return position / itemsPerPage() * pageLength() - offset;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int direction = Integer.signum(distanceToPage(targetPosition));
        return horizontal ? new PointF(direction, 0) : new PointF(0, direction);
    }
}
