/*
 * Binds the point text view and checkbox of a DialogPointAdapter.ViewHolder from the row view, and
 * nulls both on unbind. A missing id or a wrong view type throws during construction. Unbind may
 * be called once only, since a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package com.jalnotor.yidastore.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class DialogPointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogPointAdapter.ViewHolder target;

  public DialogPointAdapter$ViewHolder_ViewBinding(DialogPointAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemPoint = Utils.findRequiredViewAsType(source, R.id.tv_item_point, "field 'tvItemPoint'", TextView.class);
    target.cbItemPoint = Utils.findRequiredViewAsType(source, R.id.cb_item_point, "field 'cbItemPoint'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DialogPointAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemPoint = null;
    target.cbItemPoint = null;
  }
}
