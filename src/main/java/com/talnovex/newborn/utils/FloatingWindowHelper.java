package com.talnovex.newborn.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows views in windows over other apps (needs the "display over other apps" permission).
 */
public class FloatingWindowHelper {

    private final WindowManager windowManager;
    private final List<View> views = new ArrayList<>();

    public FloatingWindowHelper(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Adds view in a width x height window at the top left; with movable it follows a drag.
     */
    public void addView(View view, int width, int height, boolean movable) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        if (movable) {
            view.setOnTouchListener(new View.OnTouchListener() {
                float lastX, lastY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        params.x += (int) (event.getRawX() - lastX);
                        params.y += (int) (event.getRawY() - lastY);
                        windowManager.updateViewLayout(v, params);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    return true;
                }
            });
        }
        windowManager.addView(view, params);
        views.add(view);
    }

    /**
     * Removes every window this helper added.
     */
    public void clear() {
        for (View view : views) {
            windowManager.removeView(view);
        }
        views.clear();
    }

    /**
     * Whether overlays may be drawn; if not and askIfMissing, the system page to allow it opens.
     */
    public static boolean canDrawOverlays(Context context, boolean askIfMissing) {
        if (Settings.canDrawOverlays(context)) {
            return true;
        }
        if (askIfMissing) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return false;
    }
}
