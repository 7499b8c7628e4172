/*
 * Renders an order's goods lines as item_shop_order rows, one per ConfigShoOrderBean.ListBean. The
 * caller supplies the data through setList, which swaps the list reference and redraws all rows.
 * onBindViewHolder copies each bean's image URL, name, SKU, price and quantity into the views
 * cached by ViewHolder.
 */
package com.jalnotor.yidastore.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.shop.bean.ConfigShoOrderBean;
import com.zhy.http.okhttp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods lines of the order being confirmed: image, name, SKU, price and quantity.
 */
public class ShopOrderAdapter extends RecyclerView.Adapter<ShopOrderAdapter.ViewHolder> {
    private final Activity activity;
    /**
     * Starts as an empty list rather than null, so getItemCount works before setList is called.
     */
    private List<ConfigShoOrderBean.ListBean> list = new ArrayList<>();

    public ShopOrderAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the list by reference without copying it; it must not be null, because getItemCount
     * calls size on it.
     */
    public void setList(List<ConfigShoOrderBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_shop_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConfigShoOrderBean.ListBean bean = list.get(position);
        GlideUtils.setUrl(activity, holder.ivGoods, bean.getImgPath());
        holder.tvName.setText(bean.getProductName());
        holder.tvSku.setText(bean.getSkuName());
        // The price gets a ¥ prefix and the quantity an x prefix, so a price of 12.5 and a
        // quantity of 2 show as "¥12.5" and "x2".
        holder.tvPrice.setText("¥" + bean.getSalePrice());
        holder.tvNum.setText("x" + bean.getQuantity());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivGoods;
        final TextView tvName;
        final TextView tvSku;
        final TextView tvPrice;
        final TextView tvNum;

        /**
         * Each view is looked up once per holder, so binding does not search the layout again for
         * every row.
         */
        ViewHolder(View view) {
            super(view);
            ivGoods = view.findViewById(R.id.iv_goods);
            tvName = view.findViewById(R.id.tv_goods_name);
            tvSku = view.findViewById(R.id.tv_goods_sku);
            tvPrice = view.findViewById(R.id.tv_goods_price);
            tvNum = view.findViewById(R.id.tv_goods_num);
        }
    }
}
