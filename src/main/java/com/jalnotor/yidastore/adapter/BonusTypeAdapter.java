/*
 * Shows the coupon categories as a row of tabs and remembers which one is selected. A tap sets
 * that index, rebinds every tab so exactly one is highlighted, and passes that category's id to
 * the callback registered through getId.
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
import com.jalnotor.yidastore.mine.bean.BonusCenterTypeBean;

import java.util.List;

/**
 * The coupon centre's category tabs; a tap selects a tab and reports its category id.
 */
public class BonusTypeAdapter extends RecyclerView.Adapter<BonusTypeAdapter.ViewHolder> {
    private List<BonusCenterTypeBean> list;
    private Context context;
    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    private int selected;
    private OnClickWithIdCallBack callBack;

    public interface OnClickWithIdCallBack {
        void getId(int id);
    }

    public BonusTypeAdapter(List<BonusCenterTypeBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Registers the tap callback; despite the name, nothing is fetched here.
     */
    public void getId(OnClickWithIdCallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bonus_type, parent, false));
        // The listener is attached once per holder and reads the position at click time, so it
        // stays right after the holder is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION while the row is being removed or the data is pending a layout; such
                // taps are ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                selected = position;
                // A full rebind is needed to clear the old tab's highlight as well as set the new
                // one.
                notifyDataSetChanged();
                if (callBack != null) {
                    // The callback gets the category's id, not the row position.
                    callBack.getId(list.get(position).getId());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
        holder.tvName.setSelected(position == selected);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            // The item layout's root view is the TextView itself.
            tvName = (TextView) view;
        }
    }
}
