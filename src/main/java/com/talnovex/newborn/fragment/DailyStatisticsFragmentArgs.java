/*
 * Carries the single required uniqueCode argument of the daily statistics screen in a map keyed by
 * name. fromBundle checks that the key is present and non-null before storing it, and toBundle
 * writes it back. The Builder either copies an existing instance or starts from a given code, and
 * build copies its map into a new instance. equals and hashCode compare that one value, and the
 * fragment reads it through getUniqueCode in onCreateView.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DailyStatisticsFragmentArgs implements NavArgs {
  /**
   * The only key is "uniqueCode"; getUniqueCode casts its value back to String.
   */
  private final HashMap arguments = new HashMap();

  private DailyStatisticsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DailyStatisticsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DailyStatisticsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DailyStatisticsFragmentArgs __result = new DailyStatisticsFragmentArgs();
    // Set before the first get, so unparcelling uses the class loader that loaded this class.
    bundle.setClassLoader(DailyStatisticsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("uniqueCode")) {
      if (!Parcelable.class.isAssignableFrom(String.class) && !Serializable.class.isAssignableFrom(String.class)) {
        throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value stored under this key as any other type makes this cast throw ClassCastException.
      String uniqueCode = (String) bundle.get("uniqueCode");
      // A key present with a null value fails just like a missing one, so every instance from
      // fromBundle holds a non-null code.
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("uniqueCode", uniqueCode);
    } else {
      throw new IllegalArgumentException("Required argument \"uniqueCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public String getUniqueCode() {
    // Non-null for instances made by fromBundle or by either Builder constructor.
    return (String) arguments.get("uniqueCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("uniqueCode")) {
      String uniqueCode = (String) arguments.get("uniqueCode");
      // String is not Parcelable, so a non-null code is written with putSerializable.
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
    DailyStatisticsFragmentArgs that = (DailyStatisticsFragmentArgs) object;
    // Key presence is checked separately, because a missing key and a stored null both read as
    // null.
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
    // With one value the result is 31 plus the code's hash, or just 31 when it is null.
    result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DailyStatisticsFragmentArgs{"
        + "uniqueCode=" + getUniqueCode()
        + "}";
  }

  /**
   * Collects the code before an instance exists; each build() call copies the map into a new,
   * independent instance.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@SuppressWarnings("unused") @NonNull DailyStatisticsFragmentArgs original) {
      // Copies the original's entry; the String is immutable, so sharing it links neither side.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String uniqueCode) {
      // Rejects null before storing, so build() never produces an instance with a null code.
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DailyStatisticsFragmentArgs build() {
      DailyStatisticsFragmentArgs result = new DailyStatisticsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUniqueCode(@NonNull String uniqueCode) {
      // Replaces any earlier code and returns this so calls can be chained before build().
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUniqueCode() {
      // Returns the pending value, which differs from the copied original once setUniqueCode has
      // run.
      return (String) arguments.get("uniqueCode");
    }
  }
}
