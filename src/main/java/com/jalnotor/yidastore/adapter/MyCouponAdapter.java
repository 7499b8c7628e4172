/*
 * Shows coupon cards from MyCouponBean: amount, spending threshold, name and validity period. One
 * usable flag, fixed in the constructor, sets the enabled state of every card's amount. The holder
 * and its bind are shared with BonusTypeInfoAdapter, which fills the count and button fields on
 * top.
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
import com.jalnotor.yidastore.mine.bean.MyCouponBean;

import java.util.List;

/**
 * The user's coupons: amount, threshold, name and period, greyed when they can no longer be used.
 */
public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.ViewHolder> {
    private Context context;
    private List<MyCouponBean> list;
    /**
     * Applies to every row alike, so usable and unusable coupons need separate adapters.
     */
    private boolean usable;

    public MyCouponAdapter(Context context, List<MyCouponBean> list, boolean usable) {
        this.context = context;
        this.list = list;
        this.usable = usable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bonus_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(list.get(position), usable);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAmount;
        TextView tvMin;
        TextView tvName;
        TextView tvDate;
        /**
         * Found here, but bind leaves it alone; only BonusTypeInfoAdapter sets its text.
         */
        TextView tvNumber;
        /**
         * Also left to BonusTypeInfoAdapter, which shows it and sets its label.
         */
        TextView btTake;

        ViewHolder(View view) {
            super(view);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvMin = view.findViewById(R.id.tv_min);
            tvName = view.findViewById(R.id.tv_name);
            tvDate = view.findViewById(R.id.tv_date);
            tvNumber = view.findViewById(R.id.tv_number);
            btTake = view.findViewById(R.id.bt_take);
        }

        /**
         * Fills the four fields shared by both coupon lists.
         */
        void bind(MyCouponBean bean, boolean usable) {
            tvAmount.setText("¥" + bean.getBonus_amount());
            // The enabled state is the only difference between a usable card and an unusable one.
            tvAmount.setEnabled(usable);
            // An exact string match: "0.00" shows "无门槛", while "99.00" shows "满99.00元可用". A value
            // such as "0" takes the second branch.
            tvMin.setText("0.00".equals(bean.getMin_goods_amount()) ? "无门槛" : "满" + bean.getMin_goods_amount() + "元可用");
            tvName.setText(bean.getBonus_name());
            // Start and end times are shown exactly as received, joined by "至".
            tvDate.setText(bean.getStart_time() + "至" + bean.getEnd_time());
        }
    }
}
