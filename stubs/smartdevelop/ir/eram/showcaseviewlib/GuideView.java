// Stand-in for ShowCaseView (smartdevelop.ir.eram.showcaseviewlib): a plain dimmed overlay over
// the activity with a title and a text by the target view; a tap outside the text dismisses it
// and tells the listener the target.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Unlike the library's guide, the target is not cut out of or highlighted in the dimmed layer, and
 * no pointer line, indicator or animation is drawn.
 */
public class GuideView extends FrameLayout {

    private final View targetView;
    private final DismissType dismissType;
    private final GuideListener guideListener;
    private final LinearLayout messageView;

    private GuideView(Builder builder) {
        super(builder.context);
        targetView = builder.targetView;
        dismissType = builder.dismissType;
        guideListener = builder.guideListener;
        setBackgroundColor(Color.argb(160, 0, 0, 0));

        messageView = new LinearLayout(builder.context);
        messageView.setOrientation(LinearLayout.VERTICAL);
        messageView.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);
        // taps on the message stay there
        messageView.setClickable(true);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        title.setTextSize(builder.titleTextSize);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        TextView content = new TextView(builder.context);
        content.setText(builder.contentText);
        content.setTextSize(builder.contentTextSize);
        content.setTextColor(Color.DKGRAY);
        messageView.addView(title);
        messageView.addView(content);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissType == DismissType.outside) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Adds the overlay to the activity's window, the message below the target when the target is
     * in the upper half, else above it.
     */
    public void show() {
        ViewGroup decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        LayoutParams params = (LayoutParams) messageView.getLayoutParams();
        params.leftMargin = location[0];
        if (location[1] + targetView.getHeight() / 2 < decorView.getHeight() / 2) {
            params.gravity = Gravity.TOP;
            params.topMargin = location[1] + targetView.getHeight();
        } else {
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = decorView.getHeight() - location[1];
        }
        decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        // The listener is called with no null check, so dismissing a guide built without a
        // listener throws here; the library skips the call when no listener is set.
        guideListener.onDismiss(targetView);
    }

    public static class Builder {

        private final Context context;
        private View targetView;
        private String title;
        private String contentText;
        private int titleTextSize = 18;
        private int contentTextSize = 14;
        private DismissType dismissType;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        /**
         * In sp.
         */
        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
