/*
 * Lists the order items of an after-sale request, one row each, from an OrderDetailsBean item list
 * handed in by the caller. Each row shows the item's image, name, price to two decimals and
 * quantity. Rows reuse the ViewHolder of AfterSaleTkFragmetRecyclerAdapter, so they depend on that
 * holder's ivImg, tvName, tvPrice and tvNum views.
 */
package com.jalnotor.yidastore.lll.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.mine.bean.OrderDetailsBean;
import com.zhy.http.okhttp.utils.GlideUtils;

import java.util.List;

/**
 * The goods of an after-sale request: picture, name, price and quantity of each order item.
 */
public class AfterSaleTkRecyclerAdapter extends RecyclerView.Adapter<AfterSaleTkFragmetRecyclerAdapter.ViewHolder> {
    private final Activity activity;
    private final List<OrderDetailsBean.OrdersItemBean> list;

    public AfterSaleTkRecyclerAdapter(Activity activity, List<OrderDetailsBean.OrdersItemBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public AfterSaleTkFragmetRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_after_goods into the other adapter's holder. That layout must contain
        // every view the holder looks up.
        return new AfterSaleTkFragmetRecyclerAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_after_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AfterSaleTkFragmetRecyclerAdapter.ViewHolder holder, int position) {
        OrderDetailsBean.OrdersItemBean bean = list.get(position);
        GlideUtils.setUrl(activity, holder.ivImg, bean.getImgPath());
        holder.tvName.setText(bean.getProductName());
        // For example, 12.5 shows as "¥12.50". The format uses the default locale, so the decimal
        // separator follows the device setting.
        holder.tvPrice.setText("¥" + String.format("%.2f", bean.getSalePrice()));
        // A quantity of 2 shows as "x2".
        holder.tvNum.setText("x" + bean.getQuantity());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
