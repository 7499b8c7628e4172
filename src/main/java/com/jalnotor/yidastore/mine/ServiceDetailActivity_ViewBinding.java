/*
 * Connects ServiceDetailActivity's back button, title and WebView to views found by id under a
 * root view, which is the activity's decor view when only the activity is given. Back-button
 * clicks go through a debouncing listener to onViewClicked. unbind clears the fields and the
 * listener, and a second call throws.
 */
package com.jalnotor.yidastore.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  private ServiceDetailActivity target;

  private View view2131231090;

  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ServiceDetailActivity target = this.target;
    // target is nulled first; that is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.webView = null;

    view2131231090.setOnClickListener(null);
    view2131231090 = null;
  }
}
