/*
 * Binds each AfterHistory entry to one inflated row, putting its time and content into two text
 * views; the adapter reads the list it was given by reference, so the row count and texts follow
 * that list as it is now.
 */
package com.jalnotor.yidastore.lll.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.model.bean.AfterHistory;

import java.util.List;

/**
 * Steps of a refund's negotiation history: time and what happened.
 */
public class AfterHistoryRecyclerAdapter extends RecyclerView.Adapter<AfterHistoryRecyclerAdapter.ViewHolder> {
    private final Activity activity;
    /**
     * Kept as the caller's own list, not a copy; after changing it the caller must notify the
     * adapter, or RecyclerView shows stale rows.
     */
    private final List<AfterHistory> list;

    public AfterHistoryRecyclerAdapter(Activity activity, List<AfterHistory> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_after_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTime.setText(list.get(position).getTime());
        holder.tvContent.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;
        final TextView tvContent;

        ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_history_time);
            tvContent = view.findViewById(R.id.tv_history_content);
        }
    }
}
