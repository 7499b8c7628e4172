/*
 * Binds the OrderAfterFragment2 layout's views into the fragment's fields and sends clicks on
 * bt_go to its onViewClicked method. The constructor looks up each view by id in source and fails
 * if one is missing or of the wrong type. unbind undoes both the field assignments and the click
 * listener, and may run only once per binding.
 */
package com.jalnotor.yidastore.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderAfterFragment2_ViewBinding implements Unbinder {
  private OrderAfterFragment2 target;

  private View view2131230858;

  public OrderAfterFragment2_ViewBinding(final OrderAfterFragment2 target, View source) {
    this.target = target;

    View view;
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", SmartRefreshLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_go, "field 'btGo' and method 'onViewClicked'");
    target.btGo = Utils.castView(view, R.id.bt_go, "field 'btGo'", Button.class);
    view2131230858 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so fast double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderAfterFragment2 target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.srlView = null;
    target.ivNull = null;
    target.tvView = null;
    target.btGo = null;
    target.rlNull = null;

    // Removing the listener releases the anonymous class, which holds a reference to the fragment.
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
  }
}
