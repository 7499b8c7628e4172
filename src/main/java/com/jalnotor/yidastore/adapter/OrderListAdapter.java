/*
 * Shows a user's orders as rows, each with a header, a nested list of goods, a shipping and total
 * line, and up to four action buttons. onBindViewHolder fills the row from the OrderListBean at
 * that position and gives the row its own OrderGoodsListAdapter. It then picks the labels and
 * visibility of the buttons from the order status. A tap on the row opens OrderDetailsActivity for
 * that order id. A tap on a button passes the button's current label and the row position to the
 * OnClickLisenterCallBack registered through getPosition, so the receiver tells actions apart by
 * label text. Every tap first goes through ClickUtil.isFastClick, which can drop it.
 */
package com.jalnotor.yidastore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.mine.OrderDetailsActivity;
import com.jalnotor.yidastore.mine.bean.OrderListBean;
import com.jalnotor.yidastore.utils.ClickUtil;
import com.jalnotor.yidastore.widget.CommonItem;

public class OrderListAdapter extends BaseRecycleViewAdapter<OrderListBean> {

    /**
     * Holds only the goods adapter created by the latest bind; each row keeps its own through its
     * RecyclerView.
     */
    private OrderGoodsListAdapter adapter;
    /**
     * Must be registered through getPosition before any button is tapped, because the button
     * listeners call it directly.
     */
    private OnClickLisenterCallBack mCallBack;

