/*
 * Wires SearchClassifyActivity to its layout. Each field is looked up by id and type-checked, and
 * every clickable view gets a debouncing listener that forwards the clicked view to onViewClicked.
 * The constructor fills the target's fields and keeps each clickable view in a field of its own.
 * unbind later clears those fields and removes the listeners. The two must run in that order, once
 * each, because unbind throws when the target is already cleared.
 */
package com.jalnotor.yidastore.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the layout views into SearchClassifyActivity's fields and routes clicks on the eleven views
 * of its @OnClick list to onViewClicked.
 */
public class SearchClassifyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private SearchClassifyActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners later.
   */
  private View view7f080172;

  /**
   * The rl_num view, kept so unbind can remove its listener.
   */
  private View view7f08025f;

  /**
   * The rl_search view, kept for unbind.
   */
  private View view7f080267;

  /**
   * The rl_money view, kept for unbind.
   */
  private View view7f08025d;

  /**
   * The rl_select view, kept for unbind.
   */
  private View view7f080268;

  /**
   * The ll_draw view, kept for unbind.
   */
  private View view7f0801af;

  /**
   * The draw view, kept for unbind.
   */
  private View view7f0800f4;

  /**
   * The tv_result view, kept for unbind.
   */
  private View view7f0803af;

  /**
   * The tv_confirm view, kept for unbind.
   */
  private View view7f080331;

  /**
   * The iv_del view, kept for unbind.
   */
  private View view7f080178;

  /**
   * The tv_search view, kept for unbind.
   */
  private View view7f0803b5;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window; the content view must already be set, or the required lookups fail.
   */
  public SearchClassifyActivity_ViewBinding(SearchClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in line order. If an id is missing or its view has another type, Utils throws an
   * IllegalStateException whose message names the field; fields bound before that point stay set
   * and the rest stay null.
   */
  public SearchClassifyActivity_ViewBinding(final SearchClassifyActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is first fetched as a plain View, so the same reference can be cast into
    // the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080172 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // processed on the main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked has to tell the eleven sources apart by
        // the view itself, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are bound in one step by findRequiredViewAsType and need no
    // field in this class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_num, "field 'rlNum' and method 'onViewClicked'");
    target.rlNum = Utils.castView(view, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
    view7f08025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    view7f080267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onViewClicked'");
    target.rlMoney = Utils.castView(view, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    view7f08025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    view7f080268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_draw, "field 'llDraw' and method 'onViewClicked'");
    target.llDraw = Utils.castView(view, R.id.ll_draw, "field 'llDraw'", RelativeLayout.class);
    view7f0801af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The DrawerLayout itself also gets the listener, so a tap on the drawer reaches onViewClicked
    // like the other sources.
    view = Utils.findRequiredView(source, R.id.draw, "field 'draw' and method 'onViewClicked'");
    target.draw = Utils.castView(view, R.id.draw, "field 'draw'", DrawerLayout.class);
    view7f0800f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    // The low and high price boxes are bound only as fields, with no listener here.
    target.edPriceLow = Utils.findRequiredViewAsType(source, R.id.ed_price_low, "field 'edPriceLow'", EditText.class);
    target.edPriceHigh = Utils.findRequiredViewAsType(source, R.id.ed_price_high, "field 'edPriceHigh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'onViewClicked'");
    target.tvResult = Utils.castView(view, R.id.tv_result, "field 'tvResult'", TextView.class);
    view7f0803af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f080331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view7f080178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0803b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must follow the constructor and run once. The target is copied into a local and cleared first,
   * so a repeated call throws instead of touching released views.
   */
  @Override
  public void unbind() {
    SearchClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means the activity no longer holds its views once
    // unbound.
    target.ivBack = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.tvClassify = null;
    target.rvList = null;
    target.rvClassify = null;
    target.rlNum = null;
    target.ivNum = null;
    target.rlSearch = null;
    target.rlMoney = null;
    target.ivMoney = null;
    target.rlSelect = null;
    target.ivSelect = null;
    target.llDraw = null;
    target.draw = null;
    target.rvBrand = null;
    target.rvLabel = null;
    target.edPriceLow = null;
    target.edPriceHigh = null;
    target.tvResult = null;
    target.tvConfirm = null;
    target.etSearch = null;
    target.ivDel = null;
    target.tvSearch = null;

    // Each anonymous listener captured the activity, so removing it cuts the link from the view
    // back to the activity; the field is then cleared as well.
    view7f080172.setOnClickListener(null);
    view7f080172 = null;
    view7f08025f.setOnClickListener(null);
    view7f08025f = null;
    view7f080267.setOnClickListener(null);
    view7f080267 = null;
    view7f08025d.setOnClickListener(null);
    view7f08025d = null;
    view7f080268.setOnClickListener(null);
    view7f080268 = null;
    view7f0801af.setOnClickListener(null);
    view7f0801af = null;
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
    view7f0803af.setOnClickListener(null);
    view7f0803af = null;
    view7f080331.setOnClickListener(null);
    view7f080331 = null;
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
    view7f0803b5.setOnClickListener(null);
    view7f0803b5 = null;
  }
}
