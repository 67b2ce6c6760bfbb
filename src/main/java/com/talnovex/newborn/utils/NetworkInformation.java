/*
 * A single shared instance keeps an application context and reports the active network. The answer
 * is NONE when there is no network or it is not connected, WIFI for Wi-Fi, and MOBILE for any
 * other connected type.
 */
package com.talnovex.newborn.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells which network the device is on. setContext must be called before getNetworkType.
 */
public class NetworkInformation {

    private static final NetworkInformation INSTANCE = new NetworkInformation();
    private Context context;

    public static NetworkInformation sharedManager() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        // Keeping the application context rather than the caller's avoids holding an Activity past
        // its life.
        this.context = context.getApplicationContext();
    }

    public NetworkType getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI : NetworkType.MOBILE;
    }
}
