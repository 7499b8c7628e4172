/*
 * Binds AfterSaleDialog to its views by id: it fills the list and the two text fields, and sends
 * clicks on both text views to onViewClicked. unbind clears the fields and listeners, and can only
 * run once.
 */
package com.jalnotor.yidastore.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class AfterSaleDialog_ViewBinding implements Unbinder {
  private AfterSaleDialog target;

  private View asDlTvView;

  private View asDlTv2View;

  @UiThread
  public AfterSaleDialog_ViewBinding(AfterSaleDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDialog_ViewBinding(final AfterSaleDialog target, View source) {
    this.target = target;

    View view;
    target.asDlLv = Utils.findRequiredViewAsType(source, R.id.as_dl_lv, "field 'asDlLv'", ListView.class);
    // findRequiredView throws if the id is missing. The view is kept so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.as_dl_tv, "field 'asDlTv' and method 'onViewClicked'");
    target.asDlTv = Utils.castView(view, R.id.as_dl_tv, "field 'asDlTv'", TextView.class);
    asDlTvView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // cannot confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.as_dl_tv2, "field 'asDlTv2' and method 'onViewClicked'");
    target.asDlTv2 = Utils.castView(view, R.id.as_dl_tv2, "field 'asDlTv2'", TextView.class);
    asDlTv2View = view;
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
    AfterSaleDialog target = this.target;
    // target set to null marks the binding as cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asDlLv = null;
    target.asDlTv = null;
    target.asDlTv2 = null;

    // Removing the listeners stops the views from keeping the dialog alive through the anonymous
    // classes.
    asDlTvView.setOnClickListener(null);
    asDlTvView = null;
    asDlTv2View.setOnClickListener(null);
    asDlTv2View = null;
  }
}
