/*
 * Wraps the cart reply as a list of UpperShelfBean items; each item carries ids, price text, stock
 * and quantity, and only quantity and selected have setters, so those two are the fields code can
 * change after parsing.
 */
package com.jalnotor.yidastore.home.bean;

import java.util.List;

/**
 * Reply of the cart: the items on sale, with a local selection flag per item.
 */
public class ShopCartBean {
    /**
     * Null when unset; iterate only after a null check.
     */
    private List<UpperShelfBean> upper_shelf;

    public List<UpperShelfBean> getUpper_shelf() {
        return upper_shelf;
    }

    public static class UpperShelfBean {
        private String id;
        private String skuId;
        private int productId;
        private int quantity;
        private String price;
        private String productName;
        private String skuName;
        private String imgPath;
        private int stock;
        /**
         * False until set, since boolean fields default to false.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getSkuId() {
            return skuId;
        }

        public int getProductId() {
            return productId;
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * Stores any int as given, with no check against stock or a lower bound; any limit must be
         * applied by the caller.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getPrice() {
            return price;
        }

        public String getProductName() {
            return productName;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getImgPath() {
            return imgPath;
        }

        public int getStock() {
            return stock;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
