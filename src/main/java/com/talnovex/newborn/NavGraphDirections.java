/*
 * Builds the NavDirections for three navigation actions: dailyToHome carries no arguments,
 * homeToDaily needs a uniqueCode and toSharePreviewFragment needs a filePath. Each
 * argument-carrying class keeps its one required string in a map, rejects null at runtime, and
 * turns it into a Bundle in getArguments. equals and hashCode compare the argument value and
 * action id, so two directions with the same values are interchangeable.
 */
package com.talnovex.newborn;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class NavGraphDirections {
  /**
   * Only the static factories are used, so there is no instance.
   */
  private NavGraphDirections() {
  }

  @NonNull
  public static NavDirections dailyToHome() {
    // Its argument Bundle is empty.
    return new ActionOnlyNavDirections(R.id.dailyToHome);
  }

  @NonNull
  public static HomeToDaily homeToDaily(@NonNull String uniqueCode) {
    return new HomeToDaily(uniqueCode);
  }

  @NonNull
  public static ToSharePreviewFragment toSharePreviewFragment(@NonNull String filePath) {
    return new ToSharePreviewFragment(filePath);
  }

  public static class HomeToDaily implements NavDirections {
    /**
     * Raw map from argument name to value; only "uniqueCode" is ever put.
     */
    private final HashMap arguments = new HashMap();

    private HomeToDaily(@NonNull String uniqueCode) {
      // Checked at runtime because @NonNull is not enforced by Java.
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
    }

    @NonNull
    public HomeToDaily setUniqueCode(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("uniqueCode")) {
        String uniqueCode = (String) arguments.get("uniqueCode");
        // String is not Parcelable, so a non-null code such as "abc" takes the putSerializable
        // branch under the key "uniqueCode"; only a null value would reach putParcelable.
        if (Parcelable.class.isAssignableFrom(String.class) || uniqueCode == null) {
          __result.putParcelable("uniqueCode", Parcelable.class.cast(uniqueCode));
        } else if (Serializable.class.isAssignableFrom(String.class)) {
          __result.putSerializable("uniqueCode", Serializable.class.cast(uniqueCode));
        } else {
          throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUniqueCode() {
      return (String) arguments.get("uniqueCode");
    }

    @Override
    public int getActionId() {
      return R.id.homeToDaily;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      HomeToDaily that = (HomeToDaily) object;
      // Equal only when both hold the key or both lack it, the codes match (both null counts as a
      // match) and the action ids are the same.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Mirrors equals: for code c and action id a the result is 31 * (31 + c.hashCode()) + a, or
      // 961 + a when c is null.
      result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "HomeToDaily(actionId=" + getActionId() + "){"
          + "uniqueCode=" + getUniqueCode()
          + "}";
    }
  }

  /**
   * Same structure as HomeToDaily, with a required filePath and the toSharePreviewFragment action.
   */
  public static class ToSharePreviewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSharePreviewFragment(@NonNull String filePath) {
      // Null is rejected here and in setFilePath, so the map never holds a null path.
      if (filePath == null) {
        throw new IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filePath", filePath);
    }

    @NonNull
    public ToSharePreviewFragment setFilePath(@NonNull String filePath) {
      if (filePath == null) {
        throw new IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filePath", filePath);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("filePath")) {
        String filePath = (String) arguments.get("filePath");
        // A non-null path goes through the Serializable branch, since String implements
        // Serializable but not Parcelable.
        if (Parcelable.class.isAssignableFrom(String.class) || filePath == null) {
          __result.putParcelable("filePath", Parcelable.class.cast(filePath));
        } else if (Serializable.class.isAssignableFrom(String.class)) {
          __result.putSerializable("filePath", Serializable.class.cast(filePath));
        } else {
          throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFilePath() {
      return (String) arguments.get("filePath");
    }

    @Override
    public int getActionId() {
      return R.id.toSharePreviewFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSharePreviewFragment that = (ToSharePreviewFragment) object;
      // Paths are compared by value, so two directions to the same file are equal.
      if (arguments.containsKey("filePath") != that.arguments.containsKey("filePath")) {
        return false;
      }
      if (getFilePath() != null ? !getFilePath().equals(that.getFilePath()) : that.getFilePath() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Computed the same way as HomeToDaily.hashCode, from the path's hash and the action id.
      result = 31 * result + (getFilePath() != null ? getFilePath().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSharePreviewFragment(actionId=" + getActionId() + "){"
          + "filePath=" + getFilePath()
          + "}";
    }
  }
}
