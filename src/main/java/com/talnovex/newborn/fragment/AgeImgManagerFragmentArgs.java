/*
 * Carries two required navigation arguments, the "uniqueCode" string and the "age" Integer, into
 * the photo manager destination and converts them to and from a Bundle. fromBundle checks
 * uniqueCode before age, fills a private map and throws on the first missing or null value.
 * toBundle writes whatever keys the map holds. Builder collects the same two values from code, and
 * build copies them into a new instance. equals, hashCode and toString read both values through
 * the getters.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Class used for passing associated arguments from the source
 * destination during navigation.
 */
public class AgeImgManagerFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private AgeImgManagerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AgeImgManagerFragmentArgs(HashMap argumentsMap) {
    // Copies the map, so calls on the Builder after build do not reach the built instance.
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AgeImgManagerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AgeImgManagerFragmentArgs __result = new AgeImgManagerFragmentArgs();
    // Set before any get so that the Bundle's contents unparcel with the app's class loader.
    bundle.setClassLoader(AgeImgManagerFragmentArgs.class.getClassLoader());
    //noinspection StatementWithEmptyBody
    if (bundle.containsKey("uniqueCode")) {
    } else {
      throw new IllegalArgumentException("Required argument \"uniqueCode\" is missing and does not have an android:defaultValue");
    }
    if (Parcelable.class.isAssignableFrom(String.class) || Serializable.class.isAssignableFrom(String.class)) {
      String uniqueCode =  (String) bundle.get("uniqueCode");
      if (uniqueCode != null) {
        __result.arguments.put("uniqueCode", uniqueCode);
      } else {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    //noinspection StatementWithEmptyBody
    if (bundle.containsKey("age")) {
    } else {
      // Reached only after uniqueCode has passed, so a Bundle missing both keys reports
      // uniqueCode.
      throw new IllegalArgumentException("Required argument \"age\" is missing and does not have an android:defaultValue");
    }
    // Integer is Serializable, so this test passes and the UnsupportedOperationException branch
    // never runs. A Bundle holding some other type under "age" fails at the Integer cast.
    if (Parcelable.class.isAssignableFrom(Integer.class) || Serializable.class.isAssignableFrom(Integer.class)) {
      Integer age =  (Integer) bundle.get("age");
      if (age != null) {
        __result.arguments.put("age", age);
      } else {
        throw new IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new UnsupportedOperationException(Integer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getUniqueCode() {
    return (String) arguments.get("uniqueCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Integer getAge() {
    // Returns null for a map without "age"; instances from fromBundle or the two-argument Builder
    // always hold it.
    return (Integer) arguments.get("age");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("uniqueCode")) {
      String uniqueCode = (String) arguments.get("uniqueCode");
      // String is not Parcelable, so putParcelable is used only for a null value; a non-null code
      // is written with putSerializable.
      if (Parcelable.class.isAssignableFrom(String.class) || uniqueCode == null) {
        __result.putParcelable("uniqueCode", Parcelable.class.cast(uniqueCode));
      } else if (Serializable.class.isAssignableFrom(String.class)) {
        __result.putSerializable("uniqueCode", Serializable.class.cast(uniqueCode));
      } else {
        throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("age")) {
      Integer age = (Integer) arguments.get("age");
      // Integer is not Parcelable either, so a non-null age goes through putSerializable, which
      // fromBundle reads back with bundle.get.
      if (Parcelable.class.isAssignableFrom(Integer.class) || age == null) {
        __result.putParcelable("age", Parcelable.class.cast(age));
      } else if (Serializable.class.isAssignableFrom(Integer.class)) {
        __result.putSerializable("age", Serializable.class.cast(age));
      } else {
        throw new UnsupportedOperationException(Integer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AgeImgManagerFragmentArgs that = (AgeImgManagerFragmentArgs) object;
    if (arguments.containsKey("uniqueCode") != that.arguments.containsKey("uniqueCode")) {
      return false;
    }
    if (getUniqueCode() != null ? !getUniqueCode().equals(that.getUniqueCode()) : that.getUniqueCode() != null) {
      return false;
    }
    // Each key's presence is compared before its value, so a missing key never matches a key that
    // holds null.
    if (arguments.containsKey("age") != that.arguments.containsKey("age")) {
      return false;
    }
    if (getAge() != null ? !getAge().equals(that.getAge()) : that.getAge() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
    // Each value is folded in as result = 31 * result + hash, and an Integer hashes to its own
    // value. A code hashing to 10 with age 3 gives 31 * (31 + 10) + 3 = 1274.
    result = 31 * result + (getAge() != null ? getAge().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AgeImgManagerFragmentArgs{"
        + "uniqueCode=" + getUniqueCode()
        + ", age=" + getAge()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull AgeImgManagerFragmentArgs original) {
      // Copies the map, so setter calls here leave the original instance unchanged.
      arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String uniqueCode, @NonNull Integer age) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      // uniqueCode is stored before age is checked, but the exception ends the constructor, so no
      // Builder holding only one value is returned.
      if (age == null) {
        throw new IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("age", age);
    }

    @NonNull
    public AgeImgManagerFragmentArgs build() {
      AgeImgManagerFragmentArgs result = new AgeImgManagerFragmentArgs(arguments);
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

    @NonNull
    public Builder setAge(@NonNull Integer age) {
      if (age == null) {
        throw new IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("age", age);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUniqueCode() {
      return (String) arguments.get("uniqueCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Integer getAge() {
      return (Integer) arguments.get("age");
    }
  }
}
