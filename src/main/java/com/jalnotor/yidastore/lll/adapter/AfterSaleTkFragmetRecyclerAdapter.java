/*
 * Binds each AFterList entry to a row showing its image, name, refund amount, quantity and a state
 * label, and opens OrderAfterDetailsActivity with that entry on tap. The label text comes from
 * OrderAfterDetailsActivity.state, so its wording is decided there from status and refund way.
 */
package com.jalnotor.yidastore.lll.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.model.bean.AFterList;
import com.jalnotor.yidastore.mine.OrderAfterDetailsActivity;
import com.zhy.http.okhttp.utils.GlideUtils;

import java.util.List;

/**
 * Rows of the after-sale lists: the goods, the request's state and amount; a tap opens its details.
 */
public class AfterSaleTkFragmetRecyclerAdapter extends RecyclerView.Adapter<AfterSaleTkFragmetRecyclerAdapter.ViewHolder> {
    private final Activity activity;
    private final List<AFterList> list;

    public AfterSaleTkFragmetRecyclerAdapter(Activity activity, List<AFterList> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_after_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener below can capture the bean for this position.
        final AFterList bean = list.get(position);
        GlideUtils.setUrl(activity, holder.ivImg, bean.getImgPath());
        holder.tvName.setText(bean.getProductName());
        // Money is appended as given, so a value of 12.50 reads as the refund-amount label
        // followed by ¥12.50.
        holder.tvPrice.setText("退款金额 ¥" + bean.getMoney());
        // For a quantity of 2 this shows x2.
        holder.tvNum.setText("x" + bean.getQuantity());
        // Made visible on every bind, whatever visibility the layout gives it.
        holder.tvState.setVisibility(View.VISIBLE);
        holder.tvState.setText(OrderAfterDetailsActivity.state(bean.getStatus(), bean.getRefundway()));
        // A new listener is set on each bind, so a recycled row opens the bean of its current
        // position rather than its old one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean goes in as an extra under the key data; putExtra accepts it only
                // because AFterList is Serializable or Parcelable.
                activity.startActivity(new Intent(activity, OrderAfterDetailsActivity.class).putExtra("data", bean));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final TextView tvName;
        final TextView tvPrice;
        final TextView tvNum;
        final TextView tvState;

        ViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_after_img);
            tvName = view.findViewById(R.id.tv_after_name);
            tvPrice = view.findViewById(R.id.tv_after_price);
            tvNum = view.findViewById(R.id.tv_after_num);
            tvState = view.findViewById(R.id.tv_after_state);
        }
    }
}
