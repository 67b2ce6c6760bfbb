package com.talnovex.newborn.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Reports clicks and page views to the analytics.
 */
public class BuryIngPointUtil {

    /**
     * An event with its attributes; map may be null for an event without any.
     */
    public static void eventClick(Context context, String eventId, Map<String, String> map) {
        if (map == null) {
            MobclickAgent.onEvent(context, eventId);
        } else {
            MobclickAgent.onEvent(context, eventId, map);
        }
    }

    public static void pageStart(Context context, String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void pageEnd(Context context, String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }
}
