/*
 * Routes every call through EventBus.getDefault(), so all callers share one bus and one set of
 * subscribers.
 */
package com.jalnotor.yidastore.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus access; registering twice is a no-op.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // Unlike register, this makes no isRegistered check first.
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
