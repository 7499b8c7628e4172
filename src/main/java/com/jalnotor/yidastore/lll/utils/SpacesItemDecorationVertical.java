/*
 * Adds a gap of fixed pixel size under every item, the last one included. Nothing is drawn, so the
 * list background shows through the gap.
 */
package com.jalnotor.yidastore.lll.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty space (px) below every row of a vertical list.
 */
public class SpacesItemDecorationVertical extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecorationVertical(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only bottom is set; RecyclerView passes the Rect in zeroed, so the other sides stay 0.
        outRect.bottom = space;
    }
}
