/*
 * Shows the coupons offered on the shop details screen; each row has an amount, a platform or
 * goods type, a minimum spend, validity dates and a claim button. Binding sets visibility and
 * texts from the entry at that position. Before forwarding the position to the listener set with
 * setOnItemClickListener, the claim button checks for rapid repeat taps and for a saved login
 * token. A null list yields no rows.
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
import com.jalnotor.yidastore.shop.ShopDetailsActivity;
import com.jalnotor.yidastore.shop.bean.CouponBean;
import com.jalnotor.yidastore.utils.ClickUtil;
import com.zhy.http.okhttp.config.PreferenceKey;
import com.zhy.http.okhttp.utils.PreferenceUtils;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.utils.ToastUtils;

import java.util.List;

public class DialogPromotionAdapter extends RecyclerView.Adapter<DialogPromotionAdapter.ViewHolder> {
    private ShopDetailsActivity activity;
    private List<CouponBean.BonusListBean> list;

    public DialogPromotionAdapter(ShopDetailsActivity activity, List<CouponBean.BonusListBean> list) {
        super();
        this.activity=	activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_coupon2, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A bonus_receive of 1 marks a coupon that has already been claimed: the button is hidden
        // and the iv_over image is shown, while any other value shows the button. Both branches
        // set both views, so a recycled row never keeps the other state.
        if(list.get(position).getBonus_receive()==1){
            holder.btUsed.setVisibility(View.GONE);
            holder.ivOver.setVisibility(View.VISIBLE);
        }else{
            holder.btUsed.setVisibility(View.VISIBLE);
            holder.ivOver.setVisibility(View.GONE);
        }

        holder.tvPrice.setText(list.get(position).getBonus_amount());
        // Goods type 0 is labelled 平台劵 (platform coupon), and every other value gets 商品劵 (goods
        // coupon).
        if(list.get(position).getGoods_type()==0){
            holder.tvHint.setText("平台劵");
        }else{
            holder.tvHint.setText("商品劵");
        }
        // Only the exact string 0.00 counts as no minimum (无门槛); any other text goes to the else
        // branch. For example, 50.00 shows 满50.00元可用 (usable over 50.00 yuan), and 0.0 shows
        // 满0.0元可用.
        if(list.get(position).getMin_goods_amount().equals("0.00")){
            holder.tvUsed.setText("无门槛");
        }else{
            holder.tvUsed.setText("满"+list.get(position).getMin_goods_amount()+"元可用");
        }

        holder.tvUsedDate.setText(list.get(position).getStart_time()+"至"+list.get(position).getEnd_time());
        holder.btUsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //避免连点
                if (ClickUtil.isFastClick()) {
                    Log.d("TAG", "onClick: 拦截连点");
                    return;
                }
                // The stored token is read with an empty default, so a user with no saved token
                // gets the 请先登录 (please log in first) toast and the listener is not called.
                if (TextUtils.isEmpty(PreferenceUtils.getPrefString(activity, PreferenceKey.token, ""))) {
                    ToastUtils.show(activity,"请先登录!");
                    return;
                }
                if(onItemClickListener != null){
                    onItemClickListener .onItemClick(view, position, getItemId(position));
                }
            }
        });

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
        return position;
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
        TextView btUsed;
        @BindView(R.id.iv_over)
        ImageView ivOver;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
