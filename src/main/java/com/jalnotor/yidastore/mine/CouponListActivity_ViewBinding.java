/*
 * Connects CouponListActivity's view fields to the views in its layout, and sends clicks on both
 * the back button and the coupon-center row to the same onViewClicked method, which tells them
 * apart by view id. The constructor throws if any required id is missing. The unbind method clears
 * all five fields and both click listeners. It works only once, because the target is cleared
 * first and a second call throws IllegalStateException.
 */
package com.jalnotor.yidastore.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponListActivity_ViewBinding implements Unbinder {
  private CouponListActivity target;

  private View ivBackView;

  /**
   * The coupon-center row is kept, like the back button, so that unbind can detach its listener.
   */
  private View itemCouponView;

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.magView = Utils.findRequiredViewAsType(source, R.id.mag_view, "field 'magView'", MagicIndicator.class);
    // The row gets the same debouncing listener as the back button, so a quick double tap starts
    // CouponCenterActivity only once.
    view = Utils.findRequiredView(source, R.id.item_coupon, "field 'itemCoupon' and method 'onViewClicked'");
    target.itemCoupon = Utils.castView(view, R.id.item_coupon, "field 'itemCoupon'", RelativeLayout.class);
    itemCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.magView = null;
    target.itemCoupon = null;
    target.vPager = null;

    // Both stored views lose their listeners, so neither can call onViewClicked on an unbound
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    itemCouponView.setOnClickListener(null);
    itemCouponView = null;
  }
}
