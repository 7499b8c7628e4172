/*
 * Base adapter for lists owned by an activity. It holds the rows and their count, and passes
 * holder creation to getViewHolder. Binding is left to each subclass.
 */
package com.jalnotor.yidastore.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of an activity's rows: subclasses make the holders (getViewHolder) and bind list items.
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Activity activity;
    /**
     * Starts empty, so getItemCount is 0 before setList is called.
     */
    protected List<T> list = new ArrayList<>();

    public BaseRecycleViewAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(List<T> list) {
        // The given list itself is kept, not a copy. Later changes to it show after the next
        // notify call, and a null list makes getItemCount throw.
        this.list = list;
        notifyDataSetChanged();
    }

    public abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
