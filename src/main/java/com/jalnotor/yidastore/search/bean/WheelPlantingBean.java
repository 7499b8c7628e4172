package com.jalnotor.yidastore.search.bean;

/**
 * One home banner slide: its picture, background colour and what a tap opens (type and target).
 */
public class WheelPlantingBean {
    private String path;
    private String back_color;
    private String bannerType;
    private String detail;

    public String getPath() {
        return path;
    }

    public String getBack_color() {
        return back_color;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getDetail() {
        return detail;
    }
}
