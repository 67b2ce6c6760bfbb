/*
 * Robolectric tests of the diary list, the rich-text editor and the share preview. The editor
 * page's script never runs here, so page() calls the WebView's registered bridge by reflection, as
 * the script would. scripts() reads the editor view's private pending field to see which
 * JavaScript calls the app has queued for the page. write() needs the list screen to be shown: it
 * taps add, asks to save, then answers for the page with a title, body and cover. Results are
 * checked in the database through db() and code(), and on the screen through view() and texts().
 */
package com.talnovex.newborn.fragment;

import static com.talnovex.newborn.fragment.Screens.click;
import static com.talnovex.newborn.fragment.Screens.code;
import static com.talnovex.newborn.fragment.Screens.db;
import static com.talnovex.newborn.fragment.Screens.menu;
import static com.talnovex.newborn.fragment.Screens.shown;
import static com.talnovex.newborn.fragment.Screens.texts;
import static com.talnovex.newborn.fragment.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.diary.DiaryInfo;
import com.talnovex.newborn.fragment.adapter.DiaryListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 20 to 22: the diary list from the home menu, the editor (whose page script Robolectric
 * does not run: the test answers for the page through its bridge, as the script would) and the
 * share preview.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class DiaryTest {

    /** A call of the editor page's script to the app. */
    private static void page(MainActivity activity, String method, Object... args) throws Exception {
        // The bridge is looked up by the name the app registered on its WebView through
        // Robolectric's shadow.
        Object bridge = shadowOf((WebView) view(activity, R.id.rich_Editor)).getJavascriptInterface("RichEditorBridge");
        // Every public method with the given name gets the same arguments, so each bridge method
        // name is expected to be unique.
        for (Method call : bridge.getClass().getMethods()) {
            if (call.getName().equals(method)) {
                // This lets the call work even if the bridge's class itself is not public.
                call.setAccessible(true);
                // The varargs array is passed as the argument list, so a null cover reaches the
                // bridge as a null argument.
                call.invoke(bridge, args);
            }
        }
        // Work the bridge posts to the main thread, such as saving or navigating, runs here.
        Screens.idle();
    }

    /** What the app asked the page to do so far (the page has not loaded). */
    private static String scripts(MainActivity activity) throws Exception {
        // getDeclaredField looks only in the editor view's own runtime class, not its
        // superclasses. The queue is read through toString, so assertions see a bracketed list
        // such as "[..., RE.setInputEnabled(false)]".
        Field pending = view(activity, R.id.rich_Editor).getClass().getDeclaredField("pending");
        pending.setAccessible(true);
        return pending.get(view(activity, R.id.rich_Editor)).toString();
    }

    private static MainActivity write(MainActivity activity, String title, String body, String cover) throws Exception {
        // After a save the list is shown again, which is what lets write() calls be nested: the
        // next one finds add_diary_button on the shown screen.
        click(view(activity, R.id.add_diary_button));
        assertTrue(shown(activity) instanceof DiaryEditFragment);
        // The save item does not save by itself; it asks the page for its content, and the page()
        // call answers.
        menu(activity, R.id.saveButton);
        page(activity, "onTitleAndBody", title, body, cover);
        return activity;
    }

    private static MainActivity list() {
        MainActivity activity = Screens.start();
        // write_diary is a home menu item that opens the diary list.
        menu(activity, R.id.write_diary);
        assertTrue(shown(activity) instanceof DiaryListFragment);
        return activity;
    }

    @Test
    public void diaryListAddsOpensSelectsAllAndDeletes() throws Exception {
        MainActivity activity = write(write(list(), "One", "<p>1</p>", null), "Two", "<p>2</p>", null);
        RecyclerView diaries = view(activity, R.id.bt_rv);
        assertEquals(2, diaries.getAdapter().getItemCount());
        // while a shorter list is compared with the shown one, a shown row still binds
        DiaryListAdapter adapter = (DiaryListAdapter) diaries.getAdapter();
        // The shorter list is diffed in the background, and idle lets that diff finish before the
        // row is tapped.
        adapter.submitList(new ArrayList<>(adapter.getCurrentList().subList(0, 1)));
        adapter.onBindViewHolder((DiaryListAdapter.DiaryListViewHolder) diaries.findViewHolderForAdapterPosition(1), 1);
        Screens.idle();
        click(diaries.getChildAt(0));
        assertTrue(shown(activity) instanceof DiaryEditFragment);
        activity.onBackPressed();
        Screens.idle();

        // Coming back from the editor recreates the list's views, so the RecyclerView is looked up
        // again.
        diaries = view(activity, R.id.bt_rv);
        // A long press turns on selection mode, which adds delButton to the toolbar.
        diaries.getChildAt(0).performLongClick();
        Toolbar toolbar = view(activity, R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.delButton));
        menu(activity, R.id.selectAllButton);
        menu(activity, R.id.delButton);
        assertEquals(0, diaries.getAdapter().getItemCount());
        assertEquals(0, db().getDiaryInfoMapper().list(code()).size());
        // The diary's content row, id 1, must be deleted along with its info row.
        assertNull(db().getDiaryContentMapper().get(1));
        // Back first leaves selection mode, so the screen stays on the list with an empty toolbar
        // menu.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof DiaryListFragment);
        assertEquals(0, toolbar.getMenu().size());
    }

    @Test
    public void editorSavesANewDiaryReopensItReadOnlyAndSavesTheEdit() throws Exception {
        MainActivity activity = list();
        click(view(activity, R.id.add_diary_button));
        // A new diary loads the editor page bundled in the app's assets.
        assertEquals("file:///android_asset/editor/editor.html", shadowOf((WebView) view(activity, R.id.rich_Editor)).getLastLoadedUrl());
        menu(activity, R.id.saveButton);
        // A blank title with a body of only spaces shows the message and saves nothing; later
        // exactly one diary exists.
        page(activity, "onTitleAndBody", "", "  ", null);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("请输入内容"));
        page(activity, "onTitleAndBody", "Day one", "<p>Hi</p><img src=\"file:///a.jpg\">", "file:///a.jpg");

        List<DiaryInfo> diaries = db().getDiaryInfoMapper().list(code());
        assertEquals(1, diaries.size());
        DiaryInfo diary = diaries.get(0);
        // Besides the given title and cover, the saved diary records the editor page and
        // stylesheet it was written with.
        assertEquals(List.of("Day one", "editor.html", "bulma.min.css", "file:///a.jpg"),
                List.of(diary.getTitle(), diary.getTemplate(), diary.getStyle(), diary.getCover()));
        assertEquals("<p>Hi</p><img src=\"file:///a.jpg\">", db().getDiaryContentMapper().get(diary.getId()).getContent());

        click(((RecyclerView) view(activity, R.id.bt_rv)).getChildAt(0));
        // Opening a saved diary queues setTitle and setHtml with the inner quotes escaped for
        // JavaScript, then turns input off last, which makes it read-only.
        assertTrue(scripts(activity), scripts(activity).contains("RE.setTitle(\"Day one\"), RE.setHtml(\"<p>Hi</p><img src=\\\"file:///a.jpg\\\">\")"));
        assertTrue(scripts(activity).endsWith("RE.setInputEnabled(false)]"));
        Toolbar toolbar = view(activity, R.id.toolbar);
        // The read-only view hides save. Edit shows it again and queues a call that turns input
        // back on.
        assertFalse(toolbar.getMenu().findItem(R.id.saveButton).isVisible());
        menu(activity, R.id.editButton);
        assertTrue(toolbar.getMenu().findItem(R.id.saveButton).isVisible());
        assertTrue(scripts(activity).endsWith("RE.setInputEnabled(true)]"));
        menu(activity, R.id.saveButton);
        // Saving an opened diary updates it: still one row, same id, and the list row shows the
        // new title.
        page(activity, "onTitleAndBody", "Day one, again", "<p>Hello</p>", null);

        diaries = db().getDiaryInfoMapper().list(code());
        assertEquals(1, diaries.size());
        assertEquals("Day one, again", diaries.get(0).getTitle());
        assertEquals("<p>Hello</p>", db().getDiaryContentMapper().get(diary.getId()).getContent());
        assertEquals("Day one, again", texts(((RecyclerView) view(activity, R.id.bt_rv)).getChildAt(0)).get(0));
    }

    @Test
    public void shareMakesTheLongScreenshotAndEachTargetChecksItsApp() throws Exception {
        MainActivity activity = write(list(), "Day one", "<p>Hi</p>", null);
        click(((RecyclerView) view(activity, R.id.bt_rv)).getChildAt(0));
        // Robolectric's WebView takes no size from its layout: it gets its parent's
        View editor = view(activity, R.id.rich_Editor);
        editor.setRight(((View) editor.getParent()).getWidth());
        editor.setBottom(((View) editor.getParent()).getHeight());
        // Share first asks the page for its content height, and the reply of 900 lets the app draw
        // the long screenshot.
        menu(activity, R.id.shareButton);
        assertTrue(scripts(activity).endsWith("RE.effectiveHeight()]"));
        page(activity, "onEffectiveHeight", 900);

        assertTrue(shown(activity) instanceof SharePreviewFragment);
        File shot = new File(activity.getFilesDir(), "shareData/screenshot.png");
        // The screenshot file under filesDir/shareData is handed to the preview through its
        // navigation arguments.
        assertEquals(shot.getPath(), SharePreviewFragmentArgs.fromBundle(shown(activity).requireArguments()).getFilePath());
        // The preview bitmap is as wide as the editor's width set above.
        assertEquals(editor.getWidth(), ((BitmapDrawable) ((ImageView) view(activity, R.id.preview_image)).getDrawable()).getBitmap().getWidth());
        // With no messaging app installed, each of these three targets shows the same missing-app
        // message and starts nothing.
        for (int target : new int[]{R.id.share_wx, R.id.share_moments, R.id.share_collect}) {
            click(view(activity, target));
            assertTrue(texts(activity.getWindow().getDecorView()).contains("本机未检测到微信app，请安装后在进行微信分享！"));
        }
        click(view(activity, R.id.share_qzone));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("本机未检测到QQ，请安装后在进行QQ分享！"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Installing that package in the shadow package manager makes share_qq start an
        // ACTION_SEND aimed at it, with the screenshot as EXTRA_STREAM.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
        click(view(activity, R.id.share_qq));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(List.of(Intent.ACTION_SEND, "com.tencent.mobileqq"), List.of(share.getAction(), share.getPackage()));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
