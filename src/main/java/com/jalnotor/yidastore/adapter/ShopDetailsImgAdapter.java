/*
 * Turns a list of image URLs into a vertical run of pictures in a RecyclerView. setList replaces
 * the list and redraws every row. Each row is a bare ImageView built in code, and binding loads
 * that row's URL through GlideUtils.
 */
package com.jalnotor.yidastore.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.http.okhttp.utils.GlideUtils;

import java.util.List;

/**
 * The goods' detail pictures, one under the other at full width.
 */
public class ShopDetailsImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<String> list;

    public ShopDetailsImgAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(activity);
        // With full width, WRAP_CONTENT height and setAdjustViewBounds, each picture takes the
        // height that keeps its own aspect ratio.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        image.setAdjustViewBounds(true);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GlideUtils.setUrl(activity, (ImageView) holder.itemView, list.get(position));
    }

    @Override
    public int getItemCount() {
        // The list stays null until setList is called, so the count is 0 until then.
        return list == null ? 0 : list.size();
    }
}
