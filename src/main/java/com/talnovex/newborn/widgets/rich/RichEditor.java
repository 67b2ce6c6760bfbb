package com.talnovex.newborn.widgets.rich;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * The diary editor: a page from assets/editor/ (the template: a title field and an editable body)
 * whose script does the formatting. Calls made before the page has loaded wait for it. The page
 * answers through a JavaScript interface; the answers reach the listeners on the main thread.
 */
public class RichEditor extends WebView {

    private static final String PAGES = "file:///android_asset/editor/";

    public enum Type {
        BOLD, UNDERLINE, ORDEREDLIST, UNORDEREDLIST
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    public interface RichEditorListener {
        void onTitleAndBody(String htmlTitle, String htmlBody);

        void effectiveHeight(int height);

        void onEditImage(String uuid);

        void focus();

        void unfocus();
    }

    /**
     * The page a diary is written on; a new diary gets the default one.
     */
    private String templateHtml = "editor.html";
    /**
     * The stylesheet the page uses, a file beside the page.
     */
    private String styleHtml;
    private String firstImgUrl;
    private boolean loaded;
    private final List<String> pending = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private OnTextChangeListener onTextChangeListener;
    private OnDecorationStateListener onDecorationStateListener;
    private RichEditorListener richEditorListener;

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Inserted pictures are local files.
        getSettings().setAllowFileAccess(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loaded = true;
                for (String script : pending) {
                    evaluateJavascript(script, null);
                }
                pending.clear();
            }
        });
    }

    /**
     * Opens the template page.
     */
    public void loadUrl() {
        loaded = false;
        loadUrl(PAGES + templateHtml);
    }

    public String getTemplateHtml() {
        return templateHtml;
    }

    public void setTemplateHtml(String templateHtml) {
        this.templateHtml = templateHtml;
    }

    public String getStyleHtml() {
        return styleHtml;
    }

    public void setStyleHtml(String styleHtml) {
        this.styleHtml = styleHtml;
        exec("RE.setStyle(" + JSON.toJSONString(styleHtml) + ")");
    }

    /**
     * The first picture of the body, as of the page's last report; null if it has none.
     */
    public String getFirstImgUrl() {
        return firstImgUrl;
    }

    public void setTitle(String title) {
        exec("RE.setTitle(" + JSON.toJSONString(title) + ")");
    }

    public void setHtml(String html) {
        exec("RE.setHtml(" + JSON.toJSONString(html) + ")");
    }

    public void setPlaceholder(String placeholder) {
        exec("RE.setPlaceholder(" + JSON.toJSONString(placeholder) + ")");
    }

    public void setEditorFontSize(int px) {
        exec("RE.setFontSize(" + px + ")");
    }

    public void setEditorFontColor(int color) {
        exec("RE.setFontColor('" + cssColor(color) + "')");
    }

    public void setEditorBackgroundColor(int color) {
        exec("RE.setBackgroundColor('" + cssColor(color) + "')");
    }

    /**
     * A read-only editor shows the diary but takes no typing.
     */
    public void setInputEnabled(boolean enabled) {
        exec("RE.setInputEnabled(" + enabled + ")");
    }

    public void undo() {
        command("undo", null);
    }

    public void redo() {
        command("redo", null);
    }

    public void setBold() {
        command("bold", null);
    }

    public void setUnderline() {
        command("underline", null);
    }

    public void setHeading(int heading) {
        command("formatBlock", "<h" + heading + ">");
    }

    public void setAlignLeft() {
        command("justifyLeft", null);
    }

    public void setAlignCenter() {
        command("justifyCenter", null);
    }

    public void setAlignRight() {
        command("justifyRight", null);
    }

    public void setBlockquote() {
        command("formatBlock", "<blockquote>");
    }

    public void setNumbers() {
        command("insertOrderedList", null);
    }

    public void setBullets() {
        command("insertUnorderedList", null);
    }

    public void setIndent() {
        command("indent", null);
    }

    public void setOutdent() {
        command("outdent", null);
    }

    /**
     * Inserts the pictures (addresses the page can load) at the caret; null entries are skipped.
     */
    public void insertImages(String[] paths) {
        exec("RE.insertImages(" + JSON.toJSONString(paths) + ")");
    }

    /**
     * Points the picture known by uuid (from onEditImage) at another address.
     */
    public void replaceImg(String uuid, String path) {
        exec("RE.replaceImg(" + JSON.toJSONString(uuid) + "," + JSON.toJSONString(path) + ")");
    }

    /**
     * Answered by RichEditorListener.onTitleAndBody.
     */
    public void getTitleAndBody() {
        exec("RE.getTitleAndBody()");
    }

    /**
     * Answered by RichEditorListener.effectiveHeight with the height of the written part of the
     * page, in page units.
     */
    public void effectiveHeight() {
        exec("RE.effectiveHeight()");
    }

    public void scrollToBottom() {
        exec("window.scrollTo(0, document.body.scrollHeight)");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        this.onDecorationStateListener = listener;
    }

    public void setRichEditorListener(RichEditorListener listener) {
        this.richEditorListener = listener;
    }

    private void command(String name, String value) {
        exec("RE.exec(" + JSON.toJSONString(name) + "," + JSON.toJSONString(value) + ")");
    }

    private void exec(String script) {
        if (loaded) {
            evaluateJavascript(script, null);
        } else {
            pending.add(script);
        }
    }

    private static String cssColor(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * What the page's script calls (on a background thread of the WebView).
     */
    class Bridge {

        @JavascriptInterface
        public void onTextChange(String html, String firstImg) {
            firstImgUrl = firstImg;
            main.post(() -> {
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(html);
                }
            });
        }

        /**
         * types: the names of Type that apply at the caret, comma separated.
         */
        @JavascriptInterface
        public void onStateChange(String text, String types) {
            List<Type> list = new ArrayList<>();
            for (String name : types.split(",")) {
                if (!name.isEmpty()) {
                    list.add(Type.valueOf(name));
                }
            }
            main.post(() -> {
                if (onDecorationStateListener != null) {
                    onDecorationStateListener.onStateChangeListener(text, list);
                }
            });
        }

        @JavascriptInterface
        public void onTitleAndBody(String title, String body, String firstImg) {
            firstImgUrl = firstImg;
            main.post(() -> richEditorListener.onTitleAndBody(title, body));
        }

        @JavascriptInterface
        public void onEffectiveHeight(int height) {
            main.post(() -> richEditorListener.effectiveHeight(height));
        }

        @JavascriptInterface
        public void onEditImage(String uuid) {
            main.post(() -> richEditorListener.onEditImage(uuid));
        }

        @JavascriptInterface
        public void onFocus() {
            main.post(() -> richEditorListener.focus());
        }

        @JavascriptInterface
        public void onUnfocus() {
            main.post(() -> richEditorListener.unfocus());
        }
    }
}
