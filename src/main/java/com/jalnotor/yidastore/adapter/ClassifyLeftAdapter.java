/*
 * Shows the first-level categories as a vertical list with one checked row. The host moves the
 * highlight through check. A tap is passed to the registered listener, which receives the row
 * index in both its position and its viewtype arguments.
 */
package com.jalnotor.yidastore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.home.bean.ClassifyBean;

import java.util.List;

/**
 * Left list of the classify tab: the first-level categories, the checked one highlighted.
 */
public class ClassifyLeftAdapter extends RecyclerView.Adapter<ClassifyLeftAdapter.ViewHolder> {
    private Context context;
    private List<ClassifyBean> list;
    /**
     * Starts at 0, so the first category is highlighted at first.
     */
    private int checked;
    private OnItemClickListener onItemClickListener;

    public ClassifyLeftAdapter(Context context, List<ClassifyBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Changes only the highlight. It does not call the click listener, and it rebinds every row.
     */
    public void check(int position) {
        checked = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_classify_left, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).getCateName());
        holder.tvName.setSelected(position == checked);
        // A new listener is set on each bind and captures that bind's position.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have been called before any tap, since the listener
                // is used without a null check.
                onItemClickListener.onItemClick(v, position, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long viewtype);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            // The label is found inside the item layout by id.
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
