package com.talnovex.newborn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import com.talnovex.newborn.service.ServiceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

/**
 * The app's start, as its host runs it: MainActivity under Robolectric, then the steps a user does.
 * Not part of the test command; run it with
 * mvn -q test -Dtest=StartApp [-Dsteps=FILE] [-Dkeep=DIR] [-Dlang=zh] [-Dshots=DIR]
 * Steps, one a line: tap|longpress TARGET, tapat X Y, type TARGET TEXT, menu ITEM, back,
 * wait SECONDS, pick [yyyy-MM-dd] [HH:mm] (the top picker window), print, screenshot NAME,
 * sleep SECONDS (real time, for the network), wifi (the device joins Wi-Fi).
 * TARGET is a view id name or a shown text; ITEM a menu item id name.
 * -Dkeep names a folder holding the app's files and database between runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private Activity activity;
    private File shots;

    @Test
    public void start() throws Exception {
        String keep = System.getProperty("keep");
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        File databases = RuntimeEnvironment.getApplication().getDatabasePath("app.db").getParentFile();
        if (keep != null) {
            copy(new File(keep, "files").toPath(), files.toPath());
            copy(new File(keep, "databases").toPath(), databases.toPath());
        }
        if ("zh".equals(System.getProperty("lang"))) {
            Locale.setDefault(Locale.CHINA);
            App.showChina = true;
        }
        // the user has allowed the desktop baby to draw over other apps
        ShadowSettings.setCanDrawOverlays(true);
        shots = new File(System.getProperty("shots", "target/shots"));
        shots.mkdirs();
        activity = AppHost.start();
        String steps = System.getProperty("steps");
        if (steps != null) {
            for (String line : Files.readAllLines(new File(steps).toPath())) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    System.out.println("> " + line);
                    step(line.trim().split(" ", 3));
                    idle();
                }
            }
        }
        print();
        screenshot("screen");
        if (keep != null) {
            copy(files.toPath(), new File(keep, "files").toPath());
            copy(databases.toPath(), new File(keep, "databases").toPath());
        }
    }

    private void step(String[] s) throws Exception {
        switch (s[0]) {
            case "tap": tap(find(s.length > 2 ? s[1] + " " + s[2] : s[1])); break;
            case "longpress": find(s.length > 2 ? s[1] + " " + s[2] : s[1]).performLongClick(); break;
            case "type": ((EditText) find(s[1])).setText(s.length > 2 ? s[2] : ""); break;
            case "menu": menu(s[1]); break;
            case "back": back(); break;
            case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(s[1]))); break;
            case "tapat": tapAt(Integer.parseInt(s[1]), Integer.parseInt(s[2].trim())); break;
            case "pick": pick(s.length > 2 ? s[1] + " " + s[2] : s[1]); break;
            case "sleep": for (long t = 0; t < 1000 * Long.parseLong(s[1]); t += 50) ServiceHost.idle(50); break;
            case "wifi": wifi(); break;
            case "print": print(); break;
            case "screenshot": screenshot(s[1]); break;
            default: throw new IllegalArgumentException("unknown step " + s[0]);
        }
    }

    /** The device joins Wi-Fi; its announces stay on this machine unless the LAN settings say otherwise. */
    private void wifi() {
        System.getProperties().putIfAbsent("newborn.udp.group", "239.255.77.1");
        System.getProperties().putIfAbsent("newborn.udp.interface", "lo");
        ServiceHost.network(ConnectivityManager.TYPE_WIFI);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** A tap focuses a field as a touch would, then clicks. */
    private static void tap(View view) {
        if (view.isFocusableInTouchMode()) {
            view.requestFocus();
        }
        view.performClick();
    }

    /** A touch at screen pixel x, y on the top window there (as on a view without id or text). */
    private static void tapAt(int x, int y) {
        for (View window : windows()) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            if (x >= at[0] && y >= at[1] && x < at[0] + window.getWidth() && y < at[1] + window.getHeight()) {
                long now = SystemClock.uptimeMillis();
                window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0));
                window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x - at[0], y - at[1], 0));
                return;
            }
        }
    }

    /** Sets the date (yyyy-MM-dd) and/or time (HH:mm) pickers of the top picker window; OK is a tap. */
    private static void pick(String value) {
        View window = windows().stream().filter(w -> first(w, DatePicker.class) != null || first(w, TimePicker.class) != null)
                .findFirst().get();
        for (String part : value.split(" ")) {
            if (part.contains("-")) {
                LocalDate date = LocalDate.parse(part);
                ((DatePicker) first(window, DatePicker.class)).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
            } else {
                LocalTime time = LocalTime.parse(part);
                TimePicker picker = (TimePicker) first(window, TimePicker.class);
                picker.setHour(time.getHour());
                picker.setMinute(time.getMinute());
            }
        }
    }

    private static View first(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The windows on screen, the top one first (by window type, then the later added). */
    private static List<View> windows() {
        List<View> views = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        views.removeIf(v -> !v.isShown());
        java.util.Collections.reverse(views);
        views.sort((a, b) -> ((WindowManager.LayoutParams) b.getLayoutParams()).type
                - ((WindowManager.LayoutParams) a.getLayoutParams()).type);
        return views;
    }

    private View find(String target) {
        int id = activity.getResources().getIdentifier(target, "id", activity.getPackageName());
        for (View window : windows()) {
            View view = id != 0 ? window.findViewById(id) : findText(window, target);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new IllegalArgumentException("nothing shown is " + target);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view.isClickable() || !(view.getParent() instanceof View) ? view : clickableParent(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickableParent(View view) {
        View v = view;
        while (!v.isClickable() && !v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v.isClickable() || v.isLongClickable() ? v : view;
    }

    private void menu(String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing() && popup.getMenu().findItem(id) != null) {
            MenuItem item = popup.getMenu().findItem(id);
            popup.dismiss();
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
            return;
        }
        // a popup list of menu items (the app's androidx PopupMenu)
        ListView list = (ListView) first(windows().get(0), ListView.class);
        for (int i = 0; list != null && i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof MenuItem && ((MenuItem) list.getItemAtPosition(i)).getItemId() == id) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        for (View window : windows()) {
            for (Toolbar toolbar : toolbars(window, new ArrayList<>())) {
                if (toolbar.getMenu().findItem(id) != null) {
                    toolbar.getMenu().performIdentifierAction(id, 0);
                    return;
                }
            }
        }
        shadowOf(activity).clickMenuItem(id);
    }

    private static List<Toolbar> toolbars(View view, List<Toolbar> found) {
        if (view instanceof Toolbar && view.isShown()) {
            found.add((Toolbar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                toolbars(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            activity.onBackPressed();
        }
    }

    /** Prints what the windows show: titles, texts and menu items, the top window first. */
    private void print() {
        for (View window : windows()) {
            StringBuilder out = new StringBuilder("[window ").append(window.getClass().getSimpleName()).append("]");
            texts(window, out);
            for (Toolbar toolbar : toolbars(window, new ArrayList<>())) {
                out.append("\n  toolbar: ").append(toolbar.getTitle()).append(" | menu:");
                for (int i = 0; i < toolbar.getMenu().size(); i++) {
                    out.append(' ').append(activity.getResources().getResourceEntryName(toolbar.getMenu().getItem(i).getItemId()));
                }
            }
            System.out.println(out);
        }
    }

    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            String name = view.getId() > 0 ? activity.getResources().getResourceEntryName(view.getId()) : "";
            out.append("\n  ").append(name.isEmpty() ? "" : name + ": ").append(((TextView) view).getText());
        } else if (view instanceof EditText) {
            out.append("\n  field ").append(((EditText) view).getHint());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void screenshot(String name) throws Exception {
        List<View> windows = windows();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File(shots, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screenshot] " + file.getAbsolutePath());
    }

    private static void copy(Path from, Path to) throws Exception {
        if (!Files.isDirectory(from)) {
            return;
        }
        // what the app deleted goes from the copy too
        if (Files.isDirectory(to)) {
            try (Stream<Path> old = Files.walk(to)) {
                old.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
