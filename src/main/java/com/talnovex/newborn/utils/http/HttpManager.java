package com.talnovex.newborn.utils.http;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one HTTP client of the app.
 */
public class HttpManager {

    private static final String STORAGE_HOST = "https://storage.example";

    /**
     * Where requests for the content server go instead of STORAGE_HOST, e.g.
     * "http://127.0.0.1:8080" (no trailing slash) for a server on this machine; null sends them
     * to the real host.
     * Taken from the system property "newborn.storage.url".
     */
    public static String storageUrl = System.getProperty("newborn.storage.url");

    private static HttpManager instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * Sends a GET; the callback runs on OkHttp's thread.
     */
    public void get(String url, Callback callback) {
        if (storageUrl != null && url.startsWith(STORAGE_HOST + "/")) {
            url = storageUrl + url.substring(STORAGE_HOST.length());
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
