/*
 * Gives the diary edit screen the actions shared across the navigation graph. Each static factory
 * passes its argument straight to the matching NavGraphDirections method and returns that result,
 * and the private constructor keeps the class from being instantiated.
 */
package com.talnovex.newborn.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talnovex.newborn.NavGraphDirections;

public class DiaryEditFragmentDirections {
    private DiaryEditFragmentDirections() {
    }

    @NonNull
    public static NavGraphDirections.HomeToDaily homeToDaily(@NonNull String uniqueCode) {
        return NavGraphDirections.homeToDaily(uniqueCode);
    }

    @NonNull
    public static NavDirections dailyToHome() {
        return NavGraphDirections.dailyToHome();
    }

    @NonNull
    public static NavGraphDirections.ToSharePreviewFragment toSharePreviewFragment(@NonNull String filePath) {
        return NavGraphDirections.toSharePreviewFragment(filePath);
    }
}
