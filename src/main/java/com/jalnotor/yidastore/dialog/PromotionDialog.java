/*
 * The public constructor builds the adapter and forwards it to the private one, so the same
 * instance goes to the base sheet and gets the click listener. A tap calls sendTake on the details
 * screen with that row's bonus id; the sheet stays open afterwards.
 */
package com.jalnotor.yidastore.dialog;

import android.view.View;

import com.jalnotor.yidastore.adapter.DialogPromotionAdapter;
import com.jalnotor.yidastore.shop.ShopDetailsActivity;
import com.jalnotor.yidastore.shop.bean.CouponBean;

import java.util.List;

/**
 * The goods' coupons; a row's take button asks the server for that coupon.
 */
public class PromotionDialog extends GoodsSheetDialog {

    public PromotionDialog(final ShopDetailsActivity activity, CouponBean bean) {
        // getBonus_list is read twice: once for the adapter and once for the click handler, which
        // indexes it by the tapped position.
        this(activity, bean.getBonus_list(), new DialogPromotionAdapter(activity, bean.getBonus_list()));
    }

    private PromotionDialog(final ShopDetailsActivity activity, final List<CouponBean.BonusListBean> list, DialogPromotionAdapter adapter) {
        super(activity, "领取优惠券", adapter);
        adapter.setOnItemClickListener(new DialogPromotionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                // The sheet is not dismissed here, so several coupons can be taken in one opening.
                activity.sendTake(list.get(position).getBonus_id());
            }
        });
    }
}
