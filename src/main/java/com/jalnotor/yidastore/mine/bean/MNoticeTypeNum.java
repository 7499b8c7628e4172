package com.jalnotor.yidastore.mine.bean;

/**
 * One notice type of the message centre with its unread count.
 */
public class MNoticeTypeNum {
}
