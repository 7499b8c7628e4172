/*
 * Shows a list of discount coupons, the bonus entries from the shop details, as rows in a
 * RecyclerView. onCreateViewHolder inflates the coupon row and ButterKnife fills the holder's
 * fields. onBindViewHolder then writes the name, minimum order amount, coupon amount and date
 * range from the list entry at that position. A null list is treated as an empty one.
 */
package com.jalnotor.yidastore.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.shop.bean.ShopDetailsBean;

import java.util.List;

public class DialogDiscountsAdapter extends RecyclerView.Adapter<DialogDiscountsAdapter.ViewHolder> {
    private Activity activity;
    private List<ShopDetailsBean.PromotionDetailBean.BonusListBean> list;

    public DialogDiscountsAdapter(Activity activity, List<ShopDetailsBean.PromotionDetailBean.BonusListBean> list) {
        super();
        this.activity=	activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row its layout params from
        // the RecyclerView and leaves adding the row to the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_dialog_coupon, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvCouponName.setText(list.get(position).getBonus_name());
        // Reads as "order over X yuan"; for example, a minimum of 100 gives 订单满100元.
        holder.tvHint.setText("订单满"+list.get(position).getMin_goods_amount()+"元");
        // Concatenating with "" turns the amount into a string, so setText never receives a number
        // that it would read as a resource id.
        holder.tvPrice.setText(""+ list.get(position).getBonus_amount());
        // The start and end times are joined by 至 ("to"), for example start 至 end.
        holder.tvUsedDate.setText(list.get(position).getStart_time()+"至"+ list.get(position).getEnd_time());

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items shift.
        return position;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_name)
        TextView tvCouponName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_hint)
        TextView tvHint;
        @BindView(R.id.tv_used_date)
        TextView tvUsedDate;
        @BindView(R.id.iv_over)
        ImageView ivOver;
        @BindView(R.id.bt_take)
        Button btTake;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
