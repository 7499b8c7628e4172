/*
 * Connects ShopOrderActivity to its layout. Each view is looked up by id and cast to its field's
 * type, and the seven tappable ones share one debouncing listener that forwards to onViewClicked.
 * Each tappable view is also kept in a field of this class, so unbind can detach its listener
 * after clearing the activity's fields. unbind may run only once; a second call throws.
 */
package com.jalnotor.yidastore.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.widget.CommonItem;

/**
 * Binds ShopOrderActivity's views; back, address, add-address, coupon, points, payment and submit
 * call onViewClicked.
 */
public class ShopOrderActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings were already cleared.
   */
  private ShopOrderActivity target;

  /**
   * This field and the six after it hold the tappable views only so unbind can remove their
   * listeners.
   */
  private View ivBackView;

  private View rlAddressView;

  private View rlCouponView;

  private View rlPayView;

  private View btSubmitView;

  private View rlItemView;

  private View rlIntegralView;

  @UiThread
  public ShopOrderActivity_ViewBinding(ShopOrderActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderActivity_ViewBinding(final ShopOrderActivity target, View source) {
    this.target = target;

    View view;
    // One listener instance serves all seven views. The clicked view arrives as p0, so
    // onViewClicked must tell them apart by the view itself.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor's final parameter, captured once, not this binding's
        // field.
        target.onViewClicked(p0);
      }
    };
    // Bound in line order. A missing id or a wrong type makes Utils throw an IllegalStateException
    // naming the field, and later fields stay unset.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(click);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    // The coupon, payment and points rows are cast to CommonItem, so the layout must use that
    // widget for those ids.
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", CommonItem.class);
    rlCouponView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onViewClicked'");
    target.rlPay = Utils.castView(view, R.id.rl_pay, "field 'rlPay'", CommonItem.class);
    rlPayView = view;
    view.setOnClickListener(click);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(click);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_item, "field 'rlItem' and method 'onViewClicked'");
    target.rlItem = Utils.castView(view, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    rlItemView = view;
    view.setOnClickListener(click);
    target.tvShopingprice = Utils.findRequiredViewAsType(source, R.id.tv_shopingprice, "field 'tvShopingprice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_integral, "field 'rlIntegral' and method 'onViewClicked'");
    target.rlIntegral = Utils.castView(view, R.id.rl_integral, "field 'rlIntegral'", CommonItem.class);
    rlIntegralView = view;
    view.setOnClickListener(click);
    target.tvNoPoint = Utils.findRequiredViewAsType(source, R.id.tv_nopoint, "field 'tvNoPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields keeps the activity from holding its views after unbinding.
    target.tvTitle = null;
    target.ivBack = null;
    target.rlAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rvShop = null;
    target.rlCoupon = null;
    target.rlPay = null;
    target.tvPrice = null;
    target.btSubmit = null;
    target.rlAll = null;
    target.rlItem = null;
    target.tvShopingprice = null;
    target.tvAllPrice = null;
    target.rlIntegral = null;
    target.tvNoPoint = null;

    // Each view drops the shared listener, which holds the activity, and its field is then
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    rlPayView.setOnClickListener(null);
    rlPayView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    rlItemView.setOnClickListener(null);
    rlItemView = null;
    rlIntegralView.setOnClickListener(null);
    rlIntegralView = null;
  }
}
