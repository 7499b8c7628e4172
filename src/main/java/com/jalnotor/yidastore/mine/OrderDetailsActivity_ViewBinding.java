/*
 * Binds the views of the order details screen to fields of an OrderDetailsActivity, connects its
 * clickable views to the activity's onViewClicked methods, and undoes both in unbind. The
 * constructor finds each id under a source view, casts it to the field's type and stores it on the
 * activity. For the six clickable views it also keeps the view in a field of its own, so unbind
 * can later remove the listener. The back icon calls the no-argument onViewClicked, while the pay
 * row and the four buttons pass the clicked view, so the activity tells them apart by id.
 */
package com.jalnotor.yidastore.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.widget.CommonItem;

/**
 * Holds the bound activity until unbind clears it; a null target means the bindings were already
 * released.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    /**
     * Each clickable view is kept here only so unbind can detach the listener set on it; views
     * without a listener need no field.
     */
    private View view7f080172;
    private View view7f080261;
    private View view7f080086;
    private View view7f080090;
    private View view7f080081;
    private View view7f08008e;

    /**
     * Searches from the window's decor view, so the layout must already be in the window, or the
     * required lookups below fail.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing under source, and the description string
        // names the field and method in that error; castView throws if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080172 = view;
        // DebouncingOnClickListener holds back repeat taps that arrive before the current click
        // has been handled, so a quick double tap runs doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Views without a listener are found and cast in one step and are stored only on the
        // activity.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvItemNext = Utils.findRequiredViewAsType(source, R.id.tv_item_next, "field 'tvItemNext'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.leftTitle = Utils.findRequiredViewAsType(source, R.id.left_title, "field 'leftTitle'", RelativeLayout.class);
        target.imgItemNext = Utils.findRequiredViewAsType(source, R.id.img_item_next, "field 'imgItemNext'", ImageView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.ivDivider = Utils.findRequiredViewAsType(source, R.id.iv_divider, "field 'ivDivider'", ImageView.class);
        target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", CommonItem.class);
        target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", CommonItem.class);
        // The pay row is a CommonItem; like the four buttons below, its click passes the view on
        // so onViewClicked can branch on its id.
        view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onViewClicked'");
        target.rlPay = Utils.castView(view, R.id.rl_pay, "field 'rlPay'", CommonItem.class);
        view7f080261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.rlInfor = Utils.findRequiredViewAsType(source, R.id.rl_infor, "field 'rlInfor'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onViewClicked'");
        target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", Button.class);
        view7f080086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_see, "field 'btSee' and method 'onViewClicked'");
        target.btSee = Utils.castView(view, R.id.bt_see, "field 'btSee'", Button.class);
        view7f080090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_after, "field 'btAfter' and method 'onViewClicked'");
        target.btAfter = Utils.castView(view, R.id.bt_after, "field 'btAfter'", Button.class);
        view7f080081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
        target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
        view7f08008e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is reset, so the activity holds no view references after unbind.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvState = null;
        target.tvMoney = null;
        target.rlState = null;
        target.ivLeft = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvItemNext = null;
        target.tvAddress = null;
        target.leftTitle = null;
        target.imgItemNext = null;
        target.rlAddress = null;
        target.ivDivider = null;
        target.rvShop = null;
        target.rlPrice = null;
        target.rlMoney = null;
        target.rlPay = null;
        target.tvOrderId = null;
        target.tvOrderDate = null;
        target.rlInfor = null;
        target.btDel = null;
        target.btSee = null;
        target.btAfter = null;
        target.btPay = null;

        // Removing each listener drops the anonymous class, which captured the final target and
        // would otherwise keep the activity reachable from the view.
        view7f080172.setOnClickListener(null);
        view7f080172 = null;
        view7f080261.setOnClickListener(null);
        view7f080261 = null;
        view7f080086.setOnClickListener(null);
        view7f080086 = null;
        view7f080090.setOnClickListener(null);
        view7f080090 = null;
        view7f080081.setOnClickListener(null);
        view7f080081 = null;
        view7f08008e.setOnClickListener(null);
        view7f08008e = null;
    }
}
