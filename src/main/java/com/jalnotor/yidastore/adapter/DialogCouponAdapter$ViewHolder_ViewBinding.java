/*
 * Attaches the five view fields of a DialogCouponAdapter row holder to views looked up by id and
 * nulls them on unbind; ButterKnife.bind finds this class by the holder's binary name with
 * "_ViewBinding" appended.
 */
package com.jalnotor.yidastore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class DialogCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogCouponAdapter.ViewHolder target;

  public DialogCouponAdapter$ViewHolder_ViewBinding(DialogCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvUsedDate = Utils.findRequiredViewAsType(source, R.id.tv_used_date, "field 'tvUsedDate'", TextView.class);
    // bt_used must be an ImageView in item_coupon, because the lookup checks the type and throws
    // otherwise.
    target.btUsed = Utils.findRequiredViewAsType(source, R.id.bt_used, "field 'btUsed'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogCouponAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvUsed = null;
    target.tvHint = null;
    target.tvUsedDate = null;
    target.btUsed = null;
  }
}
