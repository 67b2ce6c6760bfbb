// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): events and pages are not sent
// anywhere, only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode { MANUAL }

    private static final String TAG = "MobclickAgent";

    /**
     * The mode is only logged here; the real agent uses it to choose how pages are collected.
     */
    public static void setPageCollectionMode(PageMode mode) {
        Log.d(TAG, "page collection " + mode);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.d(TAG, "event " + eventId + " " + map);
    }

    public static void onPageStart(String viewName) {
        Log.d(TAG, "page start " + viewName);
    }

    public static void onPageEnd(String viewName) {
        Log.d(TAG, "page end " + viewName);
    }
}
