package com.jalnotor.yidastore.home.bean;

/**
 * One recommended goods item of the home page's goods grid.
 */
public class GoodsSpuBean {
    private String name;
    private String image;
    private String price;
    private int sales;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getSales() {
        return sales;
    }
}
