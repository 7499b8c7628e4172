package com.jalnotor.yidastore.lll.model.bean;

import java.util.List;

/**
 * Reply of a base setting (e.g. the return address or the service phone): its named values.
 */
public class ReturnGood {
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean {
        private String name;
        private String title;
        private String value;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
