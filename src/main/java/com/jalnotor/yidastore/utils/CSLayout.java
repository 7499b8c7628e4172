/*
 * Custom ViewGroup that flows its children into rows. onMeasure measures each tag no wider than
 * the inner width, then runs place in measuring mode to get the total height; onLayout runs the
 * same place pass again, this time positioning the children. Because both passes share place, the
 * measured height and the laid-out rows agree. loadView builds the children from strings and
 * routes each tag's click, with its index, to the listener given to addItemListener.
 */
package com.jalnotor.yidastore.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotor.yidastore.R;

/**
 * Tags laid out left to right, wrapping into new rows (the search history).
 */
public class CSLayout extends ViewGroup {
    private final int gap;
    private ItemListener itemListener;

    public CSLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ten dp in pixels, used both between tags in a row and between rows; at density 2.0 that
        // is 20 px.
        gap = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    /** Shows one tag per text, replacing the tags shown before. */
    public void loadView(String[] lines) {
        removeAllViews();
        for (int i = 0; i < lines.length; i++) {
            // A final copy is needed because the anonymous listener can only capture final locals;
            // each handler keeps its own index.
            final int position = i;
            final TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_label, this, false);
            textView.setText(lines[i]);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up at click time, so a listener set after loadView still receives
                    // clicks.
                    if (itemListener != null) {
                        itemListener.registerListener(position, textView);
                    }
                }
            });
            addView(textView);
        }
    }

    public void addItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // AT_MOST the inner width lets a tag be narrower but never wider than a row, so one long
        // tag is capped at a full row instead of overflowing it.
        int childSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        // place starts at the top padding and returns the bottom of the last row, so only the
        // bottom padding is added here; with no children the height is just the vertical padding.
        int height = place(width, false) + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /** Runs the row layout over the children (laying them out if asked) and returns its bottom. */
    private int place(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // Wraps only when the row already holds a tag (x past the left padding), so a tag as
            // wide as the row sits alone instead of producing empty rows. Example: inner right
            // edge 300, x 250, tag width 80; 330 > 300, so the tag starts a new row at the left
            // padding.
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + child.getMeasuredHeight());
            }
            x += w + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The trailing gap after the last tag is not counted; only the last row's tallest child is
        // added to its top.
        return y + rowHeight;
    }

    public interface ItemListener {
        void registerListener(int position, TextView textView);
    }
}
