package com.jalnotor.yidastore.mine.bean;

import java.io.Serializable;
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

    public static class OrdersItemBean implements Serializable {
        private String id;
        private String productId;
        private String productName;
        private String skuId;
        private String skuName;
        private String imgPath;
        private int quantity;
        private double salePrice;
        private int isRefund;
        private String refund_money;

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public int getIsRefund() {
            return isRefund;
        }

        public String getRefund_money() {
            return refund_money;
        }
    }
}
