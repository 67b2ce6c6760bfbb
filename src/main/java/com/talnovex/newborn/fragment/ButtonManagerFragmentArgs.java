/*
 * Carries ButtonManagerFragment's single required navigation argument, uniqueCode. fromBundle
 * reads and checks it from a Bundle, toBundle writes it back, and Builder creates or copies
 * instances. Each of these keeps the value in a private map under the "uniqueCode" key. fromBundle
 * and the Builder reject a missing or null value with IllegalArgumentException.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ButtonManagerFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. It is filled only by fromBundle or by copying a Builder's
   * map.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ButtonManagerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ButtonManagerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ButtonManagerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ButtonManagerFragmentArgs __result = new ButtonManagerFragmentArgs();
    // Sets the class loader first, so that values stored in the bundle resolve with the app's
    // classes.
    bundle.setClassLoader(ButtonManagerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("uniqueCode")) {
      String uniqueCode;
      // String implements Serializable, so this test passes and the cast is used. The else branch
      // cannot run for a String.
      if (Parcelable.class.isAssignableFrom(String.class) || Serializable.class.isAssignableFrom(String.class)) {
        uniqueCode = (String) bundle.get("uniqueCode");
      } else {
        throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("uniqueCode", uniqueCode);
    } else {
      throw new IllegalArgumentException("Required argument \"uniqueCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getUniqueCode() {
    return (String) arguments.get("uniqueCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance without the key gives back an empty Bundle.
    if (arguments.containsKey("uniqueCode")) {
      String uniqueCode = (String) arguments.get("uniqueCode");
      // String is not Parcelable, so a non-null value goes through putSerializable. Only a null
      // value takes the putParcelable branch.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ButtonManagerFragmentArgs that = (ButtonManagerFragmentArgs) object;
    // Two instances are equal when both have or both lack the key and their values are equal. Two
    // null values count as equal.
    if (arguments.containsKey("uniqueCode") != that.arguments.containsKey("uniqueCode")) {
      return false;
    }
    if (getUniqueCode() != null ? !getUniqueCode().equals(that.getUniqueCode()) : that.getUniqueCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash depends only on the value: 31 plus the string's hash. A null value gives 31.
    result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ButtonManagerFragmentArgs{"
        + "uniqueCode=" + getUniqueCode()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so later setters on this builder leave the original unchanged.
     */
    public Builder(ButtonManagerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
    }

    @NonNull
    public ButtonManagerFragmentArgs build() {
      // The constructor copies the builder's map with putAll, so later setUniqueCode calls do not
      // affect instances already built.
      ButtonManagerFragmentArgs result = new ButtonManagerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUniqueCode(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUniqueCode() {
      return (String) arguments.get("uniqueCode");
    }
  }
}
