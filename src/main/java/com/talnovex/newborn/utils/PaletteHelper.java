package com.talnovex.newborn.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.palette.graphics.Palette;

public class PaletteHelper {

    /**
     * Gives the view a background in the picture's colours: its light muted colour, else its
     * dominant one. The palette is worked out off the main thread.
     */
    public static void setPaletteColor(Bitmap bitmap, View view) {
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                view.setBackgroundColor(palette.getLightMutedColor(palette.getDominantColor(Color.WHITE)));
            }
        });
    }
}
