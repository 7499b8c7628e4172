package com.jalnotor.yidastore.lll.adapter;

import android.app.Activity;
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
 * Picture grid of a review: the uploaded pictures, each with a delete mark, then an add cell while
 * there are fewer than max.
 */
public class AfterSaleTkPicRecyclerAdapter2 extends RecyclerView.Adapter<AfterSaleTkPicRecyclerAdapter2.ViewHolder> {
    private final Activity activity;
    private final List<String> list;
    private final int max;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onPicDeleteClick(int position);

        void onItemLongClick(View view, int position);

        void onPicClick();
    }

    public AfterSaleTkPicRecyclerAdapter2(Activity activity, List<String> list, int max) {
        this.activity = activity;
        this.list = list;
        this.max = max;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_evaluate_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        boolean add = position == list.size();
        holder.add.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            holder.pic.setImageDrawable(null);
        } else {
            GlideUtils.setUrl(activity, holder.pic, list.get(position));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == list.size()) {
                    listener.onPicClick();
                } else {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClick(v, holder.getAdapterPosition());
                return true;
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
        return Math.min(list.size() + 1, max);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final View delete;
        final View add;

        ViewHolder(View view) {
            super(view);
            pic = view.findViewById(R.id.iv_evaluate_pic);
            delete = view.findViewById(R.id.tv_evaluate_pic_del);
            add = view.findViewById(R.id.tv_evaluate_pic_add);
        }
    }
}
