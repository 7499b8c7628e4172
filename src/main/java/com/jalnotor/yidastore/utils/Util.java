package com.jalnotor.yidastore.utils;

import com.jalnotor.yidastore.home.bean.IndexBean;
import com.jalnotor.yidastore.home.bean.ShopCartBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * App helpers: the security code of an endpoint and the cart total.
 */
public class Util {

    /**
     * The security code that MainActivity.mList holds for the endpoint path; empty when the list
     * has not arrived or does not name the path.
     */
    public static String getSecurityCode(List<IndexBean> list, String url) {
        if (list != null) {
            for (IndexBean bean : list) {
                if (url.equals(bean.getUrl())) {
                    return bean.getCode();
                }
            }
        }
        return "";
    }

    /**
     * Sum of price x quantity over the selected cart rows, with two decimals.
     */
    public static String getAllMoney(List<ShopCartBean.UpperShelfBean> list) {
        BigDecimal sum = BigDecimal.ZERO;
        for (ShopCartBean.UpperShelfBean bean : list) {
            if (bean.isSelected()) {
                sum = sum.add(new BigDecimal(bean.getPrice()).multiply(BigDecimal.valueOf(bean.getQuantity())));
            }
        }
        return sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
