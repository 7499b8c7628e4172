package com.jalnotor.yidastore.lll.adapter;

import android.app.Activity;

import java.util.List;

/**
 * Picture grid of a review: the same grid as the refund form's AfterSaleTkPicRecyclerAdapter.
 */
public class AfterSaleTkPicRecyclerAdapter2 extends AfterSaleTkPicRecyclerAdapter {

    public interface OnItemClickListener extends AfterSaleTkPicRecyclerAdapter.OnItemClickListener {
    }

    public AfterSaleTkPicRecyclerAdapter2(Activity activity, List<String> list, int max) {
        super(activity, list, max);
    }
}
