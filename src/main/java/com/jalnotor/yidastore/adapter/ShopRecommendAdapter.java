package com.jalnotor.yidastore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public class ShopRecommendAdapter extends RecyclerView.Adapter<ShopRecommendAdapter.ViewHolder> {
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_shop_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShopRecommendBean.GuessYouLikeItBean bean = list.get(position);
        GlideUtils.setUrl(activity, holder.ivImage, bean.getImage());
        holder.tvName.setText(bean.getProductName());
        holder.tvPrice.setText("¥" + bean.getSalePrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, ShopDetailsActivity.class).putExtra("shopDetailId", bean.getId() + ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_recommend_image);
            tvName = view.findViewById(R.id.tv_recommend_name);
            tvPrice = view.findViewById(R.id.tv_recommend_price);
        }
    }
}
