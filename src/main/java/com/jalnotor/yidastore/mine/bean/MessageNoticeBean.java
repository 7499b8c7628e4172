package com.jalnotor.yidastore.mine.bean;

/**
 * Reply of one notice type's message list.
 */
public class MessageNoticeBean {
}
