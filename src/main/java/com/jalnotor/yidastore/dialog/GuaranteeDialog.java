/*
 * Builds a GoodsSheetDialog titled "服务保障" whose list is a DialogGuaranteeAdapter over the
 * guarantee bean's list; layout and closing come from the base sheet.
 */
package com.jalnotor.yidastore.dialog;

import com.jalnotor.yidastore.adapter.DialogGuaranteeAdapter;
import com.jalnotor.yidastore.shop.ShopDetailsActivity;
import com.jalnotor.yidastore.shop.bean.ShopDetailsBean;

/**
 * The shop's service promises for the goods.
 */
public class GuaranteeDialog extends GoodsSheetDialog {

    public GuaranteeDialog(ShopDetailsActivity activity, ShopDetailsBean.GuaranteeDetailBean bean) {
        super(activity, "服务保障", new DialogGuaranteeAdapter(activity, bean.getList()));
    }
}
