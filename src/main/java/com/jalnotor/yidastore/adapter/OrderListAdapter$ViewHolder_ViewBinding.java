/*
 * Binds the seven view fields of an OrderListAdapter.ViewHolder to the views of its row and clears
 * them in unbind. ButterKnife.bind in the holder's constructor creates this object, which does all
 * lookups in its constructor. target is the only state, and it is null once the bindings have been
 * released.
 */
package com.jalnotor.yidastore.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.widget.CommonItem;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; it is set to null by unbind, so a second unbind throws.
   */
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the stated class, throws an exception naming the
    // field. item_order and item_price must be CommonItem views, and rv_goods must be a
    // RecyclerView.
    target.itemOrder = Utils.findRequiredViewAsType(source, R.id.item_order, "field 'itemOrder'", CommonItem.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", CommonItem.class);
    target.btDel = Utils.findRequiredViewAsType(source, R.id.bt_del, "field 'btDel'", Button.class);
    target.btSee = Utils.findRequiredViewAsType(source, R.id.bt_see, "field 'btSee'", Button.class);
    target.btAfter = Utils.findRequiredViewAsType(source, R.id.bt_after, "field 'btAfter'", Button.class);
    target.btPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'btPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrder = null;
    target.rvGoods = null;
    target.itemPrice = null;
    target.btDel = null;
    target.btSee = null;
    target.btAfter = null;
    target.btPay = null;
  }
}
