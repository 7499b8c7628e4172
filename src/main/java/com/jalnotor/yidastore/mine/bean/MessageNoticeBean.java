package com.jalnotor.yidastore.mine.bean;

import java.util.List;

/**
 * Reply of one notice type's message list.
 */
public class MessageNoticeBean {
    private List<SystemNoticeBean> list;

    public List<SystemNoticeBean> getList() {
        return list;
    }
}
