package com.talnovex.newborn.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.talnovex.newborn.R;
import com.google.android.material.snackbar.Snackbar;

public class CustomSnackbar {

    /**
     * The app's look for a snackbar: a rounded card in the theme's dark colour.
     */
    public static void configSnackbar(Context context, Snackbar snackbar) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(context.getColor(R.color.primary_dark));
        background.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        snackbar.getView().setBackground(background);
    }
}
