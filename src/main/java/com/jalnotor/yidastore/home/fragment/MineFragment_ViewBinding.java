/*
 * Looks up each of MineFragment's views by id in the source view, casts and assigns them to the
 * fragment's fields, and routes taps on seventeen views to one onViewClicked, which must tell them
 * apart by the view it receives. Construction does all binding at once; unbind() reverses it in
 * two passes, fragment fields first and then listeners.
 */
package com.jalnotor.yidastore.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.yidastore.R;
import com.zhy.http.okhttp.widget.CircleImageView;

/**
 * Binds MineFragment's views from the source layout and sends the taps of its entries to
 * onViewClicked; every id is required and unbind() may be called only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is what marks the binding as
   * cleared.
   */
  private MineFragment target;

  /**
   * One field per tappable view, holding the view itself rather than the fragment's field, so
   * unbind can still reach it after the fragment's fields are nulled; tvShouhouView has no
   * matching fragment field at all.
   */
  private View ivHeadView;
  private View rlInforView;
  private View rlUserView;
  private View tvOrderView;
  private View tvPaymentView;
  private View tvDeliverView;
  private View tvTakeView;
  private View tvEvaluateView;
  private View tvServiceView;
  private View tvCouponView;
  private View tvAddressView;
  private View tvAboutView;
  private View tvAwardView;
  private View tvUseragreementView;
  private View tvUserprivateView;
  private View tvIntegral1View;
  private View tvShouhouView;

  /**
   * Requires source to already contain every id used below; the first missing or wrongly typed
   * view throws and leaves the fragment's earlier fields bound and their listeners attached.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each tappable view: it holds the lookup result long enough to cast it, keep it in
    // the matching field and attach the listener.
    View view;
    // The description string only feeds the exception message ButterKnife throws when iv_head is
    // absent.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // Cast to the CircleImageView class imported above; a view of another type under this id makes
    // castView throw.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // Each tap is passed through with the tapped view as p0, so onViewClicked can branch on its
    // id; the debouncing listener drops a tap that arrives before the main thread re-enables it,
    // and that flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which looks up and casts in one call and
    // attaches no listener.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'tvVipState'", TextView.class);
    target.ivInfor = Utils.findRequiredViewAsType(source, R.id.iv_infor, "field 'ivInfor'", ImageView.class);
    // rl_infor must be a RelativeLayout in the layout, or the cast throws.
    view = Utils.findRequiredView(source, R.id.rl_infor, "field 'rlInfor' and method 'onViewClicked'");
    target.rlInfor = Utils.castView(view, R.id.rl_infor, "field 'rlInfor'", RelativeLayout.class);
    rlInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_user is bound like rl_infor: field, kept view and listener, with the same RelativeLayout
    // cast.
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'onViewClicked'");
    target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onViewClicked'");
    target.tvPayment = Utils.castView(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    tvPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliver, "field 'tvDeliver' and method 'onViewClicked'");
    target.tvDeliver = Utils.castView(view, R.id.tv_deliver, "field 'tvDeliver'", TextView.class);
    tvDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take, "field 'tvTake' and method 'onViewClicked'");
    target.tvTake = Utils.castView(view, R.id.tv_take, "field 'tvTake'", TextView.class);
    tvTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_shouhou gets a tap handler but no fragment field, so the fragment can react to it but
    // cannot change it through a field; its message names only the method.
    view = Utils.findRequiredView(source, R.id.tv_shouhou, "method 'onViewClicked'");
    tvShouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNum1 to tvNum5 are display-only; each lookup is independent, so their place among the
    // tappable views does not matter.
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
    target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tvNum5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so taps on the title reach nothing here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_award, "field 'tvAward' and method 'onViewClicked'");
    target.tvAward = Utils.castView(view, R.id.tv_award, "field 'tvAward'", TextView.class);
    tvAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_useragreement, "field 'tvUseragreement' and method 'onViewClicked'");
    target.tvUseragreement = Utils.castView(view, R.id.tv_useragreement, "field 'tvUseragreement'", TextView.class);
    tvUseragreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userprivate, "field 'tvUserprivate' and method 'onViewClicked'");
    target.tvUserprivate = Utils.castView(view, R.id.tv_userprivate, "field 'tvUserprivate'", TextView.class);
    tvUserprivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral1, "field 'tvIntegral1' and method 'onViewClicked'");
    target.tvIntegral1 = Utils.castView(view, R.id.tv_integral1, "field 'tvIntegral1'", TextView.class);
    tvIntegral1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvInforNum is bound last; if tv_infor_num is missing the constructor throws after every
    // listener above is already attached.
    target.tvInforNum = Utils.findRequiredViewAsType(source, R.id.tv_infor_num, "field 'tvInforNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, because the field is cleared before the fragment's views are.
    MineFragment target = this.target;
    // Throws before touching anything, so a repeated call leaves fields and listeners as the first
    // call left them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-seven fields the constructor set, including display-only ones, so the
    // fragment holds no view from this source afterwards.
    target.ivHead = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.tvVipState = null;
    target.ivInfor = null;
    target.rlInfor = null;
    target.rlUser = null;
    target.tvOrder = null;
    target.tvPayment = null;
    target.tvDeliver = null;
    target.tvTake = null;
    target.tvEvaluate = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvService = null;
    target.tvNum4 = null;
    target.tvNum5 = null;
    target.tvCoupon = null;
    target.tvAddress = null;
    target.tvAbout = null;
    target.tvTitle = null;
    target.tvAward = null;
    target.tvUseragreement = null;
    target.tvUserprivate = null;
    target.tvIntegral1 = null;
    target.tvInforNum = null;

    // Each listener is removed before its field is nulled; the anonymous listeners capture the
    // fragment, so leaving them on the views would keep it reachable and let a late tap call
    // onViewClicked.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    rlInforView.setOnClickListener(null);
    rlInforView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvPaymentView.setOnClickListener(null);
    tvPaymentView = null;
    tvDeliverView.setOnClickListener(null);
    tvDeliverView = null;
    tvTakeView.setOnClickListener(null);
    tvTakeView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvAwardView.setOnClickListener(null);
    tvAwardView = null;
    tvUseragreementView.setOnClickListener(null);
    tvUseragreementView = null;
    tvUserprivateView.setOnClickListener(null);
    tvUserprivateView = null;
    tvIntegral1View.setOnClickListener(null);
    tvIntegral1View = null;
    // tv_shouhou is only reachable through tvShouhouView, as the fragment has no field for it to
    // clear above.
    tvShouhouView.setOnClickListener(null);
    tvShouhouView = null;
  }
}
