/*
 * Binds the fragment's six view fields from the inflated layout, routes bt_go clicks to
 * onViewClicked, and clears all of them again on unbind.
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

public class OrderPaymentFragment_ViewBinding implements Unbinder {
  private OrderPaymentFragment target;

  private View btGoView;

  public OrderPaymentFragment_ViewBinding(final OrderPaymentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", SmartRefreshLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    // bt_go is first looked up as a plain View so that one reference can be cast into btGo and
    // also kept for removing the listener on unbind.
    view = Utils.findRequiredView(source, R.id.bt_go, "field 'btGo' and method 'onViewClicked'");
    target.btGo = Utils.castView(view, R.id.bt_go, "field 'btGo'", Button.class);
    btGoView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a fast double tap calls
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
    OrderPaymentFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.srlView = null;
    target.ivNull = null;
    target.tvView = null;
    target.btGo = null;
    target.rlNull = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    btGoView.setOnClickListener(null);
    btGoView = null;
  }
}
