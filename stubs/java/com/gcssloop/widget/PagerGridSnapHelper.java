/*
 * Stand-in for com.gcssloop.widget.PagerGridSnapHelper (pager-layoutmanager, not served by any
 * registry): makes a list laid out by PagerGridLayoutManager stop on whole pages. A fling of at
 * least 1000 px/s moves one page in its direction; a slower fling or a drag that ends without one
 * settles on the page mostly in view.
 */
package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * 分页网格的整页吸附
 */
public class PagerGridSnapHelper extends SnapHelper {

    /** Slower flings, in px per second, settle on the page mostly in view. */
    private static final int FLING_THRESHOLD = 1000;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int distance = manager.distanceToPage(manager.getPosition(targetView));
        return manager.canScrollHorizontally() ? new int[]{distance, 0} : new int[]{0, distance};
    }

    /** The first item of the page that is mostly in view. */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int length = manager.pageLength();
        if (length <= 0) {
            return null;
        }
        int page = (manager.getOffset() + length / 2) / length;
        return manager.findViewByPosition(page * manager.itemsPerPage());
    }

    /** The first item of the next page in the fling's direction, for a fast enough fling. */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int length = manager.pageLength();
        int count = manager.getItemCount();
        if (length <= 0 || count == 0) {
            return RecyclerView.NO_POSITION;
        }
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        int page = Math.abs(velocity) < FLING_THRESHOLD ? (manager.getOffset() + length / 2) / length
                : manager.getOffset() / length + (velocity > 0 ? 1 : 0);
        return Math.min(page * manager.itemsPerPage(), (count - 1) / manager.itemsPerPage() * manager.itemsPerPage());
    }
}
