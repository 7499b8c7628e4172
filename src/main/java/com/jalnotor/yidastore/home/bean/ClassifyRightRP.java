/*
 * Pairs an integer kind with an untyped payload so one list can mix banner and subcategory cells;
 * the nested OneBean and TwoBean are the two payload shapes, each a plain holder with getters and
 * setters.
 */
package com.jalnotor.yidastore.home.bean;

/**
 * One cell of the classify tab's right grid: type 0 holds the banner (OneBean), type 1 a
 * subcategory (TwoBean).
 */
public class ClassifyRightRP {
    private int type;
    /**
     * Declared as Object, so nothing ties it to type; a reader must cast by type and gets a
     * ClassCastException if the two disagree.
     */
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public static class OneBean {
        private String groupImg;

        public String getGroupImg() {
            return groupImg;
        }

        public void setGroupImg(String groupImg) {
            this.groupImg = groupImg;
        }
    }

    public static class TwoBean {
        private String cateName;
        private String icon;

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
