/*
 * Holds LineChartFragment's single required navigation argument, uniqueCode, and converts it to
 * and from a Bundle. fromBundle validates an incoming bundle and toBundle writes the value back;
 * Builder creates or edits instances. equals, hashCode and toString all go by uniqueCode alone.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LineChartFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "uniqueCode" is the only key ever stored.
   */
  private final HashMap arguments = new HashMap();

  private LineChartFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LineChartFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LineChartFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LineChartFragmentArgs __result = new LineChartFragmentArgs();
    // Setting the class loader lets bundle.get rebuild values whose classes belong to the app.
    bundle.setClassLoader(LineChartFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("uniqueCode")) {
      String uniqueCode;
      // String is Serializable, so this check always passes and the value is read directly.
      if (Parcelable.class.isAssignableFrom(String.class) || Serializable.class.isAssignableFrom(String.class)) {
        uniqueCode = (String) bundle.get("uniqueCode");
      } else {
        throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A missing key and a null value both throw IllegalArgumentException, so an instance from
      // fromBundle always holds a non-null code.
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("uniqueCode", uniqueCode);
    } else {
      throw new IllegalArgumentException("Required argument \"uniqueCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUniqueCode() {
    return (String) arguments.get("uniqueCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance lacking the key produces an empty Bundle.
    if (arguments.containsKey("uniqueCode")) {
      String uniqueCode = (String) arguments.get("uniqueCode");
      // String is not Parcelable, so a non-null code goes through putSerializable; only a null
      // value takes the putParcelable path.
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
    LineChartFragmentArgs that = (LineChartFragmentArgs) object;
    // Two instances are equal only if both have or both lack the key and their codes match by
    // equals.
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
    // Uses the same single field as equals, so equal instances get equal hashes.
    result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LineChartFragmentArgs{"
        + "uniqueCode=" + getUniqueCode()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(LineChartFragmentArgs original) {
      // Copies the map so edits made through the builder leave the original unchanged.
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
    public LineChartFragmentArgs build() {
      // The private constructor copies the map again, so later builder changes do not reach an
      // instance already built.
      LineChartFragmentArgs result = new LineChartFragmentArgs(arguments);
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
