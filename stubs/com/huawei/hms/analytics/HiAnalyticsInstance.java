// Stand-in for Huawei analytics (com.huawei.hms.analytics.HiAnalyticsInstance): settings are
// not sent anywhere, only logged.
package com.huawei.hms.analytics;

import android.util.Log;

import com.huawei.hms.analytics.type.ReportPolicy;

import java.util.Set;

public class HiAnalyticsInstance {

    private static final String TAG = "HiAnalytics";

    public void setReportPolicies(Set<ReportPolicy> policies) {
        Log.d(TAG, "report policies " + policies);
    }

    public void setChannel(String channel) {
        Log.d(TAG, "channel " + channel);
    }
}
