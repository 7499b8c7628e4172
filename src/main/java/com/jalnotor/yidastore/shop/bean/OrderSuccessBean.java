package com.jalnotor.yidastore.shop.bean;

/**
 * Reply of a submitted order: the new order's id, which the payment request sends.
 */
public class OrderSuccessBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
