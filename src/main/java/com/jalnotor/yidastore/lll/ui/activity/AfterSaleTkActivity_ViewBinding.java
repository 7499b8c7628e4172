/*
 * Connects an after-sale refund activity's fields and clicks to its inflated views. The
 * constructor looks up each view by id under a root view, stores it in the activity's field, and
 * hands debounced clicks on the row and the submit button to the activity's `onViewClicked(View)`.
 * `unbind` reverses all of this: it clears the fields, detaches both listeners and drops the
 * target, so a second call throws. The one-argument constructor searches the window's decor view,
 * so the content view must already be set.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class AfterSaleTkActivity_ViewBinding implements Unbinder {
  private AfterSaleTkActivity target;

  /**
   * Kept only so `unbind` can detach the listener it set on this view.
   */
  private View aftersaletkRlClickView;

  private View submitBtnClickView;

  public AfterSaleTkActivity_ViewBinding(AfterSaleTkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleTkActivity_ViewBinding(final AfterSaleTkActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.aftersaletk_recycler, "field 'recycler'", RecyclerView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.aftersaletk_rv, "field 'rvView'", RecyclerView.class);
    target.aftersaletkTvPrice = Utils.findRequiredViewAsType(source, R.id.aftersaletk_tv_price, "field 'aftersaletkTvPrice'", TextView.class);
    target.aftersaletkTv = Utils.findRequiredViewAsType(source, R.id.aftersaletk_tv, "field 'aftersaletkTv'", TextView.class);
    target.aftersaletkEt = Utils.findRequiredViewAsType(source, R.id.aftersaletk_et, "field 'aftersaletkEt'", EditText.class);
    // One lookup serves both the field and the click handler, so the message names both for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.aftersaletk_rl, "field 'aftersaletkRl' and method 'onViewClicked'");
    target.aftersaletkRl = Utils.castView(view, R.id.aftersaletk_rl, "field 'aftersaletkRl'", RelativeLayout.class);
    aftersaletkRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed on so the activity can tell the row from the submit button, which
        // shares this handler.
        target.onViewClicked(v);
      }
    });
    target.aftersaletkRlTv = Utils.findRequiredViewAsType(source, R.id.aftersaletk_rl_tv, "field 'aftersaletkRlTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    submitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleTkActivity target = this.target;
    // `target` doubles as a bound flag: it is nulled right after this check, so unbinding twice
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.rvView = null;
    target.aftersaletkTvPrice = null;
    target.aftersaletkTv = null;
    target.aftersaletkEt = null;
    target.aftersaletkRl = null;
    target.aftersaletkRlTv = null;

    // Listeners are removed so the views no longer hold handlers that capture the activity.
    aftersaletkRlClickView.setOnClickListener(null);
    aftersaletkRlClickView = null;
    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
  }
}
