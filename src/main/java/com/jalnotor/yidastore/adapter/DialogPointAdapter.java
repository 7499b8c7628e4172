/*
 * Lists point-redemption options for the order screen; each row offers to spend some points for a
 * cash deduction and has a checkbox. The selected point value is passed in at construction and
 * compared with each row during binding to decide which checkbox is ticked. Taps on a checkbox are
 * forwarded by position to the listener set through setOnItemClickListener. Only the constructor
 * sets mPoint, so the ticked row follows that value alone.
 */
package com.jalnotor.yidastore.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.shop.ShopOrderActivity;
import com.jalnotor.yidastore.shop.bean.ConfigShoOrderBean;
import com.jalnotor.yidastore.utils.ClickUtil;

import java.util.List;

public class DialogPointAdapter extends RecyclerView.Adapter<DialogPointAdapter.ViewHolder> {
    private ShopOrderActivity activity;
    private List<ConfigShoOrderBean.PointInfoBean.PointListBean> list;
    /**
     * Holds the selected point value as text, and it must be non-null because binding calls equals
     * on it.
     */
    String mPoint;

    public DialogPointAdapter(ShopOrderActivity activity, List<ConfigShoOrderBean.PointInfoBean.PointListBean> list,String point) {
        super();
        this.activity=	activity;
        this.list = list;
        mPoint=point;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_point, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Tapping the checkbox sends the position captured at this bind to the listener, unless
        // ClickUtil.isFastClick() marks the tap as a rapid repeat.
        holder.cbItemPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //避免连点
                if (ClickUtil.isFastClick()) {
                    Log.d("TAG", "onClick: 拦截连点");
                    return;
                }
                if(onItemClickListener != null){
                    onItemClickListener .onItemClick(v, position, getItemId(position));
                }
            }
        });
         // Reads "可用 P 积分,抵扣 A 元", meaning use P points to deduct A yuan; for example, 500 points
         // and 5 give 可用500积分,抵扣5元.
         holder.tvItemPoint.setText("可用"+list.get(position).getPoint()+"积分,抵扣"+list.get(position).getAmount()+"元");
        // The row's point value is turned into a string before comparing, so an mPoint of "100"
        // ticks only the row whose point is 100. Every other row is explicitly unticked, which
        // resets recycled checkboxes.
        if (mPoint.equals(list.get(position).getPoint()+"")){
            holder.cbItemPoint.setChecked(true);
        }else{
            holder.cbItemPoint.setChecked(false);
        }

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
        @BindView(R.id.tv_item_point)
        TextView tvItemPoint;
        @BindView(R.id.cb_item_point)
        CheckBox cbItemPoint;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
