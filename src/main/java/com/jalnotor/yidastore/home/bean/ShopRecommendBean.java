package com.jalnotor.yidastore.home.bean;

import java.util.List;

/**
 * Reply of the merchant's recommendations: the "guess you like it" goods.
 */
public class ShopRecommendBean {
    private List<GuessYouLikeItBean> guess_you_like_it;

    public List<GuessYouLikeItBean> getGuess_you_like_it() {
        return guess_you_like_it;
    }

    /**
     * One recommended goods item; ShopRecommendAdapter shows it.
     */
    public static class GuessYouLikeItBean {
        private int id;
        private String productName;
        private String salePrice;
        private String image;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getImage() {
            return image;
        }
    }
}
