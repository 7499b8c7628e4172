/*
 * One coupon as parsed from the coupon list reply: name, amount, minimum spend and validity
 * period, all kept as the server's strings. GetBonusByTypeBean extends it with the coupon centre's
 * fields.
 */
package com.jalnotor.yidastore.mine.bean;

/**
 * One coupon of the user's coupon list.
 */
public class MyCouponBean {
    private String bonus_name;
    private String bonus_amount;
    private String min_goods_amount;
    private String start_time;
    private String end_time;

    public String getBonus_name() {
        return bonus_name;
    }

    public String getBonus_amount() {
        return bonus_amount;
    }

    public String getMin_goods_amount() {
        return min_goods_amount;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
