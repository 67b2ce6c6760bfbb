package com.talnovex.newborn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.fragment.HomeFragment;
import com.talnovex.newborn.service.BackGroupService;
import com.talnovex.newborn.utils.http.HttpManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Starts the app as its host does. Robolectric creates no service for bindService, so the host
 * creates BackGroupService and hands its binder to MainActivity's binding, as Android would.
 */
public class AppHost {

    public static MainActivity start() {
        newProcess();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BackGroupService.class);
        BackGroupService service = Robolectric.buildService(BackGroupService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, BackGroupService.class), service.onBind(intent));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Robolectric keeps static fields from one test to the next in one process; the app's
     * singletons start empty, as in a new process.
     */
    public static void newProcess() {
        try {
            if (DaoManager.getInstance() != null) {
                DaoManager.getInstance().closeDataBase();
            }
            Field field = DaoManager.class.getDeclaredField("mDaoManager");
            field.setAccessible(true);
            field.set(null, null);
            field = LocalBroadcastManager.class.getDeclaredField("mInstance");
            field.setAccessible(true);
            field.set(null, null);
            field = HomeFragment.class.getDeclaredField("isDesktopBaby");
            field.setAccessible(true);
            field.set(null, false);
            if (HttpManager.storageUrl == null) {
                // no test reaches the real content server: a closed port on this machine
                HttpManager.storageUrl = "http://localhost:1";
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
