package com.talnovex.newborn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.talnovex.newborn.service.BackGroupService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does. Robolectric creates no service for bindService, so the host
 * creates BackGroupService and hands its binder to MainActivity's binding, as Android would.
 */
public class AppHost {

    public static MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BackGroupService.class);
        BackGroupService service = Robolectric.buildService(BackGroupService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, BackGroupService.class), service.onBind(intent));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
