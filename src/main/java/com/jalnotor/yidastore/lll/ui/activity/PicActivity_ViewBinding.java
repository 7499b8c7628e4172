/*
 * Binds the single `pic_iv` view into `PicActivity.picIv` and sends its debounced clicks to
 * `onViewClicked()`. `unbind` clears the field, detaches the listener and nulls the target, so a
 * second unbind throws.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class PicActivity_ViewBinding implements Unbinder {
  private PicActivity target;

  private View picIvClickView;

  public PicActivity_ViewBinding(PicActivity target) {
    // Uses the window's decor view as the root for the id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PicActivity_ViewBinding(final PicActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.pic_iv, "field 'picIv' and method 'onViewClicked'");
    target.picIv = Utils.castView(view, R.id.pic_iv, "field 'picIv'", ImageView.class);
    picIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PicActivity target = this.target;
    // `target` is nulled right after this check, so calling `unbind` a second time fails with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;

    picIvClickView.setOnClickListener(null);
    picIvClickView = null;
  }
}
