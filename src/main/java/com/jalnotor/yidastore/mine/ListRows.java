/*
 * Builds one row of a mine-tab list from the item_mine_row layout and appends it to the given
 * LinearLayout, returning the row so a caller can attach a click listener, as the message centre
 * does.
 */
package com.jalnotor.yidastore.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotor.yidastore.R;

/**
 * Adds a row (title, optional second line, right-hand text) to the list of a mine-tab screen.
 */
class ListRows {
    static View add(LinearLayout list, String title, String text, String right) {
        // Inflating with attachToRoot false gives the row the list's layout params without adding
        // it yet; addView below adds it once its texts are set.
        View row = LayoutInflater.from(list.getContext()).inflate(R.layout.item_mine_row, list, false);
        ((TextView) row.findViewById(R.id.tv_row_title)).setText(title);
        ((TextView) row.findViewById(R.id.tv_row_right)).setText(right);
        // A null text leaves the second line at the layout's own visibility; only a non-null text
        // is set and shown.
        if (text != null) {
            TextView tvText = row.findViewById(R.id.tv_row_text);
            tvText.setText(text);
            tvText.setVisibility(View.VISIBLE);
        }
        list.addView(row);
        return row;
    }
}
