/*
 * Butter Knife binding for CouponUsedFragment: the constructor finds the three views by id in
 * source and assigns them to the fragment's fields, and unbind clears them again.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.jalnotor.yidastore.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponUsedFragment_ViewBinding implements Unbinder {
  private CouponUsedFragment target;

  public CouponUsedFragment_ViewBinding(CouponUsedFragment target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", SmartRefreshLayout.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponUsedFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.srlView = null;
    target.rlNull = null;
  }
}
