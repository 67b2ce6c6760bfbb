/*
 * Starts the navigation graph's global actions from the photo manager screen. Each static method
 * passes its argument unchanged to the matching NavGraphDirections factory and returns what that
 * factory builds.
 */
package com.talnovex.newborn.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talnovex.newborn.NavGraphDirections;

public class AgeImgManagerFragmentDirections {
  private AgeImgManagerFragmentDirections() {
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
