package com.jalnotor.yidastore.mine.bean;

/**
 * One system notice of the message centre.
 */
public class SystemNoticeBean {
}
