/*
 * Static helpers that show the app's popups and dialogs: two anchored popups with an arrow aimed
 * at the anchor, two agreement dialogs, an update prompt, a festival card that can be turned into
 * a shareable image, and a rule prompt that runs or discards a script file. The popups place their
 * arrow only after the first layout pass, through a one-shot global layout listener that calls the
 * arrow adjuster, because screen positions and widths are not known before then. Each dialog is
 * shown first and its child views are looked up afterwards, since the custom view only exists once
 * show() has created the dialog.
 */
package com.talnovex.newborn.manager;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.talnovex.newborn.NavGraphDirections;
import com.talnovex.newborn.R;
import com.talnovex.newborn.fragment.listener.EventListener;
import com.talnovex.newborn.fragment.model.EventModel;
import com.talnovex.newborn.fragment.model.RuleModel;
import com.talnovex.newborn.fragment.model.UpdateModel;
import com.talnovex.newborn.utils.BuryIngPointUtil;
import com.talnovex.newborn.utils.DateUtil;
import com.talnovex.newborn.utils.HyperlinkUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class DialogManager {
    /**
     * Centres the arrow under or over the anchor by working in the popup content's own x
     * coordinates. Example: content at screen x 100, anchor at x 160 with width 80, arrow width
     * 20, gives anchorLocationX 60 and leftMargin 60 + 40 - 10 = 90. Only one arrow is visible:
     * the down arrow when the popup was placed above the anchor, the up arrow otherwise. It must
     * run after layout, or the locations and widths read here are zero.
     */
    private static void autoAdjustArrowPos(PopupWindow popupWindow, View contentView, View hookView) {
        View upArrowView = contentView.findViewById(R.id.up_arrow);
        View downArrowView = contentView.findViewById(R.id.down_arrow);

        int[] xy = new int[2];
        int popupLocationX;
        int anchorLocationX;

        // 获取 content View 的 X 轴坐标
        contentView.getLocationOnScreen(xy);
        popupLocationX = xy[0];

        // 获取 anchor View 和 content View 的 X 轴坐标之差，及结合前面的代码，
        // 可获得 anchor View 的 X 轴坐标
        hookView.getLocationOnScreen(xy);
        anchorLocationX = xy[0] - popupLocationX;

        // 计算 arrow 左外边距
        int leftMargin = anchorLocationX + hookView.getWidth() / 2 - upArrowView.getWidth() / 2;

        // 根据弹窗的位置是在 anchor view 的上边还是下边，决定显示哪个 arrow
        upArrowView.setVisibility(popupWindow.isAboveAnchor() ? View.INVISIBLE : View.VISIBLE);
        downArrowView.setVisibility(popupWindow.isAboveAnchor() ? View.VISIBLE : View.INVISIBLE);

        ((RelativeLayout.LayoutParams)upArrowView.getLayoutParams()).leftMargin = leftMargin;
        ((RelativeLayout.LayoutParams)downArrowView.getLayoutParams()).leftMargin = leftMargin;
    }

    /**
     * Inflates the tip layout, fills in the text, sizes the popup to the content's natural size
     * and shows it below the anchor. Tapping the content dismisses the popup and then forwards the
     * click to the optional listener. The popup is returned so the caller can dismiss it early.
     */
    public static PopupWindow showTipPopupWindow(View hookView, View.OnClickListener onClickListener, String tip) {
        View contentView = LayoutInflater.from(hookView.getContext()).inflate(R.layout.popuw_content_top_arrow_layout, null);

        TextView tipText = contentView.findViewById(R.id.tip_text);
        tipText.setText(tip);

        // Passing 0 for both specs means MeasureSpec.UNSPECIFIED with size 0, so the content
        // reports its wrap size, which becomes the popup's width and height on the next line.
        contentView.measure(0, 0);//宽高不确定的情况下,需要测量一下...

        PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), false);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (onClickListener != null)
                    onClickListener.onClick(v);
            }
        });

        // The listener removes itself after its first call, so the arrow is placed once, when the
        // popup has been laid out on screen, and is not recomputed on later layouts.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener
                (new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        autoAdjustArrowPos(popupWindow, contentView, hookView);
                        contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });


        // A non-null background lets outside touches dismiss the popup on older Android releases,
        // where PopupWindow ignores outside touches without one.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true); // 注意这一行是点击外围区域是否隐藏，而不是不能触发点击事件
        popupWindow.setTouchable(true);
        // Not focusable, so the window underneath keeps key input and focus while the tip is
        // shown.
        popupWindow.setFocusable(false);

        // Returning false hands every touch on to the popup's normal handling, so content clicks
        // and outside-touch dismissal still work.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // showAsDropDown places the popup below the anchor, or flips it above when there is no
        // room below; isAboveAnchor then reports the flip to the arrow adjuster.
        popupWindow.showAsDropDown(hookView);

        return popupWindow;

    }

    /**
     * Same flow as the tip popup, but with a fixed layout and no text: measure,
     * dismiss-then-forward on click, one-shot arrow placement, outside-touch dismissal.
     */
    public static PopupWindow showButtonOnlongPopupWindow(View hookView, View.OnClickListener onClickListener) {
        View contentView = LayoutInflater.from(hookView.getContext()).inflate(R.layout.popuw_button_long_layout, null);
        contentView.measure(0, 0);//宽高不确定的情况下,需要测量一下...

        PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), false);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (onClickListener != null)
                    onClickListener.onClick(v);
            }
        });

        contentView.getViewTreeObserver().addOnGlobalLayoutListener
                (new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        autoAdjustArrowPos(popupWindow, contentView, hookView);
                        contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });

        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true); // 注意这一行是点击外围区域是否隐藏，而不是不能触发点击事件
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popupWindow.showAsDropDown(hookView);

        return popupWindow;

    }

    /**
     * Shows a dialog that cannot be cancelled, so the user must press the neutral (disagree) or
     * positive (agree) button, and the caller's listener for that button runs. The agree label is
     * HTML with a red font tag. The body comes from a string resource parsed as HTML, with
     * paragraph breaks as line breaks, and is then passed through HyperlinkUtil.toSpannable.
     */
    public static void showPrivacyPolicy(Activity activity, DialogInterface.OnClickListener negative, DialogInterface.OnClickListener onClick){
        AlertDialog dialog  = new MaterialAlertDialogBuilder(activity)
                .setCancelable(false)
                .setTitle(R.string.PRIVACY_TITLE)
                .setView(R.layout.dialog_agreement)
                .setNeutralButton(activity.getString(R.string.DISAGREE), negative)
                .setPositiveButton(Html.fromHtml("<font color=\"#ff0000\">" + activity.getString(R.string.AGREE) + "</font>"),onClick)
                .show();
        TextView text = dialog.findViewById(R.id.body_txt);
        text.setText(HyperlinkUtil.toSpannable(activity, HtmlCompat.fromHtml(activity.getResources().getString(R.string.PRIVACY_MESSAGE), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)));
        text.setClickable(true);
        // Without a LinkMovementMethod, taps on the text's clickable spans would not be delivered.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Same dialog as showPrivacyPolicy, filled with the AI guard title and message resources.
     */
    public static void showGuardPrivacyPolicy(Activity activity, DialogInterface.OnClickListener negative, DialogInterface.OnClickListener onClick){
        AlertDialog dialog  = new MaterialAlertDialogBuilder(activity)
                .setCancelable(false)
                .setTitle(R.string.AI_GUARD_PRIVACY_TITLE)
                .setView(R.layout.dialog_agreement)
                .setNeutralButton(activity.getString(R.string.DISAGREE), negative)
                .setPositiveButton(Html.fromHtml("<font color=\"#ff0000\">" + activity.getString(R.string.AGREE) + "</font>"),onClick)
                .show();
        TextView text = dialog.findViewById(R.id.body_txt);
        text.setText(HyperlinkUtil.toSpannable(activity, HtmlCompat.fromHtml(activity.getResources().getString(R.string.AI_GUARD_PRIVACY_MESSAGE), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)));
        text.setClickable(true);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows a non-cancellable update card with the version name and change text. The transparent
     * background lets the layout's own card shape show through. Both buttons report an "update"
     * click event tagged with the button type and version name before acting.
     */
    public static void showUpdate(Activity activity, UpdateModel updateModel) {
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(activity)
                .setBackground(activity.getDrawable(android.R.color.transparent))
                .setView(R.layout.dialog_update)
                .setCancelable(false)
                .show();
        TextView textView = alertDialog.findViewById(R.id.version_textview);
        TextView textBody = alertDialog.findViewById(R.id.card_body);
        Button cancelButton = alertDialog.findViewById(R.id.button_cancel);
        Button confirmButton = alertDialog.findViewById(R.id.button_confirm);
        textView.setText(updateModel.getVname());
        textBody.setText(updateModel.getContent());
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 事件上报
                BuryIngPointUtil.eventClick(activity,"update", new HashMap<String, String>() {
                    {
                        put("type","cancelButton");
                        put("v",updateModel.getVname());
                    }
                });
                alertDialog.dismiss();
                // Only the cancel path stores the offered version code under "VERSION_CODE" in the
                // default MMKV store; confirming records nothing.
                MMKV.defaultMMKV().encode("VERSION_CODE",updateModel.getVcode());
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 事件上报
                BuryIngPointUtil.eventClick(activity,"update", new HashMap<String, String>() {
                    {
                        put("type","confirmButton");
                        put("v",updateModel.getVname());
                    }
                });
                // The dialog is dismissed first, and then the update URL is handed to whichever
                // app handles ACTION_VIEW for it.
                alertDialog.dismiss();
                //创建一个意图对象
                Intent intent = new Intent();
                //设置意图的动作名称
                intent.setAction(Intent.ACTION_VIEW);
                //设置意图数据
                intent.setData(Uri.parse(updateModel.getUrl()));
                //打开更新链接
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Shows a non-cancellable festival card with the given title, body and name, and today's date
     * formatted by DateUtil. Close only dismisses. Share renders the card body into an image
     * framed on a stretchable background, saves it, opens the share preview with the saved path,
     * and then dismisses.
     */
    public static void showRemindFestival(FragmentActivity activity, String title, String body, String name) {
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(activity)
                .setBackground(activity.getDrawable(android.R.color.transparent))
                .setView(R.layout.dialog_remind_festival)
                .setCancelable(false)
                .show();
        TextView textTitle = alertDialog.findViewById(R.id.card_title);
        TextView textBody = alertDialog.findViewById(R.id.card_body);
        TextView textName = alertDialog.findViewById(R.id.name_txt);
        TextView dateTxt = alertDialog.findViewById(R.id.date_txt);
        textTitle.setText(title);
        textName.setText(name);
        textBody.setText(body);
        dateTxt.setText(DateUtil.dateStr(System.currentTimeMillis()));
        // 关闭
        ImageView closeImg = alertDialog.findViewById(R.id.close_img);
        // 分享
        ImageView shareImg = alertDialog.findViewById(R.id.share_img);
        LinearLayout bodyLayout = alertDialog.findViewById(R.id.body_layout);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 获取view的尺寸
                final int width = bodyLayout.getWidth();
                final int height = bodyLayout.getHeight();
                // The bitmap matches the body layout's current on-screen size; createBitmap
                // rejects a zero width or height, so this relies on the card having been laid out
                // before share is tapped.
                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                bodyLayout.draw(canvas);

                final int offsetWidth = activity.getResources().getDimensionPixelOffset(R.dimen.dp_20);
                final int offsetHeight = activity.getResources().getDimensionPixelOffset(R.dimen.dp_90);
                //拿到底图
                final Bitmap shareBackBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.birthday_bg);
                // The nine-patch chunk lets the background's edges stretch to any target rectangle
                // when drawn.
                final NinePatch patch = new NinePatch(shareBackBitmap, shareBackBitmap.getNinePatchChunk());
                //创建一个可拉伸的bitmap
                final Bitmap shareMergeBackBitmap = Bitmap.createBitmap(bitmap.getWidth() + offsetWidth, bitmap.getHeight() + offsetHeight, Bitmap.Config.ARGB_8888);
                Canvas newCanvas = new Canvas(shareMergeBackBitmap);
                final Rect newRec = new Rect(0, 0, shareMergeBackBitmap.getWidth(), shareMergeBackBitmap.getHeight());
                //将back 可拉伸bitmap美化边缘绘制到画布上
                patch.draw(newCanvas, newRec);
                //将标题文字和bitmap 绘制到画布上
                final Paint paint = new Paint();
                paint.setColor(activity.getColor(R.color.black));
                final int textSize = activity.getResources().getDimensionPixelOffset(R.dimen.sp_16);
                paint.setTextSize(textSize);
                final String noteTitle = activity.getString(R.string.note_title);
                // The title width is estimated as text size times character count rather than
                // measured. Example: size 32 with 4 characters gives 128, so on a 640-wide canvas
                // the title starts at (640 - 128) / 2 = 256.
                final int noteTitleWidth = textSize * noteTitle.length();
                newCanvas.drawText(noteTitle, (shareMergeBackBitmap.getWidth() - noteTitleWidth) / 2, bitmap.getHeight() - 30, paint);
                // The target rectangle keeps the body at its own size: in the 640x580 example it
                // spans x 40 to 640 and y 90 to 490, which is 600x400, with the full width offset
                // on the left and half the height offset above and below.
                newCanvas.drawBitmap(bitmap,
                        null,
                        new Rect(offsetWidth, offsetHeight / 2, shareMergeBackBitmap.getWidth(), bitmap.getHeight() + offsetHeight / 2), null);

                // 存到本地
                String filePath = FileStorageManager.saveBitmap(activity, "shareData/screenshot.png", shareMergeBackBitmap);
                //打开分享预览页面
                final NavGraphDirections.ToSharePreviewFragment action = NavGraphDirections.toSharePreviewFragment(filePath);
                // This needs the activity to host a NavHostFragment in content_container_main;
                // otherwise findFragmentById returns null and getting the controller fails.
                NavHostFragment navHostFragment = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_container_main);
                //获取 Navcontroller
                final NavController navController = navHostFragment.getNavController();
                navController.navigate(action);
                //关闭弹窗
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shows a non-cancellable rule card with a title, a description and the titles of the rule's
     * events, one per line. Delete removes the file at path and dismisses. Run passes the event
     * list and key to the listener, then removes the file and dismisses. The result of each delete
     * is ignored.
     */
    public static void showRule(Activity activity, RuleModel ruleModel, EventListener eventListener, String path, String key){
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(activity)
                .setView(R.layout.dialog_rule_remind)
                .setCancelable(false)
                .setBackground(activity.getDrawable(android.R.color.transparent))
                .show();
        TextView title = alertDialog.findViewById(R.id.title);
        TextView describe = alertDialog.findViewById(R.id.describe);
        TextView eventTitle = alertDialog.findViewById(R.id.eventTitle);
        title.setText(ruleModel.getTitle());
        describe.setText(ruleModel.getDescribe());
        List<EventModel> eventModelList = ruleModel.getEvent();
        StringBuilder builder = new StringBuilder();
        // Each title is followed by CRLF, so events "A" and "B" give "A\r\nB\r\n", and an empty
        // list leaves the text empty.
        for (EventModel eventModel : eventModelList) {
            builder.append(eventModel.getTitle()).append("\r\n");
        }
        eventTitle.setText(builder.toString());
        Button delButton = alertDialog.findViewById(R.id.delScript);
        Button runButton = alertDialog.findViewById(R.id.runScript);
        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除脚本
                new File(path).delete();
                // 关闭弹窗
                alertDialog.dismiss();
            }
        });
        // The listener gets the events before the script file is deleted and the dialog closed.
        runButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回调事件列表
                eventListener.onResult(eventModelList, key);
                // 删除脚本
                new File(path).delete();
                // 关闭弹窗
                alertDialog.dismiss();
            }
        });

    }
}
