/*
 * Holds the order preview reply as plain data: the top level carries the goods lines, the payable
 * amount and the freight, and nests the coupon list and the points block. The points block in turn
 * nests a list of point/amount pairs. No setters or constructors exist, so every field keeps its
 * Java default (null, 0 or 0.0) unless something fills it by reflection. Each getter hands back
 * the stored reference as it is.
 */
package com.jalnotor.yidastore.shop.bean;

import java.util.List;

/**
 * Reply of the order preview: the goods, amount, freight, usable coupons and points.
 */
public class ConfigShoOrderBean {
    private List<ListBean> list;
    /**
     * The payable amount is kept as text while freight is a double, so the two cannot be added
     * without first parsing this string.
     */
    private String payment_amount;
    /**
     * Reads 0.0 both when the freight is zero and when the reply leaves it out, and the two cases
     * cannot be told apart here.
     */
    private double freight;
    private List<BonusListBean> bonus_list;
    private PointInfoBean point_info;

    public List<ListBean> getList() {
        return list;
    }

    public String getPayment_amount() {
        return payment_amount;
    }

    public double getFreight() {
        return freight;
    }

    public List<BonusListBean> getBonus_list() {
        return bonus_list;
    }

    public PointInfoBean getPoint_info() {
        return point_info;
    }

    /**
     * One goods line of the order; ShopOrderAdapter shows it.
     */
    public static class ListBean {
        private String productName;
        private String skuName;
        private String imgPath;
        private String salePrice;
        private int quantity;

        public String getProductName() {
            return productName;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public int getQuantity() {
            return quantity;
        }
    }

    /**
     * Differs from CouponBean.BonusListBean: this one is keyed by id and has no taken flag, so the
     * two types cannot be used in place of each other.
     */
    public static class BonusListBean {
        private int id;
        private String bonus_amount;
        private int goods_type;
        private String min_goods_amount;
        private String start_time;
        private String end_time;

        public int getId() {
            return id;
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

    public static class PointInfoBean {
        private String member_point;
        /**
         * Each entry pairs a point value with an amount, both as strings; the list is null when
         * the reply has no such entries.
         */
        private List<PointListBean> point_list;

        public String getMember_point() {
            return member_point;
        }

        public List<PointListBean> getPoint_list() {
            return point_list;
        }

        public static class PointListBean {
            private String point;
            private String amount;

            public String getPoint() {
                return point;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
