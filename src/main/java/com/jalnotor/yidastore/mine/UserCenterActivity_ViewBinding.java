/*
 * The constructor looks up each required view under the source view and stores it in the
 * activity's field. For five of these views it also keeps the view in its own field and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind clears the target reference,
 * then the activity's seven view fields, then removes the listeners from the five kept views. The
 * kept references are there so those listeners can be removed after the activity's fields are
 * cleared.
 */
package com.jalnotor.yidastore.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.widget.CommonItem;
import com.zhy.http.okhttp.widget.CircleImageView;

/**
 * Binds UserCenterActivity's views and sends the taps of its rows, avatar, log-out and back
 * buttons to onViewClicked; unbind() may be called only once.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-unbound mark.
   */
  private UserCenterActivity target;

  /**
   * The five clicked views are kept here so that unbind can still reach them after the activity's
   * fields are set to null.
   */
  private View viewAvatar;
  private View viewNickname;
  private View viewPhoneNum;
  private View viewExit;
  private View viewBack;

  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, with the description text in its message.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    // castView throws, with the field description, when the found view is not a CircleImageView.
    target.imgAvatar = Utils.castView(view, R.id.iv_avatar, "field 'imgAvatar'", CircleImageView.class);
    viewAvatar = view;
    // DebouncingOnClickListener ignores further clicks until the first one's posted reset has run,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nickname, "field 'itemNickname' and method 'onViewClicked'");
    target.itemNickname = Utils.castView(view, R.id.item_nickname, "field 'itemNickname'", CommonItem.class);
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemVip and tvTitle are bound without listeners, so taps on them never reach onViewClicked.
    target.itemVip = Utils.findRequiredViewAsType(source, R.id.item_vip, "field 'itemVip'", CommonItem.class);
    view = Utils.findRequiredView(source, R.id.item_phone_num, "field 'itemPhoneNum' and method 'onViewClicked'");
    target.itemPhoneNum = Utils.castView(view, R.id.item_phone_num, "field 'itemPhoneNum'", CommonItem.class);
    viewPhoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit, "field 'btExit' and method 'onViewClicked'");
    target.btExit = Utils.castView(view, R.id.bt_exit, "field 'btExit'", Button.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.itemNickname = null;
    target.itemVip = null;
    target.itemPhoneNum = null;
    target.btExit = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Removing each listener drops the views' references to the anonymous listeners, which hold
    // the target activity.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewPhoneNum.setOnClickListener(null);
    viewPhoneNum = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
