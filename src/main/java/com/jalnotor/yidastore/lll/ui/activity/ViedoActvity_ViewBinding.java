/*
 * Connects a ViedoActvity's VideoView and exit text to its fields, and sends exit taps to its
 * no-argument onViewClicked(). The exit view is kept privately, so unbind() can detach its
 * listener after the target's fields are nulled. Calling unbind() a second time throws.
 */
package com.jalnotor.yidastore.lll.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class ViedoActvity_ViewBinding implements Unbinder {
  private ViedoActvity target;

  private View viewViedoExit;

  public ViedoActvity_ViewBinding(ViedoActvity target) {
    // The search root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ViedoActvity_ViewBinding(final ViedoActvity target, View source) {
    this.target = target;

    View view;
    // This throws if hotel_video is absent or is not a VideoView.
    target.hotelVideo = Utils.findRequiredViewAsType(source, R.id.hotel_video, "field 'hotelVideo'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.viedo_exit, "field 'viedoExit' and method 'onViewClicked'");
    target.viedoExit = Utils.castView(view, R.id.viedo_exit, "field 'viedoExit'", TextView.class);
    viewViedoExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ViedoActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind() throw at the check above.
    this.target = null;

    target.hotelVideo = null;
    target.viedoExit = null;

    viewViedoExit.setOnClickListener(null);
    viewViedoExit = null;
  }
}
