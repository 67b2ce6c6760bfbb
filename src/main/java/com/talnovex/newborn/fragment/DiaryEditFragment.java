/*
 * Edits or views one diary entry in a web-based rich text editor, saves it through the DAO
 * mappers, and turns its rendered page into a shareable long image. onCreateView reads the
 * navigation arguments, then initEditor loads the template, style and stored body and registers
 * the editor listeners. A null diaryId means a new entry; otherwise the entry opens read-only
 * until the edit item is tapped. Saving and sharing both run in two steps: a toolbar item asks the
 * editor for data, and the editor answers later through onTitleAndBody or effectiveHeight, which
 * store the entry or build the screenshot and then navigate away.
 */
package com.talnovex.newborn.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.talnovex.newborn.NavGraphDirections;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.dao.diary.DiaryContent;
import com.talnovex.newborn.dao.diary.DiaryInfo;
import com.talnovex.newborn.databinding.FragmentDiaryEditBinding;
import com.talnovex.newborn.manager.AlertManager;
import com.talnovex.newborn.manager.FileStorageManager;
import com.talnovex.newborn.utils.picture.GlideEngine;
import com.talnovex.newborn.utils.picture.ImageCompressEngine;
import com.talnovex.newborn.widgets.rich.RichEditor;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DiaryEditFragment extends BaseFragment implements View.OnClickListener {

    private FragmentDiaryEditBinding binding;
    /**
     * Copied into every DiaryInfo this fragment saves.
     */
    private String uniqueCode;
    /**
     * Null for a new diary, which selects insert over update and leaves the editor writable;
     * non-null selects the stored row, update and read-only mode.
     */
    Integer diaryId = null;
    /**
     * Shown when share is tapped and dismissed only in effectiveHeight, once the screenshot has
     * been handed to the preview screen.
     */
    AlertDialog shareDialog;

    @Override
    String getFragmentName() {
        return "DiaryEditFragment";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // enableSlowWholeDocumentDraw must run before any WebView is created, so that draw()
        // renders the whole document rather than just the visible part, which getViewScreenshot
        // relies on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        binding = FragmentDiaryEditBinding.inflate(inflater, container, false);
        // Wires the layout's formatting buttons to onClick below.
        binding.setOnClickListener(this);
        DiaryEditFragmentArgs arguments = DiaryEditFragmentArgs.fromBundle(getArguments());
        uniqueCode = arguments.getUniqueCode();
        diaryId = arguments.getDiaryId();
        String diaryTitle = arguments.getDiaryTitle();
        String template = arguments.getTemplateHtml();
        String style = arguments.getStyleHtml();
        initActionBar();
        initEditor(diaryTitle, template, style);
        return binding.getRoot();
    }

    /**
     * Makes the binding's toolbar the support action bar so the fragment's menu callbacks receive
     * its items; the casts require the host to be an AppCompatActivity.
     */
    void initActionBar() {
        MaterialToolbar toolbar = binding.toolbar;
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        setHasOptionsMenu(true);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items left by the activity or earlier fragments before inflating this screen's
        // menu.
        menu.clear();
        inflater.inflate(R.menu.edit_diary_bar_menu, menu);
        // An existing diary opens in view mode: save hidden, edit shown, input off.
        if (diaryId != null) {
            menu.findItem(R.id.saveButton).setVisible(false);
            menu.findItem(R.id.editButton).setVisible(true);
            binding.richEditor.setInputEnabled(false);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                NavHostFragment.findNavController(this).popBackStack();
                break;
            case R.id.saveButton:
                // Returns nothing here; the editor answers through onTitleAndBody in initEditor.
                binding.richEditor.getTitleAndBody();
                break;
            // Switches view mode to edit mode, reversing what onCreateOptionsMenu set for an
            // existing diary.
            case R.id.editButton:
                binding.toolbar.getMenu().findItem(R.id.saveButton).setVisible(true);
                item.setVisible(false);
                binding.richEditor.setInputEnabled(true);
                break;
            case R.id.shareButton:
                // Non-cancelable, so the user cannot dismiss it while the capture runs;
                // effectiveHeight then asks the editor for its content height, which arrives in
                // the effectiveHeight(int) callback.
                shareDialog = new MaterialAlertDialogBuilder(getContext())
                        .setMessage(R.string.IMG_LODING)
                        .setCancelable(false)
                        .show();
                shareDialog.show();
                binding.richEditor.effectiveHeight();
                break;
        }
        // Each case breaks rather than returning true, so the superclass result is returned for
        // handled items too.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Template is applied before loadUrl(), while style, title and stored body are applied after
     * it; with no style argument the editor falls back to "bulma.min.css".
     */
    private void initEditor(String diaryTitle, String template, String style) {
        binding.buttonLayout.setVisibility(View.GONE);
        if (template != null) {
            binding.richEditor.setTemplateHtml(template);
        }
        binding.richEditor.loadUrl();
        if (style != null) {
            binding.richEditor.setStyleHtml(style);
        } else {
            binding.richEditor.setStyleHtml("bulma.min.css");
        }
        if (diaryTitle != null) {
            binding.richEditor.setTitle(diaryTitle);
        }
        // Body text lives in DiaryContent keyed by diaryId; if no row is found the editor stays
        // empty.
        if (diaryId != null) {
            DiaryContent diaryContent = DaoManager.getInstance().getDaoSession().getDiaryContentMapper().get(diaryId);
            if (diaryContent != null) {
                binding.richEditor.setHtml(diaryContent.getContent());
            }
        }
        binding.richEditor.setEditorFontSize(18);
        binding.richEditor.setEditorFontColor(getResources().getColor(R.color.black1b));
        binding.richEditor.setEditorBackgroundColor(Color.WHITE);
        binding.richEditor.setPlaceholder("请开始你的创作！~");

        // Save is enabled only when the text is non-empty after HTML is stripped, so markup with
        // no visible text, such as "<b></b>", keeps it disabled.
        binding.richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                MenuItem menuItem = binding.toolbar.getMenu().findItem(R.id.saveButton);
                if (TextUtils.isEmpty(text)) {
                    menuItem.setEnabled(false);
                } else if (TextUtils.isEmpty(Html.fromHtml(text))) {
                    menuItem.setEnabled(false);
                } else {
                    menuItem.setEnabled(true);
                }
            }
        });
        // Each active decoration shows the pressed icon (the one with a trailing underscore) and
        // each inactive one the plain icon. The two list kinds exclude each other: an active
        // ordered list also resets the bullet icon, and an active bullet list resets the numbered
        // icon. For types [BOLD, ORDEREDLIST] the result is bold_, underline, list_ol_ and
        // list_ul.
        binding.richEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                ArrayList<String> typeList = new ArrayList<>();
                for (int i = 0; i < types.size(); i++) {
                    typeList.add(types.get(i).name());
                }

                if (typeList.contains("BOLD")) {
                    binding.buttonBold.setImageResource(R.mipmap.bold_);
                } else {
                    binding.buttonBold.setImageResource(R.drawable.bold_icon);
                }

                if (typeList.contains("UNDERLINE")) {
                    binding.buttonUnderline.setImageResource(R.mipmap.underline_);
                } else {
                    binding.buttonUnderline.setImageResource(R.mipmap.underline);
                }

                if (typeList.contains("ORDEREDLIST")) {
                    binding.buttonListUl.setImageResource(R.mipmap.list_ul);
                    binding.buttonListOl.setImageResource(R.mipmap.list_ol_);
                } else {
                    binding.buttonListOl.setImageResource(R.mipmap.list_ol);
                }

                if (typeList.contains("UNORDEREDLIST")) {
                    binding.buttonListOl.setImageResource(R.mipmap.list_ol);
                    binding.buttonListUl.setImageResource(R.mipmap.list_ul_);
                } else {
                    binding.buttonListUl.setImageResource(R.mipmap.list_ul);
                }

            }

        });
        binding.richEditor.setRichEditorListener(new RichEditor.RichEditorListener() {
            @Override
            public void onTitleAndBody(String htmlTitle, String htmlBody) {
                // A blank body shows a snackbar and returns, so nothing is stored and the page
                // stays open.
                if (htmlBody == null || htmlBody.trim().isEmpty()) {
                    AlertManager.showSnackBarSimple(getActivity(), getContext(), "请输入内容");
                    return;
                }
                // Title is set only when non-blank, the cover is the first image in the body, and
                // createDate becomes the current time on every save, updates included.
                DiaryInfo diaryInfo = new DiaryInfo();
                diaryInfo.setTemplate(binding.richEditor.getTemplateHtml());
                diaryInfo.setStyle(binding.richEditor.getStyleHtml());
                diaryInfo.setId(diaryId);
                if (htmlTitle != null && !htmlTitle.trim().isEmpty()) {
                    diaryInfo.setTitle(htmlTitle);
                }
                diaryInfo.setCover(binding.richEditor.getFirstImgUrl());
                diaryInfo.setCreateDate(System.currentTimeMillis());
                diaryInfo.setUniqueCode(uniqueCode);
                try {
                    // Existing diary: both rows are updated by where clauses built from diaryId.
                    // New diary: DiaryInfo is inserted first, and the content row is linked
                    // through diaryInfo.getId().
                    if (diaryId != null) {
                        DaoManager.getInstance().getDaoSession().getDiaryInfoMapper().update(diaryInfo, " id = " + diaryId);
                        DiaryContent diaryContent = new DiaryContent();
                        diaryContent.setDiaryId(diaryInfo.getId());
                        diaryContent.setContent(htmlBody);
                        DaoManager.getInstance().getDaoSession().getDiaryContentMapper().update(diaryContent, " diaryId = " + diaryId);
                    } else {
                        DaoManager.getInstance().getDaoSession().getDiaryInfoMapper().insert(diaryInfo);
                        DiaryContent diaryContent = new DiaryContent();
                        diaryContent.setDiaryId(diaryInfo.getId());
                        diaryContent.setContent(htmlBody);
                        DaoManager.getInstance().getDaoSession().getDiaryContentMapper().insert(diaryContent);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Navigation is posted to the UI thread whatever thread delivers this callback.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        //关闭当前页面
                        NavHostFragment.findNavController(DiaryEditFragment.this).popBackStack();
                    }
                });
            }

            @Override
            public void effectiveHeight(int height) {
                // Posting to the editor's queue runs the capture on the UI thread after pending
                // layout work. The saved file result becomes the argument of the share preview
                // destination, reached through the activity's main NavHostFragment, and the
                // loading dialog is closed last.
                binding.richEditor.post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap longBitmap = getViewScreenshot(binding.richEditor, height);
                        NavGraphDirections.ToSharePreviewFragment toSharePreviewFragment = NavGraphDirections.toSharePreviewFragment(
                                FileStorageManager.saveBitmap(getContext(), "shareData/screenshot.png", longBitmap));
                        NavHostFragment navHostFragment = (NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.content_container_main);
                        NavController navController = navHostFragment.getNavController();
                        navController.navigate(toSharePreviewFragment);
                        shareDialog.dismiss();
                    }
                });
            }

            @Override
            public void onEditImage(String uuid) {
                // Single selection replaces the image identified by uuid with the picked one.
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(new ImageCompressEngine())
                        .isOriginalControl(true)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                for (LocalMedia media : result) {
                                    try {
                                        String path;
                                        if (media.isOriginal()) {
                                            path = media.getOriginalPath();
                                        } else {
                                            path = "file://" + media.getCompressPath();
                                        }
                                        binding.richEditor.replaceImg(uuid, path);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                                Log.i("1321321", "图片选择 onCancel");
                            }
                        });
            }

            @Override
            public void focus() {
                // The formatting bar is visible only while the editor has focus; initEditor starts
                // it hidden.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        binding.buttonLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void unfocus() {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        binding.buttonLayout.setVisibility(View.GONE);
                    }
                });
            }

        });
        // The view itself is transparent while setEditorBackgroundColor above gives the HTML
        // content its white background.
        binding.richEditor.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Maps each formatting button to one editor command; heading buttons pass levels 1 to 6.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_rich_undo:
                binding.richEditor.undo();
                break;
            case R.id.button_rich_do:
                binding.richEditor.redo();
                break;
            case R.id.button_bold:
                binding.richEditor.setBold();
                break;
            case R.id.button_underline:
                binding.richEditor.setUnderline();
                break;
            case R.id.button_h1:
                binding.richEditor.setHeading(1);
                break;
            case R.id.button_h2:
                binding.richEditor.setHeading(2);
                break;
            case R.id.button_h3:
                binding.richEditor.setHeading(3);
                break;
            case R.id.button_h4:
                binding.richEditor.setHeading(4);
                break;
            case R.id.button_h5:
                binding.richEditor.setHeading(5);
                break;
            case R.id.button_h6:
                binding.richEditor.setHeading(6);
                break;
            case R.id.button_justify_left:
                binding.richEditor.setAlignLeft();
                break;

            case R.id.button_justify_center:
                binding.richEditor.setAlignCenter();
                break;

            case R.id.button_justify_right:
                binding.richEditor.setAlignRight();
                break;

            case R.id.button_blockquote:
                binding.richEditor.setBlockquote();
                break;

            case R.id.button_list_ol:
                binding.richEditor.setNumbers();
                break;

            case R.id.button_list_ul:
                binding.richEditor.setBullets();
                break;

            case R.id.button_indent:
                binding.richEditor.setIndent();
                break;

            case R.id.button_outdent:
                binding.richEditor.setOutdent();
                break;

            case R.id.button_image:
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(new ImageCompressEngine())
                        .isOriginalControl(true)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The array has one slot per picked item. An item that throws does
                                // not advance i, so the array's last slots stay null.
                                String[] paths = new String[result.size()];
                                int i = 0;
                                for (LocalMedia media : result) {
                                    try {
                                        if (media.isOriginal()) {
                                            paths[i] = media.getOriginalPath();
                                        } else {
                                            paths[i] = "file://" + media.getCompressPath();
                                        }
                                        i++;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                binding.richEditor.insertImages(paths);
                                // Scrolls to the bottom 200 ms later rather than at once, after
                                // insertImages has returned.
                                binding.richEditor.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.richEditor.scrollToBottom();
                                    }
                                }, 200);
                            }

                            @Override
                            public void onCancel() {
                                Log.i("1321321", "图片选择 onCancel");
                            }
                        });
                break;

            default:
                break;
        }
    }

    /**
     * Captures the full content height and stores the image in the shared media store, returning
     * the content URI string from insertImage; both title and description are the current time in
     * milliseconds.
     */
    private String saveViewScreenshot(WebView webView) {
        Bitmap bitmap = getViewScreenshot(webView, webView.getContentHeight());
        return MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap,
                Long.toString(System.currentTimeMillis()), Long.toString(System.currentTimeMillis()));
    }

    /**
     * Draws the web view plus a logo strip into one bitmap, then draws that onto a nine-patch
     * background with a note line, and returns the second bitmap.
     */
    public Bitmap getViewScreenshot(WebView webView, int viewHeight) {

        // Scaling converts content height into screen pixels; a height of 1200 at scale 2.75 gives
        // 3300.
        float h = webView.getScale() * viewHeight;

        int pd = getResources().getDimensionPixelOffset(R.dimen.dp_60);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.share_holder);
        // Page height plus a pd margin plus the logo: with h 3300, pd 165 and a 200-pixel logo the
        // bitmap is 3665 pixels tall.
        int totalHeight = (int) h + pd + logo.getHeight();

        Bitmap slice = BitmapFactory.decodeResource(getResources(), R.drawable.bg2);
        // bg2 must be a nine-patch drawable, because the NinePatch is built from its chunk.
        NinePatch background = new NinePatch(slice, slice.getNinePatchChunk());

        // ARGB_8888 takes 4 bytes per pixel. At 1080 × 3300 that is about 14 MB, and shareBitmap
        // below needs the same again, so long diaries make large allocations.
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), totalHeight, Bitmap.Config.ARGB_8888);
        Canvas pageCanvas = new Canvas(bitmap);
        // Renders the document from the top; the rest of the bitmap below the content stays empty
        // until the logo is added.
        webView.draw(pageCanvas);

        // The logo is stretched to the full width and ends pd/2 above the bottom, leaving a blank
        // pd/2 margin under it.
        pageCanvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                new Rect(0, bitmap.getHeight() - logo.getHeight() - (pd / 2), bitmap.getWidth(), bitmap.getHeight() - (pd / 2)), null);

        // Same size as the page bitmap, so the page can later be copied over it one pixel to one
        // pixel.
        Bitmap shareBitmap = Bitmap.createBitmap(webView.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas shareCanvas = new Canvas(shareBitmap);
        // backgroundBounds reaches pd pixels past the bottom of shareBitmap, so the stretched
        // background is cut off at the canvas edge.
        Rect backgroundBounds = new Rect(0, 0, shareBitmap.getWidth(), shareBitmap.getHeight() + pd);
        background.draw(shareCanvas, backgroundBounds);

        Paint paint = new Paint();
        paint.setColor(getContext().getColor(R.color.black));
        int size = getResources().getDimensionPixelOffset(R.dimen.sp_16);
        paint.setTextSize(size);
        String note = getString(R.string.note_title);
        // Text width is estimated as size times character count: at size 44, six characters give
        // 264, which centers the note at x = (1080 - 264) / 2 = 408.
        int len = size * note.length();
        shareCanvas.drawText(note, (shareBitmap.getWidth() - len) / 2, bitmap.getHeight() - (pd / 2) + 40, paint);

        // The page is drawn last and shifted down by pd/2 without scaling, so it covers the
        // background and note where it has pixels. Its blank bottom margin falls past the canvas
        // edge, which puts the logo flush with the bottom of the shared image.
        shareCanvas.drawBitmap(bitmap, null, new Rect(0, pd / 2, bitmap.getWidth(), bitmap.getHeight() + (pd / 2)), null);

        return shareBitmap;
    }

}
