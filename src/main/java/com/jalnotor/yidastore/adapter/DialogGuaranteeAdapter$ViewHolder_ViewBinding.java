/*
 * Binds the title and content text views of a DialogGuaranteeAdapter.ViewHolder from the row view,
 * and nulls them on unbind. A lookup throws if either id is missing from the layout or has another
 * view type. A second unbind throws IllegalStateException because the target is cleared first.
 */
package com.jalnotor.yidastore.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class DialogGuaranteeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogGuaranteeAdapter.ViewHolder target;

  public DialogGuaranteeAdapter$ViewHolder_ViewBinding(DialogGuaranteeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogGuaranteeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvContext = null;
  }
}
