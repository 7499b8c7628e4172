/*
 * Builds a GoodsSheetDialog titled "优惠" whose list is a DialogDiscountsAdapter over the promotion
 * bean's bonus list; the layout, width and close button come from the base sheet.
 */
package com.jalnotor.yidastore.dialog;

import com.jalnotor.yidastore.adapter.DialogDiscountsAdapter;
import com.jalnotor.yidastore.shop.ShopDetailsActivity;
import com.jalnotor.yidastore.shop.bean.ShopDetailsBean;

/**
 * The coupon offers that apply to the goods.
 */
public class DiscountsDialog extends GoodsSheetDialog {

    public DiscountsDialog(ShopDetailsActivity activity, ShopDetailsBean.PromotionDetailBean bean) {
        super(activity, "优惠", new DialogDiscountsAdapter(activity, bean.getBonus_list()));
    }
}
