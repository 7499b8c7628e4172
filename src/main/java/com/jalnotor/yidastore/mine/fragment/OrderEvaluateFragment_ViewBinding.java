/*
 * Binds the fragment's views by id, failing with a descriptive error if a required view is missing
 * or of the wrong type, and wires bt_go to onViewClicked through a debouncing listener. unbind
 * clears every bound field and that click listener, and it nulls target first, so a second call
 * throws IllegalStateException.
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

public class OrderEvaluateFragment_ViewBinding implements Unbinder {
  private OrderEvaluateFragment target;

  /**
   * Keeps the bt_go view so unbind can remove its click listener after the field is cleared.
   */
  private View view7f08008a;

  public OrderEvaluateFragment_ViewBinding(final OrderEvaluateFragment target, View source) {
    this.target = target;

    View view;
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", SmartRefreshLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    // The view is found first and cast afterwards, because the same view serves as both the btGo
    // field and the click target.
    view = Utils.findRequiredView(source, R.id.bt_go, "field 'btGo' and method 'onViewClicked'");
    target.btGo = Utils.castView(view, R.id.bt_go, "field 'btGo'", Button.class);
    view7f08008a = view;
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
    OrderEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.srlView = null;
    target.ivNull = null;
    target.tvView = null;
    target.btGo = null;
    target.rlNull = null;

    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
  }
}
