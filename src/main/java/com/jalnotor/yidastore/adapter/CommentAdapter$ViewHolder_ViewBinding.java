/*
 * Binds the ten view fields of a CommentAdapter row holder to views found by resource id in the
 * row layout, and sets them back to null on unbind. ButterKnife.bind(holder, view) finds this
 * class by the holder's binary class name with "_ViewBinding" appended, so the class name has to
 * keep matching CommentAdapter$ViewHolder for binding to work.
 */
package com.jalnotor.yidastore.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.utils.MultiImageView;
import com.zhy.http.okhttp.widget.CircleImageView;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private CommentAdapter.ViewHolder target;

  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or the view found has another type, so the row layout must contain all ten ids with
    // these widget types.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.ratingbarItem = Utils.findRequiredViewAsType(source, R.id.ratingbar_item, "field 'ratingbarItem'", RatingBar.class);
    target.tvItemDetail = Utils.findRequiredViewAsType(source, R.id.tv_item_detail, "field 'tvItemDetail'", TextView.class);
    target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
    target.mulitiImageView = Utils.findRequiredViewAsType(source, R.id.mulitiImageView, "field 'mulitiImageView'", MultiImageView.class);
    target.tvItemDetailAppend = Utils.findRequiredViewAsType(source, R.id.tv_item_detail_append, "field 'tvItemDetailAppend'", TextView.class);
    target.tvItemContentAppend = Utils.findRequiredViewAsType(source, R.id.tv_item_content_append, "field 'tvItemContentAppend'", TextView.class);
    target.mulitiImageViewAppend = Utils.findRequiredViewAsType(source, R.id.mulitiImageView_append, "field 'mulitiImageViewAppend'", MultiImageView.class);
    target.rlItemAppend = Utils.findRequiredViewAsType(source, R.id.rl_item_append, "field 'rlItemAppend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read and cleared before any field is reset, so a repeated call reaches the null
    // check and throws instead of running the clearing again.
    CommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvItemName = null;
    target.ratingbarItem = null;
    target.tvItemDetail = null;
    target.tvItemContent = null;
    target.mulitiImageView = null;
    target.tvItemDetailAppend = null;
    target.tvItemContentAppend = null;
    target.mulitiImageViewAppend = null;
    target.rlItemAppend = null;
  }
}
