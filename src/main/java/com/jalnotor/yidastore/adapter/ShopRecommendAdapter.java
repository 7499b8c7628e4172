/*
 * Fills cells built from item_shop_recommend with recommended goods. Each bind reads the bean at
 * its position, sets its picture, name and ¥ price, and attaches a click that opens
 * ShopDetailsActivity for that bean's id. setList replaces the whole list and redraws it.
 */
package com.jalnotor.yidastore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.home.bean.ShopRecommendBean;
import com.jalnotor.yidastore.shop.ShopDetailsActivity;
import com.zhy.http.okhttp.utils.GlideUtils;

import java.util.List;

/**
 * Grid cells of recommended goods (picture, name, price); a tap opens the goods' details.
 */
public class ShopRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<ShopRecommendBean.GuessYouLikeItBean> list;

    public ShopRecommendAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(List<ShopRecommendBean.GuessYouLikeItBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the cell's
        // views are found by id on every bind rather than cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_shop_recommend, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShopRecommendBean.GuessYouLikeItBean bean = list.get(position);
        // The bean is final so the click listener below captures the goods bound to this row at
        // bind time.
        GlideUtils.setUrl(activity, holder.itemView.findViewById(R.id.iv_recommend_image), bean.getImage());
        ((TextView) holder.itemView.findViewById(R.id.tv_recommend_name)).setText(bean.getProductName());
        ((TextView) holder.itemView.findViewById(R.id.tv_recommend_price)).setText("¥" + bean.getSalePrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id goes into the "shopDetailId" extra as a String made by concatenation, so
                // id 42 is sent as "42".
                activity.startActivity(new Intent(activity, ShopDetailsActivity.class).putExtra("shopDetailId", bean.getId() + ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setList is called, gives 0 cells.
        return list == null ? 0 : list.size();
    }
}
