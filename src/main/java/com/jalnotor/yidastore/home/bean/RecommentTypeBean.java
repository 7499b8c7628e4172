package com.jalnotor.yidastore.home.bean;

/**
 * One recommended category of the home page's category pager.
 */
public class RecommentTypeBean {
}
