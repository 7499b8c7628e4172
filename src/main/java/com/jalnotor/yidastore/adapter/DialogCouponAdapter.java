/*
 * Lists the coupons of a ShopOrderActivity order from ConfigShoOrderBean.BonusListBean entries and
 * marks the one whose id equals selectId with the selected drawable. Row taps go to an optional
 * OnItemClickListener, with ClickUtil.isFastClick filtering rapid repeats, passing the view, the
 * position and getItemId(position). selectId is only read while rows bind, so after setSelectId
 * the caller must refresh the rows for the mark to move.
 */
package com.jalnotor.yidastore.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.shop.ShopOrderActivity;
import com.jalnotor.yidastore.shop.bean.ConfigShoOrderBean;
import com.jalnotor.yidastore.utils.ClickUtil;

import java.util.List;

public class DialogCouponAdapter extends RecyclerView.Adapter<DialogCouponAdapter.ViewHolder> {
    private List<ConfigShoOrderBean.BonusListBean> list;
    private ShopOrderActivity activity;
    /**
     * Id of the chosen coupon as text; each item's numeric id is turned into a string and compared
     * with it, so it must be non-null whenever rows bind.
     */
    private String selectId;

    public String getSelectId() {
        return selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public DialogCouponAdapter(ShopOrderActivity activity, List<ConfigShoOrderBean.BonusListBean> list,String selectId) {
        this.activity = activity;
        this.list = list;
        this.selectId=selectId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    Log.d( "TAG", "onClick: 拦截连点" );
                }else if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v,position, getItemId(position));
                }
            }
        });
        //selectId等于当前的itme的id时显示为选中，否则显示为未选中
        if (selectId.equals(list.get(position).getId()+"")) {
            // E.g. an item with id 12 becomes "12" and is marked only when selectId is exactly
            // "12"; a value such as "012" would not match.
            holder.btUsed.setImageResource(R.drawable.xuanzhong);
        } else {
            holder.btUsed.setImageResource(R.drawable.weixuanzhong);
        }
        holder.tvPrice.setText(list.get(position).getBonus_amount());
        // goods_type 0 takes the first label; any other value, not only 1, takes the second.
        if (list.get(position).getGoods_type() == 0) {
            holder.tvHint.setText("平台劵");
        } else {
            holder.tvHint.setText("商品劵");
        }
        // This is a string comparison, so only the exact text "0.00" counts as no minimum; "0"
        // would fall through and print it, e.g. "50.00" is placed between the fixed prefix and
        // suffix.
        if (list.get(position).getMin_goods_amount().equals("0.00")){
            holder.tvUsed.setText("无门槛");
        }else {
            holder.tvUsed.setText("订单满"+list.get(position).getMin_goods_amount()+"元可使用");
        }
        // Start and end times are shown as received, joined by a fixed separator, with no date
        // formatting.
        holder.tvUsedDate.setText(list.get(position).getStart_time() + "至" + list.get(position).getEnd_time());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_used)
        TextView tvUsed;
        @BindView(R.id.tv_hint)
        TextView tvHint;
        @BindView(R.id.tv_used_date)
        TextView tvUsedDate;
        @BindView(R.id.bt_used)
        ImageView btUsed;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position,long id);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, e.g. the third row reports id 2, so the id handed to the listener
        // carries no coupon data; the coupon has to be looked up in the list by position.
        return position;
    }
}
