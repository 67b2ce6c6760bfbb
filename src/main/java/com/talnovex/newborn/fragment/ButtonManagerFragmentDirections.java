/*
 * Static factories for the navigation actions reachable from ButtonManagerFragment. Each passes
 * its arguments straight to the matching NavGraphDirections factory and returns that result
 * unchanged.
 */
package com.talnovex.newborn.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talnovex.newborn.NavGraphDirections;

/**
 * The private constructor leaves only the static methods usable.
 */
public class ButtonManagerFragmentDirections {
  private ButtonManagerFragmentDirections() {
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
