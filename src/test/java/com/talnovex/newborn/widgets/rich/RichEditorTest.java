/*
 * Checks RichEditor under Robolectric: loadUrl opens an HTML template from the editor assets,
 * formatting commands become RE.exec JavaScript that is held until the page finishes loading, and
 * calls from the page's bridge reach the listeners on the main thread in order.
 */
package com.talnovex.newborn.widgets.rich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RichEditorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void newDiaryOpensTheShippedTemplateAndScriptsWaitForThePage() throws IOException {
        RichEditor editor = new RichEditor(context, null);
        editor.loadUrl();
        // A new diary has no template of its own, yet one is saved with it (NOT NULL).
        String url = "file:///android_asset/editor/" + editor.getTemplateHtml();
        assertEquals(url, shadowOf(editor).getLastLoadedUrl());
        // AssetManager.open throws IOException for a missing asset, so each open-and-close proves
        // the template and its files are bundled.
        context.getAssets().open("editor/" + editor.getTemplateHtml()).close();
        context.getAssets().open("editor/rich_editor.js").close();
        context.getAssets().open("editor/bulma.min.css").close();

        editor.setStyleHtml("bulma.min.css");
        editor.setBold();
        // Before onPageFinished nothing reaches the page, so the style and bold calls wait.
        assertNull(shadowOf(editor).getLastEvaluatedJavascript());
        shadowOf(editor).getWebViewClient().onPageFinished(editor, url);
        // The shadow keeps only the last script, so this shows the held bold command was sent once
        // the page finished.
        assertEquals("RE.exec(\"bold\",null)", shadowOf(editor).getLastEvaluatedJavascript());
        editor.setHeading(2);
        // Once the page is loaded, commands go straight through; heading level n is sent as
        // formatBlock with an <hn> tag.
        assertEquals("RE.exec(\"formatBlock\",\"<h2>\")", shadowOf(editor).getLastEvaluatedJavascript());
    }

    @Test
    public void pageAnswersReachTheListenersOnTheMainThread() {
        RichEditor editor = new RichEditor(context, null);
        List<String> calls = new ArrayList<>();
        editor.setOnTextChangeListener(text -> calls.add("text " + text));
        // The types print as a list, so the comma-separated state string is split into items and
        // an empty string gives an empty list.
        editor.setOnDecorationChangeListener((text, types) -> calls.add("state " + types));
        editor.setRichEditorListener(new RichEditor.RichEditorListener() {
            @Override
            public void onTitleAndBody(String htmlTitle, String htmlBody) {
                // getFirstImgUrl is read inside the callback, so the image URL passed to
                // onTitleAndBody is stored before the listener runs.
                calls.add("saved " + htmlTitle + " " + htmlBody + " " + editor.getFirstImgUrl());
            }

            @Override
            public void effectiveHeight(int height) {
                calls.add("height " + height);
            }

            @Override
            public void onEditImage(String uuid) {
                calls.add("image " + uuid);
            }

            @Override
            public void focus() {
                calls.add("focus");
            }

            @Override
            public void unfocus() {
                calls.add("unfocus");
            }
        });
        // The editor registers its JavaScript interface as RichEditorBridge; the test calls it as
        // the page would.
        RichEditor.Bridge page = (RichEditor.Bridge) shadowOf(editor).getJavascriptInterface("RichEditorBridge");

        page.onFocus();
        page.onTextChange("<p>a</p>", null);
        page.onStateChange("<p>a</p>", "BOLD,UNORDEREDLIST");
        page.onStateChange("<p>a</p>", "");
        page.onEditImage("u1");
        page.onTitleAndBody("Day one", "<p>a</p><img src=\"file:///a.jpg\">", "file:///a.jpg");
        page.onEffectiveHeight(1500);
        page.onUnfocus();
        // No listener runs during the bridge calls themselves; each answer is posted to the main
        // looper.
        assertEquals(0, calls.size());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("focus", "text <p>a</p>", "state [BOLD, UNORDEREDLIST]", "state []", "image u1",
                "saved Day one <p>a</p><img src=\"file:///a.jpg\"> file:///a.jpg", "height 1500", "unfocus"), calls);
    }
}
