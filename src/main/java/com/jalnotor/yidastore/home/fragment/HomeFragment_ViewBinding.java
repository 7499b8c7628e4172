package com.jalnotor.yidastore.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HomeFragment's views from the source layout. Every id here is required, so a layout
 * lacking one fails at construction rather than later.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View rlInforView;
  private View rlSearchView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_infor, "field 'rlInfor' and method 'onViewClicked'");
    target.rlInfor = Utils.castView(view, R.id.rl_infor, "field 'rlInfor'", RelativeLayout.class);
    rlInforView = view;
    // Debounced so a quick double tap does not fire onViewClicked twice. Both rows share that
    // handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvInforNum = Utils.findRequiredViewAsType(source, R.id.tv_infor_num, "field 'tvInforNum'", TextView.class);
    // No cast, so any view type works for this id.
    target.bannerBackground2 = Utils.findRequiredView(source, R.id.banner_background2, "field 'bannerBackground2'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlInfor = null;
    target.rlSearch = null;
    target.srlView = null;
    target.rvList = null;
    target.tvInforNum = null;
    target.bannerBackground2 = null;

    rlInforView.setOnClickListener(null);
    rlInforView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
