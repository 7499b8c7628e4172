package com.jalnotor.yidastore.search.bean;

import java.util.List;

/**
 * Reply of a goods search: one page of found goods.
 */
public class SearchShopBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One found goods item; IndexShopAdapter2 shows it.
     */
    public static class ListBean {
        private int id;
        private String productName;
        private String imgPath;
        private String salePrice;
        private int saleCounts;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public int getSaleCounts() {
            return saleCounts;
        }
    }
}
