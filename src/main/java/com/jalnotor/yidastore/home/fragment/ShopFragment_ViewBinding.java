/*
 * Looks up each of ShopFragment's views by id in the source view, assigns them to the fragment's
 * fields, and sends taps on the back icon, edit text and three buttons to onViewClicked. unbind()
 * undoes both: it clears the fields, then detaches each listener, and a second call throws.
 */
package com.jalnotor.yidastore.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ShopFragment's views from fragmen_shop; five of them report taps to onViewClicked.
 */
public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which doubles as the already-cleared marker.
   */
  private ShopFragment target;
  /**
   * Each tappable view is kept here too, so unbind can remove its listener even after the
   * fragment's field is nulled.
   */
  private View ivBackView;
  private View tvEditView;
  private View btSubmitView;
  private View btGoView;
  private View btCollectView;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // absent, and castView throws if the view is not an ImageView; either failure stops the bind
    // at this point.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances, so a
    // second tap on any bound view before the main thread re-enables it is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a tap handler use findRequiredViewAsType, which does the lookup and the
    // type check in one call.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.tvLoseNum = Utils.findRequiredViewAsType(source, R.id.tv_lose_num, "field 'tvLoseNum'", TextView.class);
    target.rvLose = Utils.findRequiredViewAsType(source, R.id.rv_lose, "field 'rvLose'", RecyclerView.class);
    target.cbType = Utils.findRequiredViewAsType(source, R.id.cb_type, "field 'cbType'", CheckBox.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    // srlView must be a SmartRefreshLayout in the layout, not a plain view, or the cast here
    // fails.
    target.srlView = Utils.findRequiredViewAsType(source, R.id.srl_view, "field 'srlView'", SmartRefreshLayout.class);
    target.rlCommodity = Utils.findRequiredViewAsType(source, R.id.rl_commodity, "field 'rlCommodity'", RelativeLayout.class);
    target.rlLose = Utils.findRequiredViewAsType(source, R.id.rl_lose, "field 'rlLose'", RelativeLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_go, "field 'btGo' and method 'onViewClicked'");
    target.btGo = Utils.castView(view, R.id.bt_go, "field 'btGo'", Button.class);
    btGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlNull is cast to LinearLayout, so the layout must declare that id with a LinearLayout or a
    // subclass of it.
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_collect, "field 'btCollect' and method 'onViewClicked'");
    target.btCollect = Utils.castView(view, R.id.bt_collect, "field 'btCollect'", Button.class);
    btCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first because the field is nulled before the fragment's fields are
    // cleared.
    ShopFragment target = this.target;
    // Guards a second call: the null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old views be collected while the fragment lives on.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.rvRecommend = null;
    target.tvLoseNum = null;
    target.rvLose = null;
    target.cbType = null;
    target.tvPrice = null;
    target.btSubmit = null;
    target.rvCommodity = null;
    target.srlView = null;
    target.rlCommodity = null;
    target.rlLose = null;
    target.ivNull = null;
    target.tvEmpty = null;
    target.btGo = null;
    target.rlNull = null;
    target.rlBottom = null;
    target.rlTotal = null;
    target.btCollect = null;
    target.tvNum = null;

    // Removing each listener drops the anonymous instances that capture the fragment, so a stale
    // view can no longer reach onViewClicked.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    btGoView.setOnClickListener(null);
    btGoView = null;
    btCollectView.setOnClickListener(null);
    btCollectView = null;
  }
}
