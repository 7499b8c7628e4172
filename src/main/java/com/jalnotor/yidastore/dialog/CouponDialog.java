/*
 * Coupon picker for ShopOrderActivity. The given bonus list is shown in a RecyclerView, or an
 * empty-state image if the list is empty. selectId tracks the chosen coupon as a string id, and
 * the adapter highlights it. Confirming looks the id up in the list and pushes the label and
 * amounts back into the activity. Closing resets the coupon to none and the discount to "0", "0".
 */
package com.jalnotor.yidastore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.adapter.DialogCouponAdapter;
import com.jalnotor.yidastore.shop.ShopOrderActivity;
import com.jalnotor.yidastore.shop.bean.ConfigShoOrderBean;
import com.jalnotor.yidastore.utils.SpacesItemDecoration;
import com.zhy.http.okhttp.net.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.iv_null)
    ImageView ivNull;

    private ShopOrderActivity activity;
    private DialogCouponAdapter adapter;
    private List<ConfigShoOrderBean.BonusListBean> list = new ArrayList<>();

    @BindView(R.id.rv_ok)
    TextView rvOk;

    /**
     * An empty string means no coupon is chosen. Otherwise it holds a coupon id turned into a
     * string, the same form the lookups compare against.
     */
    private String selectId;

    protected CouponDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CouponDialog(ShopOrderActivity activity, List<ConfigShoOrderBean.BonusListBean> list) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.list = list;
        selectId = "";
    }

    public CouponDialog(ShopOrderActivity activity, List<ConfigShoOrderBean.BonusListBean> list, String id) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.list = list;
        this.selectId = id;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        ButterKnife.bind(this);
        // An empty list shows only ivNull and hides both the list and the confirm button, so no
        // selection can happen.
        if (list.size() > 0) {
            ivNull.setVisibility(View.GONE);
            rvCoupon.setVisibility(View.VISIBLE);
            rvOk.setVisibility(View.VISIBLE);

            adapter = new DialogCouponAdapter(activity, list, selectId);
            rvCoupon.addItemDecoration(new SpacesItemDecoration(activity, 0, 0, 0, 15, 0));
            rvCoupon.setLayoutManager(new FullyLinearLayoutManager(activity));
            rvCoupon.setAdapter(adapter);
            //item 点击
            adapter.setOnItemClickListener(new DialogCouponAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, long id) {
                    // The id is turned into a string here to match selectId's format, and the
                    // adapter redraws to move the highlight.
                    selectId = list.get(position).getId() + "";
                    adapter.setSelectId(selectId);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            ivNull.setVisibility(View.VISIBLE);
            rvCoupon.setVisibility(View.GONE);
            rvOk.setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.iv_close, R.id.rv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Keeps the no-coupon label if the activity already shows it, otherwise blanks the
                // label. Either way the coupon bean is null.
                if (activity.rlCoupon.rightText.getText().toString().equals("无可用优惠券")) {
                    activity.setCouponData("无可用优惠券", null);
                } else {
                    activity.setCouponData("", null);
                }
                // Sends zero amounts, so the order price is worked out with no discount.
                activity.resultPrice2("0", "0");

                dismiss();
                break;

            case R.id.rv_ok:
                // Confirming with nothing chosen shows a toast and leaves the dialog open.
                if (selectId.equals("")) {
                    Toast.makeText(activity, "请选择优惠券", Toast.LENGTH_SHORT).show();
                    return;
                }
                ConfigShoOrderBean.BonusListBean couponBean = null;
                // No break, so if two coupons share an id the last one wins.
                for (int i = 0; i < list.size(); i++) {
                    if (selectId.equals(list.get(i).getId() + "")) {
                        couponBean = list.get(i);
                    }
                }
                // If the id matches no coupon in the list, the dialog stays open and nothing is
                // sent.
                if (couponBean == null) return;
                // The label wraps the bonus amount, so an amount of "10" gives "优惠10元".
                activity.setCouponData("优惠" + couponBean.getBonus_amount() + "元", couponBean);
                activity.resultPrice2(couponBean.getBonus_amount(), couponBean.getMin_goods_amount());
                dismiss();
                break;
        }
    }
}
