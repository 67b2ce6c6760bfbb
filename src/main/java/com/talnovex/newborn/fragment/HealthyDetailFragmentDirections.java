/*
 * Provides the navigation actions reachable from the healthy detail screen. Three static methods
 * return the graph-wide actions from NavGraphDirections, and one builds the action to the line
 * chart screen carrying uniqueCode. That action rejects a null uniqueCode and stores it in a map.
 * It writes the value to a Bundle when the navigation component calls getArguments. It compares
 * and hashes by uniqueCode plus its action id.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talnovex.newborn.NavGraphDirections;
import com.talnovex.newborn.R;

import java.io.Serializable;
import java.util.HashMap;

public class HealthyDetailFragmentDirections {
  private HealthyDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections dailyToHome() {
    return NavGraphDirections.dailyToHome();
  }

  @NonNull
  public static NavGraphDirections.HomeToDaily homeToDaily(@NonNull String uniqueCode) {
    return NavGraphDirections.homeToDaily(uniqueCode);
  }

  @NonNull
  public static NavGraphDirections.ToSharePreviewFragment toSharePreviewFragment(
      @NonNull String filePath) {
    return NavGraphDirections.toSharePreviewFragment(filePath);
  }

  /**
   * Used by HealthyDetailFragment's chart menu item; a null uniqueCode makes the constructor throw
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionHomeFragmentToLineChartFragment actionHomeFragmentToLineChartFragment(
      @NonNull String uniqueCode) {
    return new ActionHomeFragmentToLineChartFragment(uniqueCode);
  }

  public static class ActionHomeFragmentToLineChartFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToLineChartFragment(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
    }

    /**
     * Replaces the code and returns this for chaining, rejecting null as the constructor does.
     */
    public ActionHomeFragmentToLineChartFragment setUniqueCode(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // uniqueCode cannot be null here and String is not Parcelable, so it always goes through
      // putSerializable under the key uniqueCode.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("uniqueCode")) {
        String uniqueCode = (String) arguments.get("uniqueCode");
        if (Parcelable.class.isAssignableFrom(String.class) || uniqueCode == null) {
          __outBundle.putParcelable("uniqueCode", Parcelable.class.cast(uniqueCode));
        } else if(Serializable.class.isAssignableFrom(String.class)) {
          __outBundle.putSerializable("uniqueCode", Serializable.class.cast(uniqueCode));
        } else {
          throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUniqueCode() {
      return (String) arguments.get("uniqueCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToLineChartFragment that = (ActionHomeFragmentToLineChartFragment) object;
      if (arguments.containsKey("uniqueCode") != that.arguments.containsKey("uniqueCode")) {
        return false;
      }
      if (getUniqueCode() != null ? !getUniqueCode().equals(that.getUniqueCode()) : that.getUniqueCode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example: with uniqueCode "a" the result is (31 + 97) * 31 + action id = 3968 + action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToLineChartFragment(actionId=" + getActionId() + "){"
          + "uniqueCode=" + getUniqueCode()
          + "}";
    }

    /**
     * Resource id of the graph action leading to the line chart destination; both equals and
     * hashCode use it.
     */
    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_lineChartFragment;
    }
  }
}
