/*
 * Offers the navigation actions available from the day-table detail screen by forwarding each call
 * to the matching NavGraphDirections factory. The private constructor blocks instances, since
 * every method is static.
 */
package com.talnovex.newborn.fragment;

import androidx.navigation.NavDirections;

import com.talnovex.newborn.NavGraphDirections;

@SuppressWarnings("unused")
public class DayTableDetailFragmentDirections {
    private DayTableDetailFragmentDirections() {
    }

    public static NavGraphDirections.HomeToDaily homeToDaily(String uniqueCode) {
        return NavGraphDirections.homeToDaily(uniqueCode);
    }

    public static NavDirections dailyToHome() {
        return NavGraphDirections.dailyToHome();
    }

    public static NavGraphDirections.ToSharePreviewFragment toSharePreviewFragment(String filePath) {
        return NavGraphDirections.toSharePreviewFragment(filePath);
    }
}
