/*
 * Models the login reply as one wrapper whose list field carries the token and account fields;
 * every field is private with only a getter, so only reflection can fill them.
 */
package com.jalnotor.yidastore.home.bean;

/**
 * Reply of a login: the token and the account fields LoginActivity stores.
 */
public class LoginBean {
    /**
     * Null when unset, so a caller must check getList() before reading the token or any account
     * field.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String token;
        private int userId;
        private String agentId;
        private String headImg;
        private String nickname;
        private String phone;
        /**
         * points and interest are int and read as 0 when unset, while balance is kept as text.
         */
        private int points;
        private String balance;
        private int interest;

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public int getPoints() {
            return points;
        }

        public String getBalance() {
            return balance;
        }

        public int getInterest() {
            return interest;
        }
    }
}
