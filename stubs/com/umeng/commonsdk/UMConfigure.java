// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure): analytics are not sent
// anywhere; the set-up is only logged.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.d(TAG, "init " + appkey + " " + channel + " " + deviceType);
    }
}
