/*
 * Gives the daily detail screen its outgoing navigation actions by forwarding each call to the
 * matching factory in NavGraphDirections; the private constructor keeps the class a static-only
 * holder.
 */
package com.talnovex.newborn.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talnovex.newborn.NavGraphDirections;

public class DailyDetailFragmentDirections {
  private DailyDetailFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.HomeToDaily homeToDaily(@NonNull String uniqueCode) {
    return NavGraphDirections.homeToDaily(uniqueCode);
  }

  @SuppressWarnings("unused")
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
