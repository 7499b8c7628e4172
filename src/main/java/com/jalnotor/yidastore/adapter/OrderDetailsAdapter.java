/*
 * Shows the line items of one order in a RecyclerView. getViewHolder inflates item_order_all_view2
 * rows, whose views ButterKnife binds into ViewHolder. onBindViewHolder then copies the name,
 * quantity, price and image of the item at that position into them. Items not yet refunded get a
 * visible after-sale button, and its click is forwarded with the row position to the AfterleListen
 * set through setAfterleListen. The item list and activity come from BaseRecycleViewAdapter.
 */
package com.jalnotor.yidastore.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.mine.bean.OrderDetailsBean;
import com.zhy.http.okhttp.utils.GlideUtils;

public class OrderDetailsAdapter extends BaseRecycleViewAdapter<OrderDetailsBean.OrdersItemBean> {

    /**
     * Receives after-sale button clicks; while it is null, those clicks do nothing.
     */
    private AfterleListen afterleListen;

    public OrderDetailsAdapter(Activity activity) {
        super(activity);
    }

    public void setAfterleListen(AfterleListen afterleListen) {
        this.afterleListen = afterleListen;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_order_all_view2, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound while the list is empty; otherwise each read uses list.get(position)
        // directly.
        if (list.size() > 0) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvContext.setText(list.get(position).getProductName());
            // Example: quantity 2 and sale price 39.9 show as "x2" and "¥39.9".
            viewHolder.tvNum.setText("x"+list.get(position).getQuantity());
            viewHolder.tvPrice.setText("¥"+list.get(position).getSalePrice());
            GlideUtils.setUrl(activity,viewHolder.ivCommodity,list.get(position).getImgPath());

            // The after-sale button is only shown for items that have not been refunded
            if (list.get(position).getIsRefund()==0){
                viewHolder.rv_shop_sh.setVisibility(View.VISIBLE);
            }else {
                viewHolder.rv_shop_sh.setVisibility(View.GONE);
            }
            // A new listener is set on every bind and captures the position of that bind, so a
            // recycled button reports the row it last showed.
            viewHolder.rv_shop_sh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (afterleListen!=null){
                        afterleListen.startAter(position);
                    }
                }
            });
        }
    }


    /**
     * tvIntegral and rlGoods are bound here but not written by this adapter.
     */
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
        @BindView(R.id.rv_shop_sh)
        Button rv_shop_sh;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callback for the after-sale button; the argument is the adapter position captured when the
     * row was bound.
     */
    public interface AfterleListen{
        void startAter(int position);
    }
}
