/*
 * Holds the single required navigation argument uniqueCode for the healthy detail screen and
 * converts it to and from a Bundle. fromBundle reads an incoming Bundle and rejects a missing or
 * null value, and toBundle writes the value back under the same key. The Builder creates or copies
 * instances and applies the same null check. Equality and hashing depend only on uniqueCode.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class HealthyDetailFragmentArgs implements NavArgs {
  /**
   * Every path that creates an instance leaves uniqueCode present and non-null in this map.
   */
  private final HashMap arguments = new HashMap();

  private HealthyDetailFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes through the Builder do not alter an instance already
   * built.
   */
  private HealthyDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static HealthyDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HealthyDetailFragmentArgs __result = new HealthyDetailFragmentArgs();
    // Sets the class loader before reading, so the Bundle resolves its values with this app's
    // classes.
    bundle.setClassLoader(HealthyDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("uniqueCode")) {
      String uniqueCode;
      // String is Serializable, so this test passes and the value is read with a plain get; a
      // non-String value under the key fails the cast with ClassCastException.
      if (Parcelable.class.isAssignableFrom(String.class) || Serializable.class.isAssignableFrom(String.class)) {
        uniqueCode = (String) bundle.get("uniqueCode");
      } else {
        throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected like a missing key, with a different
      // message.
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
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("uniqueCode")) {
      String uniqueCode = (String) arguments.get("uniqueCode");
      // String is not Parcelable and the value is never null here, so it is written with
      // putSerializable.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HealthyDetailFragmentArgs that = (HealthyDetailFragmentArgs) object;
    if (arguments.containsKey("uniqueCode") != that.arguments.containsKey("uniqueCode")) {
      return false;
    }
    if (getUniqueCode() != null ? !getUniqueCode().equals(that.getUniqueCode()) : that.getUniqueCode() != null) {
      return false;
    }
    return true;
  }

  /**
   * Example: uniqueCode "a" gives 31 * 1 + "a".hashCode() = 31 + 97 = 128.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HealthyDetailFragmentArgs{"
        + "uniqueCode=" + getUniqueCode()
        + "}";
  }

  /**
   * Builds instances either from a uniqueCode or from a copy of an existing instance. build can be
   * called repeatedly, each time giving a separate instance.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setting a new code here leaves the original unchanged.
     */
    public Builder(HealthyDetailFragmentArgs original) {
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
    public HealthyDetailFragmentArgs build() {
      HealthyDetailFragmentArgs result = new HealthyDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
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
