/*
 * Exposes the navigation graph's global actions from this fragment. Each static method passes its
 * arguments to the matching NavGraphDirections method and returns that result unchanged.
 */
package com.talnovex.newborn.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talnovex.newborn.NavGraphDirections;

public class SharePreviewFragmentDirections {
    /**
     * Never instantiated; only the static methods are used.
     */
    private SharePreviewFragmentDirections() {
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
    public static NavGraphDirections.ToSharePreviewFragment toSharePreviewFragment(
            @NonNull String filePath) {
        return NavGraphDirections.toSharePreviewFragment(filePath);
    }
}
