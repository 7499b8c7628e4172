/*
 * Lists the shop's guarantee items as title and content rows in ShopDetailsActivity.
 * onCreateViewHolder inflates the rows, and onBindViewHolder fills them by position.
 * onBindViewHolder also sets a row click handler that forwards to the listener stored through
 * setOnItemClickListener. Rapid repeat taps are dropped, and a null list counts as zero rows.
 */
package com.jalnotor.yidastore.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.shop.ShopDetailsActivity;
import com.jalnotor.yidastore.shop.bean.ShopDetailsBean;
import com.jalnotor.yidastore.utils.ClickUtil;

import java.util.List;

public class DialogGuaranteeAdapter extends RecyclerView.Adapter<DialogGuaranteeAdapter.ViewHolder> {
    private ShopDetailsActivity activity;
    private List<ShopDetailsBean.GuaranteeDetailBean.ListBean> list;

    public DialogGuaranteeAdapter(ShopDetailsActivity activity, List<ShopDetailsBean.GuaranteeDetailBean.ListBean> list) {
        super();
        this.activity = activity;
        this.list = list;
    }

    @Override
    public DialogGuaranteeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_guarantee_dialog_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DialogGuaranteeAdapter.ViewHolder holder, final int position) {
        // Each bind sets a new listener, which replaces the one from the holder's previous row;
        // the position it reports is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ClickUtil.isFastClick() flags a rapid repeat tap, the click is logged and
                // ignored, so the listener is not called twice.
                if (ClickUtil.isFastClick()) {
                    Log.d("TAG", "onClick: 拦截连点");
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position, getItemId(position));
                }
            }
        });
        // Each title gets a bullet prefix; for example, a title Refund shows as •Refund.
        holder.tvText.setText("•"+list.get(position).getTitle());
        holder.tvContext.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    /**
     * This field is typed as DialogDiscountsAdapter.OnItemClickListener, not as the interface
     * declared above, so callers of the setter must pass that type.
     */
    private DialogDiscountsAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(DialogDiscountsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv_context)
        TextView tvContext;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
