/*
 * Connects AfterHistoryActivity's recyclerView and refreshLayout fields to views found by id, by
 * default under the window's decor view. unbind clears both fields and the stored target, and a
 * second call throws IllegalStateException.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterHistoryActivity_ViewBinding implements Unbinder {
  private AfterHistoryActivity target;

  @UiThread
  public AfterHistoryActivity_ViewBinding(AfterHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterHistoryActivity_ViewBinding(AfterHistoryActivity target, View source) {
    this.target = target;

    // Required lookups: an absent id or a view of another type fails here instead of leaving the
    // field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
