/*
 * One order as parsed from the order list reply: id, status, after-sale flag, amounts as strings,
 * the page count and its goods lines. The nested OrdersItemBean is the only type shown here with
 * setters and Serializable. OrderDetailsBean's line type extends it, and the after-sale screens
 * pass it around or fill it by hand.
 */
package com.jalnotor.yidastore.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One order of the order list: its id, state, amounts, goods and the list's page count.
 */
public class OrderListBean {
    private String id;
    private int status;
    private int is_aftermarket;
    private String shippingPrice;
    private String originTotal;
    /**
     * It sits on each order entry rather than on a wrapper, so the page count is read from an
     * order.
     */
    private int page_count;
    private List<OrdersItemBean> ordersItem;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_aftermarket() {
        return is_aftermarket;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public String getOriginTotal() {
        return originTotal;
    }

    public int getPage_count() {
        return page_count;
    }

    public List<OrdersItemBean> getOrdersItem() {
        return ordersItem;
    }

    /**
     * OrderAfterDetailsActivity fills one through the setters from an AfterDetail, and
     * Serializable lets a line travel in Intent extras.
     */
    public static class OrdersItemBean implements Serializable {
        private String productId;
        private String productName;
        private String skuId;
        private String skuName;
        private String imgPath;
        private int quantity;
        /**
         * A double, unlike the order's string amounts; OrderAfterDetailsActivity parses
         * AfterDetail's string salePrice into it.
         */
        private double salePrice;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }
    }
}
