package com.talnovex.newborn.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {

    /**
     * A handler on the main thread, for work that must touch views.
     */
    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
