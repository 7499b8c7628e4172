/*
 * Gson model for one top-level category: its name, its group image, and the subcategory list that
 * the JSON carries under the key "0". The nested SubCategoryBean holds each child's icon and name.
 * The category screen reads these through the getters to fill its left list and its right grid.
 */
package com.jalnotor.yidastore.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassifyBean {
        /**
         * Gson reads this list from the JSON key "0". If that key is absent, the field stays null
         * rather than becoming an empty list.
         */
        @SerializedName("0")
        private List<SubCategoryBean> subCategories;
        private String cateName;
        private String groupImg;

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public String getGroupImg() {
            return groupImg;
        }

        public void setGroupImg(String groupImg) {
            this.groupImg = groupImg;
        }

        public List<SubCategoryBean> getSubCategories() {
            return subCategories;
        }

        public void setSubCategories(List<SubCategoryBean> subCategories) {
            this.subCategories = subCategories;
        }

        public static class SubCategoryBean {
            private String icon;
            /**
             * The JSON key is "cateName", the same one the outer class uses, but here it is read
             * from each child object.
             */
            @SerializedName("cateName")
            private String cateNameX;

            public String getCateNameX() {
                return cateNameX;
            }

            public void setCateNameX(String cateNameX) {
                this.cateNameX = cateNameX;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
