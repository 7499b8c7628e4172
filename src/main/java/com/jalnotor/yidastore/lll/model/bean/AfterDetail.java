/*
 * Holds the read-only fields of one refund record. The class has no setters or constructor, so
 * nothing in this code changes the values once the object exists. Money, salePrice and the three
 * time fields are kept as strings, so any formatting or date parsing is left to the screen that
 * shows them.
 */
package com.jalnotor.yidastore.lll.model.bean;

/**
 * Reply of a refund's details: its state, amount, reason, goods and times.
 */
public class AfterDetail {
    private String id;
    private String orderId;
    private int status;
    private int refundway;
    private String money;
    private String reason;
    private String productName;
    private String imgPath;
    private int quantity;
    private String salePrice;
    private String createDate;
    private String newTime;
    private String refund_end_time;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public int getRefundway() {
        return refundway;
    }

    public String getMoney() {
        return money;
    }

    public String getReason() {
        return reason;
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

    public String getSalePrice() {
        return salePrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getNewTime() {
        return newTime;
    }

    public String getRefund_end_time() {
        return refund_end_time;
    }
}
