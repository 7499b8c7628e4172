/*
 * Connects an OrderDetailsAdapter.ViewHolder to the views of its inflated row. ButterKnife.bind in
 * the holder's constructor creates this object with the holder and the row's root view. The
 * constructor fills all seven holder fields at once, and unbind sets them back to null. The target
 * field is the only state, and it records whether the bindings are still live.
 */
package com.jalnotor.yidastore.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class OrderDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private OrderDetailsAdapter.ViewHolder target;

  @UiThread
  public OrderDetailsAdapter$ViewHolder_ViewBinding(OrderDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row by id and throws an exception naming the field if the view is
    // absent or of another class, so the row layout must contain every one of these ids.
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    target.rv_shop_sh = Utils.findRequiredViewAsType(source, R.id.rv_shop_sh, "field 'rv_shop_sh'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields means a second unbind throws instead of silently doing
    // nothing.
    OrderDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommodity = null;
    target.tvContext = null;
    target.tvIntegral = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.rlGoods = null;
    target.rv_shop_sh = null;
  }
}
