package com.talnovex.newborn.utils;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class ToolbarUtil {

    /**
     * With immersive the page draws under a transparent status bar (screens with a header
     * picture); without, the status bar is back in the theme's colour above the page.
     */
    public static void immersive(Activity activity, boolean immersive) {
        Window window = activity.getWindow();
        if (immersive) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            TypedArray array = activity.obtainStyledAttributes(new int[]{android.R.attr.statusBarColor});
            window.setStatusBarColor(array.getColor(0, Color.BLACK));
            array.recycle();
        }
    }
}
