/*
 * Binds the six view fields of an OrderGoodsListAdapter.ViewHolder to its row and releases them
 * again. ButterKnife.bind in the holder's constructor creates this object, and its constructor
 * performs every lookup at once. unbind sets the fields back to null, and target being null marks
 * the bindings as cleared.
 */
package com.jalnotor.yidastore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class OrderGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; it is null after unbind, so a repeated unbind throws.
   */
  private OrderGoodsListAdapter.ViewHolder target;

  @UiThread
  public OrderGoodsListAdapter$ViewHolder_ViewBinding(OrderGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, raises an exception naming the field, so the row
    // layout must contain all six ids.
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommodity = null;
    target.tvContext = null;
    target.tvIntegral = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.rlGoods = null;
  }
}
