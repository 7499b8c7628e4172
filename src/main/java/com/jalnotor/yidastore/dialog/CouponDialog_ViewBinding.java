/*
 * Binds CouponDialog's title, list, close icon, empty-state image and confirm text by id. Clicks
 * on the close icon and the confirm text go to onViewClicked through debouncing listeners. unbind
 * nulls every bound field and detaches both listeners, and throws if it is called a second time.
 */
package com.jalnotor.yidastore.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  private View ivCloseView;

  private View rvOkView;

  @UiThread
  public CouponDialog_ViewBinding(CouponDialog target) {
    // Looks up views under the window's decor view, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDialog_ViewBinding(final CouponDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, so the layout
    // must contain every one of these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Only the two clickable views are kept in fields, because unbind has to remove their
    // listeners.
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_ok, "field 'rvOk' and method 'onViewClicked'");
    target.rvOk = Utils.castView(view, R.id.rv_ok, "field 'rvOk'", TextView.class);
    rvOkView = view;
    // The debounced listener ignores a second quick tap, so the coupon cannot be applied twice
    // before dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDialog target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvCoupon = null;
    target.ivClose = null;
    target.ivNull = null;
    target.rvOk = null;

    // Detaching the listeners drops their references to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rvOkView.setOnClickListener(null);
    rvOkView = null;
  }
}
