/*
 * Vertical LinearLayout that setList rebuilds from image URLs. It clears the old views, then
 * starts a new horizontal row before every third picture; each picture is an 80dp square ImageView
 * loaded through GlideUtils. A click on a picture reports its list index to the listener given to
 * setOnItemClickListener.
 */
package com.jalnotor.yidastore.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zhy.http.okhttp.utils.GlideUtils;

import java.util.List;

/**
 * Pictures of a comment in rows of three (at most nine); a tap reports the picture's position.
 */
public class MultiImageView extends LinearLayout {
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<String> list) {
        removeAllViews();
        // At density 3.0, size is 240 px and gap is 240 / 16 = 15 px.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        int gap = size / 16;
        LinearLayout row = null;
        // Stops at nine pictures even when the list is longer; a null list throws at list.size().
        for (int i = 0; i < list.size() && i < 9; i++) {
            // Indices 0, 3 and 6 start rows, so row is never null when row.addView runs below.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            // Margins go on the top and right only, so there is no space at a row's left edge or
            // below the last row.
            lp.setMargins(0, gap, gap, 0);
            row.addView(image, lp);
            GlideUtils.setUrl(getContext(), image, list.get(i));
            final int position = i;
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked on each click, so the listener can be set before or after setList.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
