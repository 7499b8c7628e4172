/*
 * Connects a ReturnGoodsActvity's views, found under a root view, to the activity's fields, and
 * sends clicks on three of them to the activity's onViewClicked(View). The clicked view is passed
 * along so that one handler can tell the code row and the two text buttons apart. The constructor
 * fills the fields. unbind() undoes this: it nulls the fields, then detaches each listener through
 * a private copy of its view, and a second call throws.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class ReturnGoodsActvity_ViewBinding implements Unbinder {
  private ReturnGoodsActvity target;

  private View viewRaLlCode;

  private View viewRgTvC;

  private View viewRgTvT;

  public ReturnGoodsActvity_ViewBinding(ReturnGoodsActvity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnGoodsActvity_ViewBinding(final ReturnGoodsActvity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout. The
    // quoted text only names the field in that error message.
    target.rgLl = Utils.findRequiredViewAsType(source, R.id.rg_ll, "field 'rgLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ra_ll_code, "field 'raLlCode' and method 'onViewClicked'");
    target.raLlCode = Utils.castView(view, R.id.ra_ll_code, "field 'raLlCode'", LinearLayout.class);
    // A private copy is kept because unbind() nulls target.raLlCode before it removes this
    // listener.
    viewRaLlCode = view;
    // The ButterKnife debouncing listener drops rapid repeat clicks, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_tv_c, "field 'rgTvC' and method 'onViewClicked'");
    target.rgTvC = Utils.castView(view, R.id.rg_tv_c, "field 'rgTvC'", TextView.class);
    viewRgTvC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_tv_t, "field 'rgTvT' and method 'onViewClicked'");
    target.rgTvT = Utils.castView(view, R.id.rg_tv_t, "field 'rgTvT'", TextView.class);
    viewRgTvT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rgTvDetails = Utils.findRequiredViewAsType(source, R.id.rg_tv_details, "field 'rgTvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsActvity target = this.target;
    // The target is read into a local and the field is cleared first, so a second unbind() hits
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgLl = null;
    target.raLlCode = null;
    target.rgTvC = null;
    target.rgTvT = null;
    target.rgTvDetails = null;

    // Listeners are removed through the saved views, because the target's fields were already
    // nulled above.
    viewRaLlCode.setOnClickListener(null);
    viewRaLlCode = null;
    viewRgTvC.setOnClickListener(null);
    viewRgTvC = null;
    viewRgTvT.setOnClickListener(null);
    viewRgTvT = null;
  }
}
