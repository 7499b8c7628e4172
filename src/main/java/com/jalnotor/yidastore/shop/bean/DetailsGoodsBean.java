package com.jalnotor.yidastore.shop.bean;

/**
 * One SKU of a product (name, price, stock), as the goods details screen adds it to the cart.
 */
public class DetailsGoodsBean {
    private String id;
    private String productId;
    private String name;
    private String price;
    private int stock;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }
}
