/*
 * Connects LoginActivity's view fields and its single click handler to the inflated layout, and
 * undoes that on unbind. The one-argument constructor binds against the activity's decor view. The
 * two-argument one finds each id in source and casts it to the field's type; for the six clickable
 * ids it also installs a listener that forwards to onViewClicked. Each clickable view is kept in
 * its own field so that unbind can detach its listener after the target's fields are cleared.
 */
package com.jalnotor.yidastore;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listeners, because the target's fields are nulled first and
   * can no longer be used for that.
   */
  private View viewIvBack;
  private View viewBtCode;
  private View viewIvReadAgree;
  private View viewBtnLogin;
  private View viewTvUseragreenment;
  private View viewTvPrivate;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // absent from source. A layout missing a bound view therefore fails at bind time rather than
    // on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a second click that arrives before its reset runs on a later
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in one step.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMon = Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'tvMon'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", TextView.class);
    viewBtCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_read_agree, "field 'ivReadAgree' and method 'onViewClicked'");
    target.ivReadAgree = Utils.castView(view, R.id.iv_read_agree, "field 'ivReadAgree'", ImageView.class);
    viewIvReadAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_useragreenment, "field 'tvUseragreenment' and method 'onViewClicked'");
    target.tvUseragreenment = Utils.castView(view, R.id.tv_login_useragreenment, "field 'tvUseragreenment'", TextView.class);
    viewTvUseragreenment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_private, "field 'tvPrivate' and method 'onViewClicked'");
    target.tvPrivate = Utils.castView(view, R.id.tv_login_private, "field 'tvPrivate'", TextView.class);
    viewTvPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvDay = null;
    target.tvMon = null;
    target.tvWeek = null;
    target.etPhone = null;
    target.btCode = null;
    target.etCode = null;
    target.ivReadAgree = null;
    target.btnLogin = null;
    target.tvUseragreenment = null;
    target.tvPrivate = null;

    // Removing the listeners drops their references to the target, so the views no longer hold the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtCode.setOnClickListener(null);
    viewBtCode = null;
    viewIvReadAgree.setOnClickListener(null);
    viewIvReadAgree = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvUseragreenment.setOnClickListener(null);
    viewTvUseragreenment = null;
    viewTvPrivate.setOnClickListener(null);
    viewTvPrivate = null;
  }
}
