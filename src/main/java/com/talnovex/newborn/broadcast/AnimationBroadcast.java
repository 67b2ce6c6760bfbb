/*
 * Receives broadcasts that control a floating desktop window playing a frame animation with an
 * optional title text. The inflated window and its animated layout are kept in fields, so switch,
 * reset and time actions do nothing until a show has built them. Show works as a toggle: a second
 * show, like a dismiss, nulls both fields and calls the helper's clear.
 */
package com.talnovex.newborn.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnovex.newborn.R;
import com.talnovex.newborn.utils.FloatingWindowHelper;

public class AnimationBroadcast extends BroadcastReceiver {
    /**
     * Matched against intent.getAction() in onReceive, so senders must use these exact strings.
     */
    public static String ACTION_SHOW_FLOATING = "action_show_floating";
    public static String ACTION_DISMISS_FLOATING = "action_dismiss_floating";
    public static String ACTION_SWITCH_FLOATING = "action_switch_floating";
    public static String ACTION_RESET_FLOATING = "action_reset_floating";
    public static String ACTION_TIME_FLOATING = "action_time_floating";

    /**
     * Null until a show inflates the window, and nulled again on dismiss or a repeated show.
     */
    View floatingView;
    FloatingWindowHelper mFloatingWindowHelper;
    Context context;
    RelativeLayout        layout_animation;

    /**
     * One helper is made per receiver from the constructor context, and every add and clear goes
     * through it.
     */
    public AnimationBroadcast(Context context) {
        this.context = context;
        mFloatingWindowHelper = new FloatingWindowHelper(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_SHOW_FLOATING.equals(intent.getAction())) {
            if (null == layout_animation) {
                // Inflated with no parent because it is handed to the floating window helper, not
                // to an existing view tree.
                floatingView = LayoutInflater.from(context).inflate(R.layout.desktop_anima, null, false);

                mFloatingWindowHelper.addView(floatingView, 550, 250, true);

                layout_animation = floatingView.findViewById(R.id.layout_animation);
                // The run resource must be an animation-list drawable, or the cast to
                // AnimationDrawable on the next line fails.
                layout_animation.setBackgroundResource(R.drawable.run);
                AnimationDrawable animationDrawable = (AnimationDrawable) layout_animation.getBackground();
                animationDrawable.start();

                // The window shown now, as the fields are cleared by a dismiss within the delay.
                final View shown = floatingView;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TextView title = shown.findViewById(R.id.title);
                    }
                }, 1000);
            } else {
                // Reached when a show arrives while the window exists, so the action closes it
                // instead of stacking a second one.
                layout_animation = null;
                floatingView = null;
                mFloatingWindowHelper.clear();
            }

        } else if (ACTION_DISMISS_FLOATING.equals(intent.getAction())) {
            layout_animation = null;
            floatingView = null;
            mFloatingWindowHelper.clear();
        } else if (ACTION_SWITCH_FLOATING.equals(intent.getAction())) {
            if (layout_animation != null) {
                // The "animation" extra must be a drawable resource id of an animation list, since
                // the background is cast to AnimationDrawable right after.
                int animation = intent.getIntExtra("animation", 0);
                layout_animation.setBackgroundResource(animation);
                AnimationDrawable drawable = (AnimationDrawable) layout_animation.getBackground();
                drawable.start();
            }

        } else if (ACTION_RESET_FLOATING.equals(intent.getAction())) {
            if (layout_animation != null) {
                // Restores the default run animation and hides the title that a time action may
                // have made visible.
                layout_animation.setBackgroundResource(R.drawable.run);
                AnimationDrawable drawable = (AnimationDrawable) layout_animation.getBackground();
                drawable.start();
                TextView textView = floatingView.findViewById(R.id.title);
                textView.setVisibility(View.GONE);
            }
        } else if (ACTION_TIME_FLOATING.equals(intent.getAction())) {
            // This checks floatingView rather than layout_animation; the two are always set and
            // cleared together here.
            if (floatingView != null) {
                // The text is shown as received, with no formatting; the title becomes visible
                // only here.
                String time = intent.getStringExtra("time");
                TextView textView = floatingView.findViewById(R.id.title);
                textView.setText(time);
                textView.setVisibility(View.VISIBLE);
            }
        }

    }
}
