/*
 * Shows the cart's goods rows and passes their taps outward. A check box tap goes through select,
 * which limits single mode to one row, notifies the AdapterLoader listener, reports when no row is
 * left selected and posts a ChangePriceAndNumBean event. Quantity buttons don't change the bean:
 * they hand the new number, kept between 1 and stock, to CarRecycleClickCallBack, and the owner
 * must update the data and rebind. Selection is read from each bean's isSelected and never written
 * here.
 */
package com.jalnotor.yidastore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.home.bean.ChangePriceAndNumBean;
import com.jalnotor.yidastore.home.bean.ShopCartBean;
import com.jalnotor.yidastore.utils.EventBusUtil;
import com.jalnotor.yidastore.utils.ToastUtils;
import com.zhy.http.okhttp.powerrecycle.AdapterLoader;
import com.zhy.http.okhttp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart's rows: check box, image, name, SKU, price and quantity -/+ (1 to the SKU's stock).
 */
public class ShoppingSelectAdapter extends RecyclerView.Adapter<ShoppingSelectAdapter.ViewHolder> {
    /**
     * The selectedMode value that makes select uncheck the other rows.
     */
    private static final int SINGLE_MODE = 1;

    private final Fragment fragment;
    /**
     * Starts empty, not null, so getItemCount works before setList.
     */
    private List<ShopCartBean.UpperShelfBean> list = new ArrayList<>();
    /** 1: one row at a time; 2: any number of rows. */
    private int selectedMode;
    /**
     * Read on every bind to show or hide the check boxes; change it through updateSelectMode so
     * the rows redraw.
     */
    private boolean selectMode;
    private AdapterLoader.OnItemSelectedListener selectedListener;
    private OnItemClickListener itemClickListener;
    /**
     * Must be set through getClickPosition before the picture, name, minus or plus is tapped,
     * because those handlers call it without a null check.
     */
    private CarRecycleClickCallBack callBack;

    public ShoppingSelectAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Unlike updateSelectMode this does not notify the RecyclerView, so the caller must trigger a
     * redraw after it.
     */
    public void setList(List<ShopCartBean.UpperShelfBean> list) {
        this.list = list;
    }

    /**
     * Until this is called selectedMode is 0, which is not SINGLE_MODE, so select then lets any
     * number of rows be chosen.
     */
    public void setSelectedMode(int mode) {
        selectedMode = mode;
    }

    /** Shows (true) or hides the rows' check boxes. */
    public void updateSelectMode(boolean isSelectMode) {
        selectMode = isSelectMode;
        notifyDataSetChanged();
    }

    public void setOnItemSelectListener(AdapterLoader.OnItemSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Stores the callback used by the picture, name, minus and plus taps; it returns nothing.
     */
    public void getClickPosition(CarRecycleClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Only attaches this adapter; the RecyclerView's layout manager is left to the caller.
     */
    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopCartBean.UpperShelfBean bean = list.get(position);
        GlideUtils.setUrl(fragment.getActivity(), holder.ivGoods, bean.getImgPath());
        holder.tvName.setText(bean.getProductName());
        holder.tvSku.setText(bean.getSkuName());
        holder.tvPrice.setText("¥" + bean.getPrice());
        // The quantity is turned into text first, because setText with an int would be read as a
        // string resource id.
        holder.tvNum.setText(bean.getQuantity() + "");
        holder.cbSelect.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.cbSelect.setChecked(bean.isSelected());
        // Every listener reads getAdapterPosition at tap time rather than using the bound
        // position, so it stays right if rows shift; isChecked is the state after the tap has
        // toggled the box.
        holder.cbSelect.setOnClickListener(v -> select(v, holder.getAdapterPosition(), holder.cbSelect.isChecked()));
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition(), bean);
            }
        });
        // One listener is shared by the picture and the name.
        View.OnClickListener details = v -> callBack.getPosition(holder.getAdapterPosition());
        holder.ivGoods.setOnClickListener(details);
        holder.tvName.setOnClickListener(details);
        // At quantity 1 nothing happens; at quantity 3 the callback is asked for 2.
        holder.tvMinus.setOnClickListener(v -> {
            if (bean.getQuantity() > 1) {
                callBack.getPositionDel(holder.getAdapterPosition(), bean.getQuantity() - 1);
            }
        });
        // The callback is asked for quantity + 1 only while below stock; at quantity 5 with stock
        // 5 a low-stock toast appears instead.
        holder.tvAdd.setOnClickListener(v -> {
            if (bean.getQuantity() < bean.getStock()) {
                callBack.getPositionAdd(holder.getAdapterPosition(), bean.getQuantity() + 1);
            } else {
                ToastUtils.showShort(v.getContext(), "库存不足");
            }
        });
    }

    /**
     * With no selection listener it returns at once, so not even the price event is posted.
     */
    private void select(View view, int position, boolean isChecked) {
        if (selectedListener == null) {
            return;
        }
        // In single mode, checking a row first reports every other selected row as deselected:
        // with row 0 selected, checking row 2 sends (0, false) and then (2, true).
        if (isChecked && selectedMode == SINGLE_MODE) {
            for (int i = 0; i < list.size(); i++) {
                if (i != position && list.get(i).isSelected()) {
                    selectedListener.onItemSelected(view, i, false);
                }
            }
        }
        selectedListener.onItemSelected(view, position, isChecked);
        // This scan runs after the listener call and relies on the listener having updated each
        // bean's isSelected; if no bean is selected, onNothingSelected fires.
        boolean any = false;
        for (ShopCartBean.UpperShelfBean bean : list) {
            any |= bean.isSelected();
        }
        if (!any) {
            selectedListener.onNothingSelected();
        }
        // Posted for every check box change that gets past the null check, including the change
        // that leaves nothing selected.
        EventBusUtil.post(new ChangePriceAndNumBean());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, ShopCartBean.UpperShelfBean data);
    }

    /** A row's goods opened (getPosition), or its quantity set to num by + or -. */
    public interface CarRecycleClickCallBack {
        void getPosition(int position);

        void getPositionAdd(int position, int num);

        void getPositionDel(int position, int num);
    }

    /**
     * Caches the row's views once so binding doesn't search the layout each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox cbSelect;
        final ImageView ivGoods;
        final TextView tvName;
        final TextView tvSku;
        final TextView tvPrice;
        final TextView tvMinus;
        final TextView tvNum;
        final TextView tvAdd;

        ViewHolder(View view) {
            super(view);
            cbSelect = view.findViewById(R.id.cb_select);
            ivGoods = view.findViewById(R.id.iv_goods);
            tvName = view.findViewById(R.id.tv_goods_name);
            tvSku = view.findViewById(R.id.tv_goods_sku);
            tvPrice = view.findViewById(R.id.tv_goods_price);
            tvMinus = view.findViewById(R.id.tv_minus);
            tvNum = view.findViewById(R.id.tv_goods_num);
            tvAdd = view.findViewById(R.id.tv_add);
        }
    }
}
