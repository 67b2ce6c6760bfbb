// Stand-in for Huawei analytics (com.huawei.hms.analytics.type.ReportPolicy): when reports would be
// sent.
package com.huawei.hms.analytics.type;

public enum ReportPolicy {
    ON_MOVE_BACKGROUND_POLICY,
    ON_APP_LAUNCH_POLICY,
    ON_SCHEDULED_TIME_POLICY
}
