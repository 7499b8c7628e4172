/*
 * Converts its dp arguments to pixels once in the constructor; then, for each item RecyclerView
 * lays out, it writes those offsets into outRect.
 */
package com.jalnotor.yidastore.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space in dp around every item of a list: left, top, right, bottom; the last value is added
 * above the first item only.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int firstTop;

    public SpacesItemDecoration(Context context, int left, int top, int right, int bottom, int firstTop) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates: 3 dp at density 1.5 is 4.5 and becomes 4 px.
        this.left = (int) (left * density);
        this.top = (int) (top * density);
        this.right = (int) (right * density);
        this.bottom = (int) (bottom * density);
        this.firstTop = (int) (firstTop * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
        // Position 0 gets top plus firstTop; a view whose adapter position is unknown gets -1 and
        // keeps the plain offsets.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top += firstTop;
        }
    }
}