    public OrderListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_order_all, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An empty list leaves the holder untouched.
        if (list.size()>0){
            ViewHolder viewHolder= (ViewHolder) holder;
            // The header shows the order id, for example id 1024 gives "订单号：1024". The price line
            // shows the shipping cost on the left and the original total on the right.
            viewHolder.itemOrder.titleTv.setText("订单号："+list.get(position).getId());
            viewHolder.itemPrice.titleTv.setText("运费："+list.get(position).getShippingPrice());
            viewHolder.itemPrice.rightText.setText("合计："+list.get(position).getOriginTotal());

            // A new goods adapter and layout manager are created on every bind, so a recycled row
            // never keeps the goods of the order it showed before.
            adapter = new OrderGoodsListAdapter(activity);
            viewHolder.rvGoods.setLayoutManager(new LinearLayoutManager(activity));
            viewHolder.rvGoods.setAdapter(adapter);
            adapter.setList(list.get(position).getOrdersItem());

            // Each branch sets the visibility of all four buttons, and the label of each button it
            // shows, because rows are recycled. Any status not listed leaves the label and buttons
            // as the previously bound order had them.
            switch (list.get(position).getStatus()){//status  1：待付款  2：待发货  3：待收货  4：交易成功  5：交易取消  8/11/12：已完成
                // Unpaid orders show cancel and pay buttons. A tap on the pay button sends the
                // label "确认付款" to the callback.
                case 1:
                    viewHolder.itemOrder.rightText.setText("待付款");
                    viewHolder.btDel.setText("取消订单");
                    viewHolder.btPay.setText("确认付款");
                    viewHolder.btPay.setVisibility(View.VISIBLE);
                    viewHolder.btDel.setVisibility(View.VISIBLE);
                    viewHolder.btSee.setVisibility(View.GONE);
                    viewHolder.btAfter.setVisibility(View.GONE);
                    break;
                case 2:
                    // After-sale button only when the order allows it
                    viewHolder.itemOrder.rightText.setText("待发货");
                    viewHolder.btAfter.setText("申请售后");
                    if (list.get(position).getIs_aftermarket() == 1) {
                        viewHolder.btAfter.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.btAfter.setVisibility(View.GONE);
                    }
                    // Only this branch sets the after-sale button's text color and background; the
                    // other branches leave whatever styling the recycled holder already carries.
                    viewHolder.btAfter.setTextColor(ContextCompat.getColor(activity, R.color.blue_16));
                    viewHolder.btAfter.setBackgroundResource(R.drawable.radius_stroke_blue);
                    viewHolder.btPay.setVisibility(View.GONE);
                    viewHolder.btSee.setVisibility(View.GONE);
                    viewHolder.btDel.setVisibility(View.GONE);
                    break;
                // btPay becomes "确认收货", and btSee is shown with the text it already has, because
                // nothing in this adapter sets btSee's label.
                case 3:
                    viewHolder.itemOrder.rightText.setText("待收货");
                    viewHolder.btPay.setText("确认收货");
                    viewHolder.btAfter.setVisibility(View.GONE);
                    viewHolder.btPay.setVisibility(View.VISIBLE);
                    viewHolder.btSee.setVisibility(View.VISIBLE);
                    viewHolder.btDel.setVisibility(View.GONE);
                    break;
                // Pay, see and delete buttons are all shown; the after-sale button appears only
                // when getIs_aftermarket() is 1.
                case 4:
                    viewHolder.itemOrder.rightText.setText("交易成功");
                    viewHolder.btPay.setText("去评价");
                    viewHolder.btDel.setText("删除订单");
                    if (list.get(position).getIs_aftermarket() == 1) {
                        viewHolder.btAfter.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.btAfter.setVisibility(View.GONE);
                    }
                    viewHolder.btPay.setVisibility(View.VISIBLE);
                    viewHolder.btSee.setVisibility(View.VISIBLE);
                    viewHolder.btDel.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    viewHolder.itemOrder.rightText.setText("交易取消");
                    viewHolder.btDel.setText("删除订单");
                    viewHolder.btDel.setVisibility(View.VISIBLE);
                    viewHolder.btAfter.setVisibility(View.GONE);
                    viewHolder.btPay.setVisibility(View.GONE);
                    viewHolder.btSee.setVisibility(View.GONE);
                    break;
                // Status 8 keeps the delete button visible, while 11 and 12 hide every button even
                // though they show the same "已完成" label.
                case 8:
                    viewHolder.itemOrder.rightText.setText("已完成");
                    viewHolder.btDel.setText("删除订单");
                    viewHolder.btDel.setVisibility(View.VISIBLE);
                    viewHolder.btAfter.setVisibility(View.GONE);
                    viewHolder.btPay.setVisibility(View.GONE);
                    viewHolder.btSee.setVisibility(View.GONE);
                    break;
                case 11:
                case 12:
                    viewHolder.itemOrder.rightText.setText("已完成");
                    viewHolder.btDel.setText("删除订单");
                    viewHolder.btDel.setVisibility(View.GONE);
                    viewHolder.btAfter.setVisibility(View.GONE);
                    viewHolder.btPay.setVisibility(View.GONE);
                    viewHolder.btSee.setVisibility(View.GONE);
                    break;
            }
            // The position is captured at bind time. The order id sent under extra key "id" is
            // read from the list when the tap happens.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("LLL", "点击");
                    if (ClickUtil.isFastClick()) {
                        Log.d("TAG", "onClick: 拦截连点");
                        return;
                    }
                    activity.startActivity(new Intent(activity,OrderDetailsActivity.class).putExtra("id",list.get(position).getId()));
                }
            });

            // Example: for status 1 a tap calls getPosition("确认付款", position), and for status 3
            // the same button sends "确认收货". The label is read at tap time, so it reflects this
            // holder's latest bind.
            viewHolder.btPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        Log.d("TAG", "onClick: 拦截连点");
                        return;
                    }
                    mCallBack.getPosition(viewHolder.btPay.getText().toString(),position);
                }
            });

            viewHolder.btAfter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        Log.d("TAG", "onClick: 拦截连点");
                        return;
                    }
                    mCallBack.getPosition(viewHolder.btAfter.getText().toString(),position);
                }
            });

            viewHolder.btSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        Log.d("TAG", "onClick: 拦截连点");
                        return;
                    }
                    mCallBack.getPosition(viewHolder.btSee.getText().toString(),position);
                }
            });

            // The delete button's label differs by status ("取消订单" for unpaid orders, "删除订单"
            // otherwise), so the callback receives either text.
            viewHolder.btDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        Log.d("TAG", "onClick: 拦截连点");
                        return;
                    }
                    mCallBack.getPosition(viewHolder.btDel.getText().toString(),position);
                }
            });
        }
    }

    /**
     * Registers the callback that the button listeners call with their label and row position; a
     * later call replaces the earlier one.
     */
    public void getPosition(OnClickLisenterCallBack onClickLisenterCallBack){
        this.mCallBack=onClickLisenterCallBack;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, which goes through
     * OrderListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order)
        CommonItem itemOrder;
        @BindView(R.id.rv_goods)
        RecyclerView rvGoods;
        @BindView(R.id.item_price)
        CommonItem itemPrice;
        @BindView(R.id.bt_del)
        Button btDel;
        @BindView(R.id.bt_see)
        Button btSee;
        @BindView(R.id.bt_after)
        Button btAfter;
        @BindView(R.id.bt_pay)
        Button btPay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * name is the tapped button's label text at tap time, and position is the adapter position
     * captured when the row was bound.
     */
    public interface OnClickLisenterCallBack{
        void getPosition(String name,int position);
    }
}
