package com.talnovex.newborn.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talnovex.newborn.AppHost;
import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.DBHelper;
import com.talnovex.newborn.dao.DaoManager;
import com.tencent.mmkv.MMKV;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app started as its host does, with one baby made in the create-profile dialog (a girl born
 * 2024-02-10, 50 cm, 3.2 kg) after the home guide, and what a user does on its screens.
 */
class Screens {

    static MainActivity start() {
        // the home screen's first-use guide was seen (its overlay would take the touches)
        MMKV.defaultMMKV().encode("GUIDE_V_HOME", 1);
        MainActivity activity = AppHost.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.name_edittext)).setText("Lily");
        ((TextView) dialog.findViewById(R.id.birth_date_edittext)).setText("2024-02-10");
        ((TextView) dialog.findViewById(R.id.birth_time_edittext)).setText("08:30");
        ((TextView) dialog.findViewById(R.id.weight_edittext)).setText("3.2");
        ((TextView) dialog.findViewById(R.id.height_edittext)).setText("50");
        dialog.findViewById(R.id.girl_chip).performClick();
        dialog.findViewById(R.id.save_button).performClick();
        idle();
        return activity;
    }

    static String code() {
        return MMKV.defaultMMKV().decodeString(HomeFragment.USER_IDS);
    }

    static DBHelper db() {
        return DaoManager.getInstance().getDaoSession();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A menu item of the screen shown (the toolbar's, or an overflow item), as a tap on it. */
    static void menu(MainActivity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static <T extends View> T view(MainActivity activity, int id) {
        return shown(activity).requireView().findViewById(id);
    }

    /** The texts a view shows, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
