package com.jalnotor.yidastore.mine.bean;

import java.util.List;

/**
 * Reply of an order's express tracking: the courier, the tracking number and the steps, newest first.
 */
public class ExpressBean {
    private String company;
    private String number;
    private List<StepsBean> steps;

    public String getCompany() {
        return company;
    }

    public String getNumber() {
        return number;
    }

    public List<StepsBean> getSteps() {
        return steps;
    }

    public static class StepsBean {
        private String time;
        private String text;

        public String getTime() {
            return time;
        }

        public String getText() {
            return text;
        }
    }
}
