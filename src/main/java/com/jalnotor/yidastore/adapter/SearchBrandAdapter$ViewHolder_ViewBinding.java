/*
 * Binds the single TextView of a SearchBrandAdapter.ViewHolder to the tv_item_name view of its row
 * and clears it in unbind. ButterKnife.bind in the holder's constructor creates this object, and a
 * second unbind throws because target is already null.
 */
package com.jalnotor.yidastore.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class SearchBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchBrandAdapter.ViewHolder target;

  @UiThread
  public SearchBrandAdapter$ViewHolder_ViewBinding(SearchBrandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBrandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
  }
}
