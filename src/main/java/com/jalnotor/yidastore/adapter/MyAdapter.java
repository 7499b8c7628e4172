/*
 * Shows the home tab's goods in a grid that can start with one full-width header row. When a
 * header is set, adapter position p shows datas[p - 1]. addHeadDatas replaces the data and rebinds
 * every row. addDatas takes the grown list and animates only the new tail, counted from shown. The
 * click listener receives the index into datas, not the adapter position.
 */
package com.jalnotor.yidastore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.home.bean.GoodsSpuBean;
import com.zhy.http.okhttp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods grid of the home tab: the page header is the first row, as wide as the grid, then the
 * goods (picture, name, price, sales).
 */
public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the header row, which spans the full grid width.
     */
    private static final int TYPE_HEADER = 0;
    /**
     * View type of an ordinary one-cell goods row.
     */
    private static final int TYPE_GOODS = 1;
    private final Context context;
    /**
     * null means there is no header, and then positions map directly onto datas.
     */
    private View headerView;
    private List<GoodsSpuBean> datas = new ArrayList<>();
    /** How many goods the grid was last told about. */
    private int shown;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, GoodsSpuBean bean);
    }

    public MyAdapter(Context context) {
        this.context = context;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header becomes position 0, and every goods row moves down by one.
        notifyItemInserted(0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows datas (a first page) in place of the goods before; all rows are bound again. */
    public void addHeadDatas(List<GoodsSpuBean> datas, int childCount) {
        this.datas = datas;
        // shown is reset so later addDatas calls count new items from this page.
        shown = datas.size();
        notifyDataSetChanged();
    }

    /** Shows datas, the list given before with a further page added at its end. */
    public void addDatas(List<GoodsSpuBean> datas) {
        this.datas = datas;
        // Example with a header: shown 10 and a 20-item list insert 10 rows at adapter positions
        // 11 to 20.
        notifyItemRangeInserted(shown + 1, datas.size() - shown);
        shown = datas.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets the span lookup; other managers lay the header out like
        // any row.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 2 columns, the header takes both cells and each goods row takes one.
                    return getItemViewType(position) == TYPE_HEADER ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The first row is the header only when one is set.
        return headerView != null && position == 0 ? TYPE_HEADER : TYPE_GOODS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header view is reused as it is; the empty subclass only wraps it.
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The header holder has nothing to bind.
        if (!(viewHolder instanceof ViewHolder)) {
            return;
        }
        // Example: with a header, position 3 shows datas[2].
        final int index = headerView == null ? position : position - 1;
        final GoodsSpuBean bean = datas.get(index);
        ViewHolder holder = (ViewHolder) viewHolder;
        GlideUtils.setUrl(context, holder.ivImg, bean.getImage());
        holder.tvName.setText(bean.getName());
        holder.tvPrice.setText("¥" + bean.getPrice());
        holder.tvSales.setText("已售" + bean.getSales());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // index is captured at bind time and points into datas.
                    listener.onItemClick(index, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, if set.
        return (headerView == null ? 0 : 1) + datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final TextView tvName;
        final TextView tvPrice;
        final TextView tvSales;

        ViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_img);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvSales = view.findViewById(R.id.tv_sales);
        }
    }
}
