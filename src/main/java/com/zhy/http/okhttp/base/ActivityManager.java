/*
 * Keeps one object per class, made on first request through that class's no-argument constructor,
 * and lets an instance record opened screens as weak references, so the list does not keep a
 * finished screen in memory.
 */
package com.zhy.http.okhttp.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the screens that were opened, one instance per manager class.
 */
public class ActivityManager {
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getInstance(Class<T> clazz) {
        Object instance = INSTANCES.get(clazz);
        if (instance == null) {
            try {
                // This needs an accessible no-argument constructor. Any failure, including an
                // exception from the constructor itself, is rethrown as IllegalStateException.
                // Nothing is cached in that case, so a later call tries again.
                instance = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            INSTANCES.put(clazz, instance);
        }
        return (T) instance;
    }

    public void open(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }
}
