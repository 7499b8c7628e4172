/*
 * Holds one after-sale order row. It is Serializable so it can travel in an Intent extra to the
 * details screen. Only orderId and productId have setters; the other values are read-only here.
 * Money is kept as a String, while status and refundway are plain ints.
 */
package com.jalnotor.yidastore.lll.model.bean;

import java.io.Serializable;

/**
 * One after-sale order of the after-sale lists; also the order and product handed to the
 * after-sale details screen.
 */
public class AFterList implements Serializable {
    private String orderId;
    private String productId;
    private String productName;
    private String imgPath;
    private int quantity;
    private String money;
    private int status;
    private int refundway;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public int getRefundway() {
        return refundway;
    }
}
