package com.talnovex.newborn.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.talnovex.newborn.AppHost;
import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.fragment.HomeFragment;
import com.talnovex.newborn.fragment.model.GrowModel;
import com.talnovex.newborn.fragment.model.HomeModel;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

/**
 * What the service and sync tests share: a stored baby profile, the network type, waiting for
 * work on other threads while the main looper runs, and stopping the app's sockets.
 */
public class ServiceHost {

    /** Adds a profile as the create-profile dialog does (MMKV model, userIds, default buttons). */
    public static String profile(String name, int gender, int ageDays) {
        AppHost.newProcess();
        GrowModel grow = new GrowModel();
        grow.setName(name);
        grow.setBirthday(LocalDate.now().minusDays(ageDays));
        grow.setGender(gender);
        grow.setHeight("50");
        grow.setWeight("3.3");
        grow.createUniqueCode();
        HomeModel home = new HomeModel();
        home.setGrowModel(grow);
        MMKV kv = MMKV.defaultMMKV();
        kv.encode(grow.getUniqueCode(), home);
        String ids = kv.decodeString(HomeFragment.USER_IDS);
        kv.encode(HomeFragment.USER_IDS, ids == null ? grow.getUniqueCode() : ids + "," + grow.getUniqueCode());
        DaoManager.getInstance(RuntimeEnvironment.getApplication()).getDaoSession().getButtonInfoMapper().initButton(grow.getUniqueCode());
        return grow.getUniqueCode();
    }

    public static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the main looper until the condition holds (or fails after 10 s). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(20);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes the app's UDP sockets, so no later test meets them. */
    public static void stopLan() {
        MyBind myBind = MainActivity.getMyBind();
        if (myBind != null && myBind.transferDataFlow != null) {
            myBind.transferDataFlow.destroy();
        }
    }
}
