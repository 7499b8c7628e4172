package com.jalnotor.yidastore.shop.bean;

/**
 * One SKU of a product, as the goods details screen adds it to the cart.
 */
public class DetailsGoodsBean {
    private String id;
    private String productId;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }
}
