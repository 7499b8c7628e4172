package com.jalnotor.yidastore.adapter;

import android.view.View;

/**
 * Category list of the home tab's former header: HomeFragment keeps only its item click listener.
 */
public class IndexClassifyTypeAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }
}
