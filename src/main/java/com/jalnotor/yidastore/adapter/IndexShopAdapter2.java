/*
 * Shows search-result goods in a grid. setList installs the first page and addList appends further
 * pages to that same list. Neither method notifies, so the caller refreshes the grid after each. A
 * tap opens ShopDetailsActivity for that item.
 */
package com.jalnotor.yidastore.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.search.bean.SearchShopBean;
import com.jalnotor.yidastore.shop.ShopDetailsActivity;
import com.zhy.http.okhttp.utils.GlideUtils;

import java.util.List;

/**
 * Goods grid of the search results: picture, name, price and sales; a tap opens the goods.
 */
public class IndexShopAdapter2 extends RecyclerView.Adapter<IndexShopAdapter2.ViewHolder> {
    private Context context;
    /**
     * Null until setList is called; getItemCount reports 0 rows meanwhile.
     */
    private List<SearchShopBean.ListBean> list;

    public IndexShopAdapter2(Context context) {
        this.context = context;
    }

    public void setList(List<SearchShopBean.ListBean> list) {
        // The caller's list itself is kept, so addList later grows that same object.
        this.list = list;
    }

    /** Appends a page to the list given to setList. */
    public void addList(List<SearchShopBean.ListBean> page) {
        // setList must have been called first with a list that accepts additions, or this throws.
        list.addAll(page);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SearchShopBean.ListBean bean = list.get(position);
        GlideUtils.setUrl(context, holder.ivImg, bean.getImgPath());
        holder.tvName.setText(bean.getProductName());
        // Example: a salePrice of 12.5 is shown as "¥12.5".
        holder.tvPrice.setText("¥" + bean.getSalePrice());
        // Example: saleCounts 30 shows "已售30".
        holder.tvSales.setText("已售" + bean.getSaleCounts());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as a String extra under "shopDetailId".
                context.startActivity(new Intent(context, ShopDetailsActivity.class).putExtra("shopDetailId", bean.getId() + ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the four views of item_search_goods, found once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvName;
        TextView tvPrice;
        TextView tvSales;

        ViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_img);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvSales = view.findViewById(R.id.tv_sales);
        }
    }
}
