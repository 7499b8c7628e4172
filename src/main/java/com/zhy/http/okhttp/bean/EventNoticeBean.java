package com.zhy.http.okhttp.bean;

/**
 * EventBus notice: a type id and, for some types, a position (e.g. the main tab to show).
 */
public class EventNoticeBean {
    private int typeId;
    private int position;

    public EventNoticeBean(int typeId) {
        this.typeId = typeId;
    }

    public EventNoticeBean(int typeId, int position) {
        this.typeId = typeId;
        this.position = position;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getPosition() {
        return position;
    }
}
