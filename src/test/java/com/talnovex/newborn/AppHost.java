package com.talnovex.newborn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.luck.picture.lib.utils.DoubleUtils;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.fragment.HomeFragment;
import com.talnovex.newborn.service.BackGroupService;
import com.talnovex.newborn.utils.http.HttpManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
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
            // the gallery ignores a pick within 600 ms of the last one, by a clock each test restarts
            field = DoubleUtils.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            field.set(null, 0L);
            if (HttpManager.storageUrl == null) {
                // no test reaches the real content server: a closed port on this machine
                HttpManager.storageUrl = "http://localhost:1";
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The phone's calendar (Robolectric has none): one calendar; events kept while the app runs,
     * deleted by their UID.
     */
    public static class Calendar extends ContentProvider {

        public static final List<ContentValues> events = new ArrayList<>();

        @Override
        public boolean onCreate() {
            events.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            cursor.addRow(new Object[]{1});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (uri.getPath().startsWith("/events")) {
                events.add(values);
            }
            return ContentUris.withAppendedId(uri, events.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int before = events.size();
            events.removeIf(event -> event.getAsString(CalendarContract.Events.UID_2445).equals(args[0]));
            return before - events.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
