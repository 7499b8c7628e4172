/*
 * Models the product details reply as read-only data. Flat fields hold prices, texts, counts and
 * the video path. Three nested types each wrap a list: banner paths, coupon offers, and guarantee
 * title/content pairs. The SKU list reuses DetailsGoodsBean. Nothing is set in code, so absent
 * fields read as null or 0, and each getter hands back the stored reference.
 */
package com.jalnotor.yidastore.shop.bean;

import java.util.List;

/**
 * Reply of a product's details: prices, texts, pictures, video, coupon and points offers,
 * guarantees, SKUs, cart count and whether the user collected it.
 */
public class ShopDetailsBean {
    private String productId;
    private String productName;
    /**
     * Prices, amounts and volumes are strings, so any comparison or arithmetic needs parsing
     * first; an empty or non-numeric value makes new BigDecimal throw NumberFormatException.
     */
    private String salePrice;
    private String marketPrice;
    private String guarantee;
    private String sales_volume;
    private String min_bonus_amount;
    private String order_proportion;
    private String point_deduct;
    /**
     * An int, so a missing value and a count of zero both read 0.
     */
    private int shopping_cart;
    /**
     * Stored as an int flag rather than a boolean; a missing value reads 0.
     */
    private int collection;
    /**
     * Null when the reply leaves it out, so check before handing it to a player.
     */
    private String videoPath;
    private List<BannersBean> banners;
    /**
     * Plain strings with no wrapper type, unlike banners, whose paths sit inside BannersBean.
     */
    private List<String> content;
    private PromotionDetailBean promotion_detail;
    private GuaranteeDetailBean guarantee_detail;
    /**
     * Reuses the standalone DetailsGoodsBean instead of a nested type, so any change to that class
     * also changes how SKUs here are read.
     */
    private List<DetailsGoodsBean> skus;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public String getSales_volume() {
        return sales_volume;
    }

    public String getMin_bonus_amount() {
        return min_bonus_amount;
    }

    public String getOrder_proportion() {
        return order_proportion;
    }

    public String getPoint_deduct() {
        return point_deduct;
    }

    public int getShopping_cart() {
        return shopping_cart;
    }

    public int getCollection() {
        return collection;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<String> getContent() {
        return content;
    }

    public PromotionDetailBean getPromotion_detail() {
        return promotion_detail;
    }

    public GuaranteeDetailBean getGuarantee_detail() {
        return guarantee_detail;
    }

    public List<DetailsGoodsBean> getSkus() {
        return skus;
    }

    public static class BannersBean {
        private String path;

        public String getPath() {
            return path;
        }
    }

    public static class PromotionDetailBean {
        private List<BonusListBean> bonus_list;

        public List<BonusListBean> getBonus_list() {
            return bonus_list;
        }

        /**
         * Unlike the other two BonusListBean types, this one has a name but no id, so these offers
         * cannot be matched to a coupon by id.
         */
        public static class BonusListBean {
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
    }

    public static class GuaranteeDetailBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Shares its name with ConfigShoOrderBean.ListBean but holds a guarantee's title and
         * content text.
         */
        public static class ListBean {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
