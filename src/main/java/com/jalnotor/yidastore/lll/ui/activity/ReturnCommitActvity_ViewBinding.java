/*
 * Binds seven views of the refund confirmation screen, six text views and one recycler, by id into
 * `ReturnCommitActvity`'s fields. It wires no click listeners, so `unbind` only clears the fields
 * and the target, and it throws if called twice.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class ReturnCommitActvity_ViewBinding implements Unbinder {
  private ReturnCommitActvity target;

  public ReturnCommitActvity_ViewBinding(ReturnCommitActvity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnCommitActvity_ViewBinding(ReturnCommitActvity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to match the given class, otherwise
    // binding fails with the quoted field name.
    target.rcTv = Utils.findRequiredViewAsType(source, R.id.rc_tv, "field 'rcTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderIphone = Utils.findRequiredViewAsType(source, R.id.tv_order_iphone, "field 'tvOrderIphone'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnCommitActvity target = this.target;
    // Clearing `target` right after this check marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcTv = null;
    target.recyclerView = null;
    target.tvCause = null;
    target.tvMoney1 = null;
    target.tvOrderDate = null;
    target.tvOrderId = null;
    target.tvOrderIphone = null;
  }
}
