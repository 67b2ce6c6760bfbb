// Stand-in for Huawei analytics (com.huawei.hms.analytics.HiAnalytics): hands out the one
// instance that logs what it is given.
package com.huawei.hms.analytics;

import android.content.Context;

public class HiAnalytics {

    private static final HiAnalyticsInstance INSTANCE = new HiAnalyticsInstance();

    public static HiAnalyticsInstance getInstance(Context context) {
        return INSTANCE;
    }
}
