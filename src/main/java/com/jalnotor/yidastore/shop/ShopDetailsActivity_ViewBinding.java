/*
 * Fills ShopDetailsActivity's fields from its layout and routes taps to onViewClicked. Plain views
 * are bound with findRequiredViewAsType. Tappable ones go through click, which looks the view up,
 * records it in clickViews and attaches a debouncing listener before castView checks its type.
 * unbind reverses this: it clears the target's fields, then walks clickViews to detach every
 * listener. A second unbind throws, because the first one nulls the target reference.
 */
package com.jalnotor.yidastore.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.view.Xbanner;

import java.util.ArrayList;
import java.util.List;

/**
 * ButterKnife binding for ShopDetailsActivity. Every clickable view calls onViewClicked.
 */
public class ShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ShopDetailsActivity target;

  /**
   * Filled by click in binding order while the constructor runs; unbind detaches the listener of
   * each entry.
   */
  private List<View> clickViews = new ArrayList<>();

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Roots every lookup at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Xbanner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvText1Bz = Utils.findRequiredViewAsType(source, R.id.tv_text1_bz, "field 'tvText1Bz'", TextView.class);
    // The view is found, added to clickViews and given its listener before castView checks that it
    // is a RelativeLayout.
    target.rlGuarantee = Utils.castView(click(source, R.id.rl_guarantee, "rlGuarantee"), R.id.rl_guarantee, "field 'rlGuarantee'", RelativeLayout.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
    target.rlPromotion = Utils.castView(click(source, R.id.rl_promotion, "rlPromotion"), R.id.rl_promotion, "field 'rlPromotion'", RelativeLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvDiscounts = Utils.castView(click(source, R.id.tv_discounts, "tvDiscounts"), R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.ivService = Utils.castView(click(source, R.id.iv_service, "ivService"), R.id.iv_service, "field 'ivService'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivCollect = Utils.castView(click(source, R.id.iv_collect, "ivCollect"), R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.btAdd = Utils.castView(click(source, R.id.bt_add, "btAdd"), R.id.bt_add, "field 'btAdd'", Button.class);
    target.btSubmit = Utils.castView(click(source, R.id.bt_submit, "btSubmit"), R.id.bt_submit, "field 'btSubmit'", Button.class);
    target.rlShop = Utils.castView(click(source, R.id.rl_shop, "rlShop"), R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rvEvaluate'", RecyclerView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.rllComment = Utils.castView(click(source, R.id.rll_comment, "rllComment"), R.id.rll_comment, "field 'rllComment'", RelativeLayout.class);
    target.ivBack = Utils.castView(click(source, R.id.iv_back, "ivBack"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbNew = Utils.castView(click(source, R.id.rb_new, "rbNew"), R.id.rb_new, "field 'rbNew'", RadioButton.class);
    target.rbPic = Utils.castView(click(source, R.id.rb_pic, "rbPic"), R.id.rb_pic, "field 'rbPic'", RadioButton.class);
    target.rbAdd = Utils.castView(click(source, R.id.rb_add, "rbAdd"), R.id.rb_add, "field 'rbAdd'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // btIntegral is cast to TextView, unlike btAdd and btSubmit, so bt_integral in the layout need
    // only be some TextView.
    target.btIntegral = Utils.castView(click(source, R.id.bt_integral, "btIntegral"), R.id.bt_integral, "field 'btIntegral'", TextView.class);
  }

  /**
   * field appears only in the error text. For rl_guarantee and "rlGuarantee", a missing view fails
   * with the message field 'rlGuarantee' and method 'onViewClicked'.
   */
  private View click(View source, int id, String field) {
    View view = Utils.findRequiredView(source, id, "field '" + field + "' and method 'onViewClicked'");
    // Recorded before the listener is set, so every view given a listener here is also in the list
    // that unbind walks.
    clickViews.add(view);
    // Each call makes its own listener instance, and each one forwards to the same target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click has no target parameter, so this reads the binding's target field when the click
        // happens, not when the listener is made.
        target.onViewClicked(p0);
      }
    });
    return view;
  }

  /**
   * Clears the activity's fields first, then detaches the listeners; a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvPrice = null;
    target.tvOriginal = null;
    target.tvContext = null;
    target.tvText1Bz = null;
    target.rlGuarantee = null;
    target.rvDetails = null;
    target.rlPromotion = null;
    target.tvIntegral = null;
    target.tvDiscounts = null;
    target.tvSale = null;
    target.ivService = null;
    target.tvNum = null;
    target.ivCollect = null;
    target.btAdd = null;
    target.btSubmit = null;
    target.rlShop = null;
    target.rvList = null;
    target.rvEvaluate = null;
    target.tvEvaluate = null;
    target.rllComment = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rbNew = null;
    target.rbPic = null;
    target.rbAdd = null;
    target.rgType = null;
    target.btIntegral = null;

    // Removing each listener also drops that listener's hold on this binding.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Emptying the list releases the binding's references to the views.
    clickViews.clear();
  }
}
