package com.talnovex.newborn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talnovex.newborn.service.ServiceHost;
import com.talnovex.newborn.utils.DateUtil;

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
import java.lang.reflect.Field;
import java.lang.reflect.Method;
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
 * photos PATH... (the open gallery returns these pictures), drag TARGET TARGET (long-press and
 * move onto), swipe TARGET, allow (grants the permissions last asked for), page loaded | page
 * METHOD ARG|ARG... (the diary editor's page script), go DESTINATION NAME=VALUE... (navigates by
 * a destination's id).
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
            // a phone's files folder stays put, Robolectric's moves each run: the whole paths the
            // app stored in earlier runs (diary pictures) lead to this run's folder
            Path paths = new File(keep, "paths").toPath();
            List<String> earlier = Files.exists(paths) ? Files.readAllLines(paths) : new ArrayList<>();
            for (String path : earlier) {
                Path link = Path.of(path);
                Files.deleteIfExists(link);
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, files.toPath());
            }
            earlier.add(files.getPath());
            new File(keep).mkdirs();
            Files.write(paths, earlier);
        }
        if ("zh".equals(System.getProperty("lang"))) {
            Locale.setDefault(Locale.CHINA);
            App.showChina = true;
        }
        // the user has allowed the desktop baby to draw over other apps
        ShadowSettings.setCanDrawOverlays(true);
        // a phone's screen, not Robolectric's small default
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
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
            case "photos": photos(activity, s.length > 2 ? s[1] + " " + s[2] : s[1]); break;
            case "drag": drag(find(s[1]), find(s[2])); break;
            case "swipe": drag(find(s[1]), null); break;
            case "page": page(s[1], s.length > 2 ? s[2] : ""); break;
            case "go": go(s[1], s.length > 2 ? s[2] : ""); break;
            case "allow": shadowOf(activity.getApplication()).grantPermissions(shadowOf(activity).getLastRequestedPermission().requestedPermissions); break;
            default: throw new IllegalArgumentException("unknown step " + s[0]);
        }
    }

    /**
     * The gallery the app opened (PictureSelector's activity) returns these pictures as a pick
     * does: compressed first when the app gave a compress engine, then to the result listener.
     */
    public static void photos(Activity activity, String paths) {
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        if (gallery == null || !gallery.getComponent().getClassName().equals(PictureSelectorSupporterActivity.class.getName())) {
            throw new IllegalStateException("no gallery is open");
        }
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String path : paths.split(" ")) {
            LocalMedia media = LocalMedia.generateLocalMedia(path, "image/png");
            media.setFileName(new File(path).getName());
            if (config.compressFileEngine != null) {
                config.compressFileEngine.onStartCompress(activity, new ArrayList<>(List.of(Uri.fromFile(new File(path)))),
                        (source, compressed) -> {
                            media.setCompressPath(compressed);
                            media.setCompressed(compressed != null);
                        });
            }
            result.add(media);
        }
        config.onResultCallListener.onResult(result);
    }

    /**
     * A finger pressed on a list item, held (a long press) and moved onto another item; with no
     * other item, moved sideways across the screen (a swipe).
     */
    public static void drag(View item, View onto) {
        int[] from = new int[2];
        int[] to = new int[2];
        item.getLocationInWindow(from);
        from[0] += item.getWidth() / 2;
        from[1] += item.getHeight() / 2;
        if (onto != null) {
            onto.getLocationInWindow(to);
            to[0] += onto.getWidth() / 2;
            to[1] += onto.getHeight() / 2;
        } else {
            to[0] = from[0] + item.getRootView().getWidth();
            to[1] = from[1];
        }
        View root = item.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(onto != null ? 1000 : 10));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    from[0] + (to[0] - from[0]) * i / 10f, from[1] + (to[1] - from[1]) * i / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to[0], to[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The diary editor's page, whose script Robolectric does not run: "page loaded" ends its
     * loading (the scripts the app queued for it run and are printed); "page METHOD ARG|ARG..." is
     * a call of its script to the app, e.g. page onTitleAndBody Title|<p>Body</p>|null.
     */
    private void page(String what, String args) throws Exception {
        WebView web = (WebView) find("rich_Editor");
        if (what.equals("loaded")) {
            Field pending = web.getClass().getDeclaredField("pending");
            pending.setAccessible(true);
            System.out.println("[page] " + pending.get(web));
            // Robolectric's WebView keeps no size from its layout: it gets its parent's
            web.setRight(((View) web.getParent()).getWidth());
            web.setBottom(((View) web.getParent()).getHeight());
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            return;
        }
        Object bridge = shadowOf(web).getJavascriptInterface("RichEditorBridge");
        String[] values = args.isEmpty() ? new String[0] : args.split("\\|", -1);
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(what)) {
                Object[] call = new Object[values.length];
                for (int i = 0; i < values.length; i++) {
                    call[i] = method.getParameterTypes()[i] == int.class ? Integer.valueOf(values[i])
                            : "null".equals(values[i]) ? null : values[i];
                }
                method.setAccessible(true);
                method.invoke(bridge, call);
            }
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

    /**
     * Navigates to a destination by its id, with arguments NAME=VALUE (a whole number is an
     * Integer, or a Long when too big for one).
     */
    private void go(String destination, String args) {
        Bundle bundle = new Bundle();
        for (String arg : args.split(" ")) {
            String[] nameValue = arg.split("=", 2);
            if (nameValue[1].matches("-?\\d+") && nameValue[1].length() > 9) {
                bundle.putLong(nameValue[0], Long.parseLong(nameValue[1]));
            } else if (nameValue[1].matches("-?\\d+")) {
                bundle.putInt(nameValue[0], Integer.parseInt(nameValue[1]));
            } else {
                bundle.putString(nameValue[0], nameValue[1]);
            }
        }
        Navigation.findNavController(activity, R.id.content_container_main).navigate(
                activity.getResources().getIdentifier(destination, "id", activity.getPackageName()), bundle);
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
        for (android.content.ContentValues event : AppHost.Calendar.events) {
            System.out.println("[calendar] " + event.getAsString("title") + " " + DateUtil.dateTimeStr(event.getAsLong("dtstart")));
        }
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
