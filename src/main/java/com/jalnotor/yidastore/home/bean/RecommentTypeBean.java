package com.jalnotor.yidastore.home.bean;

/**
 * One recommended category of the home page's category pager.
 */
public class RecommentTypeBean {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
