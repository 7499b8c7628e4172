/*
 * Parsed reply of the points list: the balance as an int and the records, each with a title, a
 * points change and a creation time as strings. IntegralListActivity shows the records as rows.
 */
package com.jalnotor.yidastore.mine.bean;

import java.util.List;

/**
 * Reply of the user's points list.
 */
public class MyIntegralBean {
    private int points;
    private List<ListBean> list;

    public int getPoints() {
        return points;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        /**
         * A string here and shown as sent, while the balance above is an int.
         */
        private String points;
        private String created;

        public String getTitle() {
            return title;
        }

        public String getPoints() {
            return points;
        }

        public String getCreated() {
            return created;
        }
    }
}
