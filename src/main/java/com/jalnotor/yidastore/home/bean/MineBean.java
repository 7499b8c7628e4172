/*
 * Holds the mine tab's reply as a tree: the top object wraps one InformationBean, which carries
 * profile strings and an OrderSumBean of per-state counts; all fields have only getters, so only
 * reflection can fill them.
 */
package com.jalnotor.yidastore.home.bean;

/**
 * Reply of the mine tab: the user's profile and the order counts per order state.
 */
public class MineBean {
    private InformationBean information;

    public InformationBean getInformation() {
        return information;
    }

    public static class InformationBean {
        private String headImg;
        private String agentId;
        private String nickname;
        private String phone;
        /**
         * Null if unset, so a caller must check it before reading any count.
         */
        private OrderSumBean order_sum;

        public String getHeadImg() {
            return headImg;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public OrderSumBean getOrder_sum() {
            return order_sum;
        }
    }

    /**
     * Each count is an int that reads as 0 when unset, so a missing state shows as zero rather
     * than failing.
     */
    public static class OrderSumBean {
        private int pending_payment;
        private int to_be_shipped;
        private int goods_to_be_received;
        private int to_be_evaluated;
        private int customer_service;

        public int getPending_payment() {
            return pending_payment;
        }

        public int getTo_be_shipped() {
            return to_be_shipped;
        }

        public int getGoods_to_be_received() {
            return goods_to_be_received;
        }

        public int getTo_be_evaluated() {
            return to_be_evaluated;
        }

        public int getCustomer_service() {
            return customer_service;
        }
    }
}
