/*
 * Binds HomeSearchActivity's annotated fields to views in its layout and routes the four clickable
 * views to onViewClicked. The constructor looks up each view by id. The clickable ones (back,
 * search, clear history, clear text) get a DebouncingOnClickListener and are also kept in fields.
 * unbind nulls every bound field, detaches those listeners and clears target, so a second call
 * throws.
 */
package com.jalnotor.yidastore.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.utils.CSLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private HomeSearchActivity target;

  /**
   * Holds the back view, so unbind can detach its listener; the next three fields do the same for
   * search, clear history and clear text.
   */
  private View view7f080172;

  private View view7f0803b5;

  private View view7f080179;

  private View view7f08017a;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before assigning it.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080172 = view;
    // The listener captures target and forwards the click to onViewClicked. Debouncing sits on top
    // of the activity's own fast-click checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0803b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_history, "field 'ivDelHistory' and method 'onViewClicked'");
    target.ivDelHistory = Utils.castView(view, R.id.iv_del_history, "field 'ivDelHistory'", ImageView.class);
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPriceLow = Utils.findRequiredViewAsType(source, R.id.ed_price_low, "field 'edPriceLow'", EditText.class);
    target.edPriceHigh = Utils.findRequiredViewAsType(source, R.id.ed_price_high, "field 'edPriceHigh'", EditText.class);
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    target.llDraw = Utils.findRequiredViewAsType(source, R.id.ll_draw, "field 'llDraw'", RelativeLayout.class);
    target.draw = Utils.findRequiredViewAsType(source, R.id.draw, "field 'draw'", DrawerLayout.class);
    target.csLayout = Utils.findRequiredViewAsType(source, R.id.cs_layout, "field 'csLayout'", CSLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_del_text, "field 'ivDelText' and method 'onViewClicked'");
    target.ivDelText = Utils.castView(view, R.id.iv_del_text, "field 'ivDelText'", ImageView.class);
    view7f08017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind is an error, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call is caught by the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.ivDelHistory = null;
    target.edPriceLow = null;
    target.edPriceHigh = null;
    target.rvBrand = null;
    target.rvLabel = null;
    target.rvClassify = null;
    target.llDraw = null;
    target.draw = null;
    target.csLayout = null;
    target.ivDelText = null;

    // Removing each listener drops its captured reference to target, so the views no longer keep
    // the activity reachable.
    view7f080172.setOnClickListener(null);
    view7f080172 = null;
    view7f0803b5.setOnClickListener(null);
    view7f0803b5 = null;
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
  }
}
