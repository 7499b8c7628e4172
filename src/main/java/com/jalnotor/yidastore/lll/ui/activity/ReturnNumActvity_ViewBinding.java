/*
 * Connects a ReturnNumActvity's four input and counter views to its fields, and sends clicks on
 * the confirm text to its no-argument onViewClicked(). The confirm view is also kept privately, so
 * unbind() can detach its listener after the target's fields are nulled. A second call to unbind()
 * throws.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class ReturnNumActvity_ViewBinding implements Unbinder {
  private ReturnNumActvity target;

  private View viewRnTvQr;

  public ReturnNumActvity_ViewBinding(ReturnNumActvity target) {
    // The decor view is the lookup root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnNumActvity_ViewBinding(final ReturnNumActvity target, View source) {
    this.target = target;

    View view;
    target.rnK = Utils.findRequiredViewAsType(source, R.id.rn_k, "field 'rnK'", EditText.class);
    target.rnEtN = Utils.findRequiredViewAsType(source, R.id.rn_et_n, "field 'rnEtN'", EditText.class);
    target.rnTv = Utils.findRequiredViewAsType(source, R.id.rn_tv, "field 'rnTv'", TextView.class);
    target.rnEt = Utils.findRequiredViewAsType(source, R.id.rn_et, "field 'rnEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rn_tv_qr, "field 'rnTvQr' and method 'onViewClicked'");
    target.rnTvQr = Utils.castView(view, R.id.rn_tv_qr, "field 'rnTvQr'", TextView.class);
    viewRnTvQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the handler takes no arguments and there is
        // only one clickable view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnNumActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, which is what makes a repeated unbind() throw
    // above.
    this.target = null;

    target.rnK = null;
    target.rnEtN = null;
    target.rnTv = null;
    target.rnEt = null;
    target.rnTvQr = null;

    viewRnTvQr.setOnClickListener(null);
    viewRnTvQr = null;
  }
}
