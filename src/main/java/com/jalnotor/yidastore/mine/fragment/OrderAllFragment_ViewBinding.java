/*
 * Binds an OrderAllFragment's layout views to its fields and sends clicks on the bt_go button to
 * the fragment's onViewClicked. The constructor finds each required view in the source view,
 * assigns it to the target, and keeps the button so unbind can detach its listener later. unbind
 * clears the target's view fields and that listener. It works once per binding: a second call
 * throws IllegalStateException because the target reference is already null.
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

public class OrderAllFragment_ViewBinding implements Unbinder {
  private OrderAllFragment target;

  /**
   * Holds the bt_go view so unbind can still remove its click listener after the target's btGo
   * field has been cleared.
   */
  private View view2131230858;

  public OrderAllFragment_ViewBinding(final OrderAllFragment target, View source) {
    this.target = target;

    View view;
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", SmartRefreshLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_go, "field 'btGo' and method 'onViewClicked'");
    target.btGo = Utils.castView(view, R.id.bt_go, "field 'btGo'", Button.class);
    view2131230858 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so one burst of clicks runs
    // onViewClicked only once.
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
    OrderAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.srlView = null;
    target.ivNull = null;
    target.tvView = null;
    target.btGo = null;
    target.rlNull = null;

    view2131230858.setOnClickListener(null);
    view2131230858 = null;
  }
}
