/*
 * Lists the goods of one order inside an order row. OrderListAdapter creates one of these per row
 * and feeds it that order's items. getViewHolder inflates item_order_all_view rows, and
 * onBindViewHolder fills the name, variant text, quantity, price and image from the item at each
 * position. There is no click handling here.
 */
package com.jalnotor.yidastore.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.mine.bean.OrderListBean;
import com.zhy.http.okhttp.utils.GlideUtils;

public class OrderGoodsListAdapter extends BaseRecycleViewAdapter<OrderListBean.OrdersItemBean> {

    public OrderGoodsListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_order_all_view, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An empty list leaves the holder untouched.
        if (list.size()>0){
            ViewHolder viewHolder= (ViewHolder) holder;
            viewHolder.tvContext.setText(list.get(position).getProductName());
            // When the sku name is empty, the second text line falls back to the product name. For
            // example, sku "" and product "Tea" show "Tea" on both lines.
            viewHolder.tvIntegral.setText(list.get(position).getSkuName());
            if (list.get(position).getSkuName().equals("")){
                viewHolder.tvIntegral.setText(list.get(position).getProductName());
            }
            // Example: quantity 3 shows "x3", and sale price 12.5 shows "¥12.5".
            viewHolder.tvNum.setText("x"+list.get(position).getQuantity());
            viewHolder.tvPrice.setText("¥"+list.get(position).getSalePrice());
            // The image path and the target view are handed to GlideUtils.setUrl, with the
            // activity as context.
            GlideUtils.setUrl(activity,viewHolder.ivCommodity,list.get(position).getImgPath());
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_commodity)
        ImageView ivCommodity;
        @BindView(R.id.tv_context)
        TextView tvContext;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.rl_goods)
        RelativeLayout rlGoods;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
