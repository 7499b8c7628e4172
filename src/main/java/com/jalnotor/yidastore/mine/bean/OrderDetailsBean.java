/*
 * Parsed reply of an order's details. The money fields stay strings as sent, the status is an int,
 * and the goods are OrdersItemBean lines. These lines extend the order list's line type with an id
 * and refund fields.
 */
package com.jalnotor.yidastore.mine.bean;

import java.util.List;

/**
 * Reply of an order's details: state, amounts, receiver, date and the ordered goods.
 */
public class OrderDetailsBean {
    private String id;
    private int status;
    private String payment;
    private String originTotal;
    private String shippingPrice;
    private String createDate;
    private String receiverName;
    private String receiverPhone;
    private String addrProvince;
    private String addrCity;
    private String addrArea;
    private String addrDetail;
    /**
     * OrderAfterApplyActivity receives one of these lines as its "list" extra;
     * OrderAfterDetailsActivity builds one by hand from an AfterDetail.
     */
    private List<OrdersItemBean> ordersItem;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getPayment() {
        return payment;
    }

    public String getOriginTotal() {
        return originTotal;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getAddrProvince() {
        return addrProvince;
    }

    public String getAddrCity() {
        return addrCity;
    }

    public String getAddrArea() {
        return addrArea;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public List<OrdersItemBean> getOrdersItem() {
        return ordersItem;
    }

    /**
     * An order line as the order list has it, plus its id and after-sale state.
     */
    public static class OrdersItemBean extends OrderListBean.OrdersItemBean {
        /**
         * The class inherits Serializable from the order list's line, so these fields travel with
         * it as an Intent extra.
         */
        private String id;
        private int isRefund;
        private String refund_money;

        public String getId() {
            return id;
        }

        public int getIsRefund() {
            return isRefund;
        }

        public String getRefund_money() {
            return refund_money;
        }
    }
}
