/*
 * Lists the coupons of one category on the card layout used by MyCouponAdapter, with its holder
 * and bind reused. This adapter adds the taken count and shows the take button. A button tap
 * reports the row and the button's current text, so the callback can tell taking from using.
 */
package com.jalnotor.yidastore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.mine.bean.GetBonusByTypeBean;

import java.util.List;

/**
 * The coupon centre's coupons: the card of MyCouponAdapter with how many were taken and a button,
 * "立即领取" or, once the user has one, "立即使用".
 */
public class BonusTypeInfoAdapter extends RecyclerView.Adapter<MyCouponAdapter.ViewHolder> {
    private List<GetBonusByTypeBean> list;
    private Context context;
    private OnClickWithIdCallBack callBack;

    public interface OnClickWithIdCallBack {
        void getId(int id, String label);
    }

    public BonusTypeInfoAdapter(List<GetBonusByTypeBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void getId(OnClickWithIdCallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public MyCouponAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // MyCouponAdapter's holder is used so the amount, threshold, name and date binding is
        // shared.
        final MyCouponAdapter.ViewHolder holder = new MyCouponAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bonus_info, parent, false));
        // The button is shown here for each card this adapter creates.
        holder.btTake.setVisibility(View.VISIBLE);
        holder.btTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while the row has no adapter position are ignored.
                if (callBack != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The first argument is the row position, not the coupon id. The label is read
                    // at tap time, so it reflects the latest bind.
                    callBack.getId(holder.getAdapterPosition(), holder.btTake.getText().toString());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyCouponAdapter.ViewHolder holder, int position) {
        GetBonusByTypeBean bean = list.get(position);
        // true keeps the amount enabled, since these cards are offered and not expired.
        holder.bind(bean, true);
        // Example: send_number 3 and number 10 show "已领3/10".
        holder.tvNumber.setText("已领" + bean.getSend_number() + "/" + bean.getNumber());
        // bonus_receive 1 gives "立即使用". Any other value gives "立即领取".
        holder.btTake.setText(bean.getBonus_receive() == 1 ? "立即使用" : "立即领取");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
