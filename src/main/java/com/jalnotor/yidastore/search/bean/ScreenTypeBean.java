package com.jalnotor.yidastore.search.bean;

import java.util.List;

/**
 * Reply of the search filter options: brands, labels and categories, each with a local selection
 * flag.
 */
public class ScreenTypeBean {
    private List<BrandNameBean> brand;
    private List<LabelNameBean> label;
    private List<CateNameBean> cateName;

    public List<BrandNameBean> getBrand() {
        return brand;
    }

    public List<LabelNameBean> getLabel() {
        return label;
    }

    public List<CateNameBean> getCateName() {
        return cateName;
    }

    public static class BrandNameBean {
        private int cate_id;
        private String cateName;
        private boolean selected;

        public int getCate_id() {
            return cate_id;
        }

        public String getCateName() {
            return cateName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /** A shop label, with the fields of a brand. */
    public static class LabelNameBean extends BrandNameBean {
    }

    /** A category, with the fields of a brand. */
    public static class CateNameBean extends BrandNameBean {
    }
}
