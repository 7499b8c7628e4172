/*
 * Carries a product's coupon list as read-only data: one top-level list nests one entry per
 * coupon, and a missing list reads as null.
 */
package com.jalnotor.yidastore.shop.bean;

import java.util.List;

/**
 * Reply of a product's coupons: each coupon's amount, threshold, period and whether it was taken.
 */
public class CouponBean {
    private List<BonusListBean> bonus_list;

    public List<BonusListBean> getBonus_list() {
        return bonus_list;
    }

    public static class BonusListBean {
        private int bonus_id;
        /**
         * Held as an int rather than a boolean, so a reply that omits it reads 0, just like an
         * explicit 0.
         */
        private int bonus_receive;
        private String bonus_amount;
        private int goods_type;
        private String min_goods_amount;
        private String start_time;
        private String end_time;

        public int getBonus_id() {
            return bonus_id;
        }

        public int getBonus_receive() {
            return bonus_receive;
        }

        public String getBonus_amount() {
            return bonus_amount;
        }

        public int getGoods_type() {
            return goods_type;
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
}
