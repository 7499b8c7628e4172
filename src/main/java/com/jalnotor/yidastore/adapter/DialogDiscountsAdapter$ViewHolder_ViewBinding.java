/*
 * Fills the six view fields of a DialogDiscountsAdapter.ViewHolder from the row view passed in,
 * and clears them again on unbind. The constructor does every lookup at once. Unbind empties the
 * held target before nulling the fields, so it can run only once per binding.
 */
package com.jalnotor.yidastore.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class DialogDiscountsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogDiscountsAdapter.ViewHolder target;

  public DialogDiscountsAdapter$ViewHolder_ViewBinding(DialogDiscountsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that id or holds a view
    // of another type, so the item layout must contain all six views.
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvUsedDate = Utils.findRequiredViewAsType(source, R.id.tv_used_date, "field 'tvUsedDate'", TextView.class);
    target.ivOver = Utils.findRequiredViewAsType(source, R.id.iv_over, "field 'ivOver'", ImageView.class);
    target.btTake = Utils.findRequiredViewAsType(source, R.id.bt_take, "field 'btTake'", Button.class);
  }

  @Override
  public void unbind() {
    DialogDiscountsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponName = null;
    target.tvPrice = null;
    target.tvHint = null;
    target.tvUsedDate = null;
    target.ivOver = null;
    target.btTake = null;
  }
}
