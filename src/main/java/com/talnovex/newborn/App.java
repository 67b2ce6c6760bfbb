package com.talnovex.newborn;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.tencent.mmkv.MMKV;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * The Application: initialises the key-value store and holds the app-wide settings and context.
 */
public class App extends Application {

    // Chinese devices get the Chinese menus and features (recipes, vaccines, growth standards).
    public static boolean showChina;

    public static String UM_APPKEY = "newborn";
    public static String UM_CHANNEL = "official";
    public static int VERSION_CODE = 1;

    private static final String DEVICE_ID = "DEVICE_ID";

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        showChina = Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage());
        MMKV.initialize(this);
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        App.context = context;
    }

    /**
     * The id this device announces on the LAN: 19 ASCII characters (UDPPacket packs it into 19
     * bytes), made once and kept.
     */
    public static String getLanDeviceId() {
        MMKV kv = MMKV.defaultMMKV();
        String id = kv.decodeString(DEVICE_ID);
        if (id == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder builder = new StringBuilder();
            while (builder.length() < 19) {
                builder.append(random.nextInt(10));
            }
            id = builder.toString();
            kv.encode(DEVICE_ID, id);
        }
        return id;
    }

    /**
     * The name shown to a peer; ',' and '-' separate the announce fields, so they are left out.
     */
    public static String getDeviceName() {
        return (Build.MODEL + "(" + Build.BRAND + ")").replaceAll("[,-]", " ");
    }
}
