/*
 * Connects a ReturnRevokeActvity's history row and five text views to its fields, and sends taps
 * on the history row to the no-argument onViewClicked(). The row's view is kept privately, so
 * unbind() can detach the listener after the fields are nulled. Calling unbind() a second time
 * throws an IllegalStateException.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.widget.CommonItem;

public class ReturnRevokeActvity_ViewBinding implements Unbinder {
  private ReturnRevokeActvity target;

  private View viewRlHistory;

  public ReturnRevokeActvity_ViewBinding(ReturnRevokeActvity target) {
    // Lookups search the window's decor view, so the content view must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnRevokeActvity_ViewBinding(final ReturnRevokeActvity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_history, "field 'rlHistory' and method 'onViewClicked'");
    // castView throws if the view found under rl_history is not a CommonItem.
    target.rlHistory = Utils.castView(view, R.id.rl_history, "field 'rlHistory'", CommonItem.class);
    viewRlHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rrTv = Utils.findRequiredViewAsType(source, R.id.rr_tv, "field 'rrTv'", TextView.class);
    target.rrTv2 = Utils.findRequiredViewAsType(source, R.id.rr_tv2, "field 'rrTv2'", TextView.class);
    target.rrTv3 = Utils.findRequiredViewAsType(source, R.id.rr_tv3, "field 'rrTv3'", TextView.class);
    target.rrTv4 = Utils.findRequiredViewAsType(source, R.id.rr_tv4, "field 'rrTv4'", TextView.class);
    target.rrTv5 = Utils.findRequiredViewAsType(source, R.id.rr_tv5, "field 'rrTv5'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnRevokeActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, the check above makes any later unbind() fail.
    this.target = null;

    target.rlHistory = null;
    target.rrTv = null;
    target.rrTv2 = null;
    target.rrTv3 = null;
    target.rrTv4 = null;
    target.rrTv5 = null;

    // The listener is removed through the saved view, because target.rlHistory is already null at
    // this point.
    viewRlHistory.setOnClickListener(null);
    viewRlHistory = null;
  }
}
