/*
 * Private-constructor holder of static methods that return the graph-wide NavDirections for
 * homeToDaily, dailyToHome and toSharePreviewFragment. Each passes its argument straight through
 * to NavGraphDirections.
 */
package com.talnovex.newborn.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talnovex.newborn.NavGraphDirections;

public class VaccinesFragmentDirections {
  private VaccinesFragmentDirections() {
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
