package com.talnovex.newborn.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    /**
     * Runs blocking work (sockets, files) off the main thread.
     */
    public static void runInWorkThread(Runnable runnable) {
        WORKERS.execute(runnable);
    }
}
