/*
 * Looks up the six views a DialogPromotionAdapter.ViewHolder needs in the row view, stores them on
 * the holder, then nulls them in unbind. Unbind empties the held target before clearing the
 * fields, so a second call throws IllegalStateException.
 */
package com.jalnotor.yidastore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class DialogPromotionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogPromotionAdapter.ViewHolder target;

  public DialogPromotionAdapter$ViewHolder_ViewBinding(DialogPromotionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Any missing id or mismatched type throws here, so the row layout must contain all six views.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvUsedDate = Utils.findRequiredViewAsType(source, R.id.tv_used_date, "field 'tvUsedDate'", TextView.class);
    // bt_used is bound as a TextView, so the view under that id need only be a TextView or a
    // subclass of it, such as Button.
    target.btUsed = Utils.findRequiredViewAsType(source, R.id.bt_used, "field 'btUsed'", TextView.class);
    target.ivOver = Utils.findRequiredViewAsType(source, R.id.iv_over, "field 'ivOver'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogPromotionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvUsed = null;
    target.tvHint = null;
    target.tvUsedDate = null;
    target.btUsed = null;
    target.ivOver = null;
  }
}
