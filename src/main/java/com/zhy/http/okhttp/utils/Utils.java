/*
 * Static helpers around one shared Gson instance, plus preparing maps for signing, logging in
 * chunks and date strings in the Chinese locale.
 */
package com.zhy.http.okhttp.utils;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import com.zhy.http.okhttp.config.UrlCodeConfig;

/**
 * JSON, request-map, log and date helpers.
 */
public class Utils {
    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Type type) {
        return (T) GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The parameters that the sign covers: all but the sign itself, in key order.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getMapData1(Map map) {
        // TreeMap sorts keys in their natural order, so {sign, b, a} becomes {a, b}. Keys must be
        // non-null and comparable with each other. The copy is what gets changed; the caller's map
        // stays as it was.
        Map<String, Object> data = new TreeMap<>(map);
        data.remove(UrlCodeConfig.SIGN);
        return data;
    }

    /**
     * Logs a long text in pieces of at most maxLength characters.
     */
    public static void showLogCompletion(String log, int maxLength) {
        if (log == null) {
            return;
        }
        // maxLength must be positive. For example, 2500 characters with maxLength 1000 log ranges
        // 0–1000, 1000–2000 and 2000–2500.
        for (int start = 0; start < log.length(); start += maxLength) {
            Log.d("LLL", log.substring(start, Math.min(log.length(), start + maxLength)));
        }
    }

    public static boolean isNotEmpty(Object object) {
        return object != null && !"".equals(object.toString());
    }

    public static Date getCurrentDay() {
        return new Date();
    }

    public static String getDateStr(Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // output looks like 03月07日.
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date);
    }

    public static String getWeekDay() {
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives an index from 0 to 6
        // into the array.
        return weeks[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }
}
