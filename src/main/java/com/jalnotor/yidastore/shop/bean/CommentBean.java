/*
 * A data tree for a goods item's comments: a list of ListBean entries plus an UnreadBean. Each
 * entry points to a TextsBean for its dates and its texts, and to an ImgsBean for its picture
 * lists. The whole tree is Serializable, so ShopEvaluateActivity can receive it as the
 * "commentBean" intent extra.
 */
package com.jalnotor.yidastore.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a product's comments: the comments and the counts with pictures and with additions.
 */
public class CommentBean implements Serializable {
    private List<ListBean> list;
    private UnreadBean unread;

    public List<ListBean> getList() {
        return list;
    }

    public UnreadBean getUnread() {
        return unread;
    }

    public static class UnreadBean implements Serializable {
        private String img;
        private String append;

        public String getImg() {
            return img;
        }

        public String getAppend() {
            return append;
        }
    }

    /**
     * Every nested type implements Serializable, because serializing the outer bean also writes
     * each field's object, and a non-serializable one would make that fail.
     */
    public static class ListBean implements Serializable {
        private String headImg;
        private String nickname;
        private int reviewMark;
        /**
         * Date and content share TextsBean: appraise holds the first review's value and
         * additional_evaluation the addition's.
         */
        private TextsBean reviewDate;
        private TextsBean reviewContent;
        private ImgsBean imgs;

        public String getHeadImg() {
            return headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public int getReviewMark() {
            return reviewMark;
        }

        public TextsBean getReviewDate() {
            return reviewDate;
        }

        public TextsBean getReviewContent() {
            return reviewContent;
        }

        public ImgsBean getImgs() {
            return imgs;
        }
    }

    /**
     * A review's first text and its later addition (its dates or its contents).
     */
    public static class TextsBean implements Serializable {
        private String appraise;
        private String additional_evaluation;

        public String getAppraise() {
            return appraise;
        }

        public String getAdditional_evaluation() {
            return additional_evaluation;
        }
    }

    public static class ImgsBean implements Serializable {
        /**
         * Pictures of the first review and of its addition, matching TextsBean's two fields.
         */
        private List<String> appraise;
        private List<String> additional_evaluation;

        public List<String> getAppraise() {
            return appraise;
        }

        public List<String> getAdditional_evaluation() {
            return additional_evaluation;
        }
    }
}
