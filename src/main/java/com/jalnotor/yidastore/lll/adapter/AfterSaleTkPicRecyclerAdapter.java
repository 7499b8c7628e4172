/*
 * Shows the picked pictures of an after-sale form as a grid and, while the list holds fewer than
 * max, one extra "add" cell after the last picture. The adapter draws from the caller's list and
 * reports taps through the listener; it never changes the list itself. So after the listener adds
 * or deletes a picture, the caller must update the list and notify the adapter. A listener must be
 * set before any cell is tapped, because every tap goes straight to it.
 */
package com.jalnotor.yidastore.lll.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.zhy.http.okhttp.utils.GlideUtils;

import java.util.List;

/**
 * Grid of the picked pictures (each with a delete mark) and, while fewer than max, an "add" cell.
 */
public class AfterSaleTkPicRecyclerAdapter extends RecyclerView.Adapter<AfterSaleTkPicRecyclerAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is held directly, so items the caller adds or removes show up on the next
     * notify call.
     */
    private final List<String> list;
    /**
     * Upper bound on pictures: while list.size() < max, one more cell is shown for adding.
     */
    private final int max;
    private OnItemClickListener listener;

    public AfterSaleTkPicRecyclerAdapter(Context context, List<String> list, int max) {
        this.context = context;
        this.list = list;
        this.max = max;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_after_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The add cell sits at index list.size(). For example, with max 3 and two pictures,
        // positions 0 and 1 are pictures and position 2 is the add cell.
        final boolean add = position == list.size();
        holder.add.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            // Clears the image, so a recycled cell that last showed a picture does not keep that
            // picture behind the add label.
            holder.pic.setImageDrawable(null);
        } else {
            GlideUtils.setUrl(context, holder.pic, list.get(position));
        }
        // Listeners are set again on each bind, so the captured add flag always matches the cell's
        // current role.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (add) {
                    listener.onPicClick();
                } else {
                    // getAdapterPosition is read at tap time, so the position stays correct if
                    // items moved since this bind.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPicDeleteClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Examples: with max 3 and two pictures, the count is 3 (one add cell); with three
        // pictures, it is 3 and there is no add cell.
        return list.size() < max ? list.size() + 1 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final ImageView delete;
        final View add;

        ViewHolder(View view) {
            super(view);
            pic = view.findViewById(R.id.iv_pic);
            delete = view.findViewById(R.id.iv_pic_del);
            add = view.findViewById(R.id.tv_pic_add);
        }
    }

    /**
     * Taps on the grid: the add cell, a picture's delete mark, a picture (long presses are not reported).
     */
    public interface OnItemClickListener {
        void onPicClick();

        void onPicDeleteClick(int pos);

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
