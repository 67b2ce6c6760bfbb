/*
 * Holds the three navigation arguments of the daily detail screen (createDate, age and uniqueCode)
 * in one untyped map keyed by argument name. fromBundle reads and checks them from an incoming
 * Bundle, and toBundle writes them back out. The nested Builder either copies an existing instance
 * or starts from three given values, and build hands its map to the private constructor. The
 * getters cast map entries back to their types, and equals, hashCode and toString all go through
 * those getters, so every path reads the same map.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DailyDetailFragmentArgs implements NavArgs {
  /**
   * Keyed by "createDate", "age" and "uniqueCode". Each value's type is fixed only by the cast in
   * its getter, so a value of another type under a key fails later, as a ClassCastException when
   * it is read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Left empty so fromBundle can fill the map one checked key at a time.
   */
  private DailyDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DailyDetailFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so a Builder that keeps changing its map
    // after build() does not affect this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DailyDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DailyDetailFragmentArgs __result = new DailyDetailFragmentArgs();
    // Set before the first get, so the bundle is unparcelled with the class loader that loaded
    // this class.
    bundle.setClassLoader(DailyDetailFragmentArgs.class.getClassLoader());
    // Keys are checked in the order createDate, age, uniqueCode, so a bundle missing several of
    // them reports only the first.
    if (bundle.containsKey("createDate")) {
      // Long is Serializable, so this check never throws for this key.
      if (!Parcelable.class.isAssignableFrom(Long.class) && !Serializable.class.isAssignableFrom(Long.class)) {
        throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The cast throws ClassCastException if the bundle holds another type under this key, for
      // example an Integer stored with putInt rather than putLong.
      Long createDate = (Long) bundle.get("createDate");
      // A key that is present with a null value is rejected just like a missing key, so a
      // successful fromBundle always yields three non-null values.
      if (createDate == null) {
        throw new IllegalArgumentException("Argument \"createDate\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("createDate", createDate);
    } else {
      throw new IllegalArgumentException("Required argument \"createDate\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("age")) {
      if (!Parcelable.class.isAssignableFrom(Integer.class) && !Serializable.class.isAssignableFrom(Integer.class)) {
        throw new UnsupportedOperationException(Integer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Needs an Integer; a value stored with putLong would fail this cast.
      Integer age = (Integer) bundle.get("age");
      if (age == null) {
        throw new IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("age", age);
    } else {
      throw new IllegalArgumentException("Required argument \"age\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("uniqueCode")) {
      if (!Parcelable.class.isAssignableFrom(String.class) && !Serializable.class.isAssignableFrom(String.class)) {
        throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      String uniqueCode = (String) bundle.get("uniqueCode");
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
  public Long getCreateDate() {
    // Returns null only for an instance whose map lacks the key, which neither fromBundle nor the
    // Builder constructors produce.
    return (Long) arguments.get("createDate");
  }

  @SuppressWarnings("unused")
  @NonNull
  public Integer getAge() {
    return (Integer) arguments.get("age");
  }

  @SuppressWarnings("unused")
  @NonNull
  public String getUniqueCode() {
    return (String) arguments.get("uniqueCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys present in the map, so a key absent from the map is also absent from
    // the bundle.
    Bundle __result = new Bundle();
    if (arguments.containsKey("createDate")) {
      Long createDate = (Long) arguments.get("createDate");
      // None of Long, Integer or String implements Parcelable, so a non-null value takes the
      // putSerializable branch. A null value would go through putParcelable, because
      // Parcelable.class.cast(null) returns null.
      if (Parcelable.class.isAssignableFrom(Long.class) || createDate == null) {
        __result.putParcelable("createDate", Parcelable.class.cast(createDate));
      } else if (Serializable.class.isAssignableFrom(Long.class)) {
        __result.putSerializable("createDate", Serializable.class.cast(createDate));
      } else {
        throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("age")) {
      Integer age = (Integer) arguments.get("age");
      if (Parcelable.class.isAssignableFrom(Integer.class) || age == null) {
        __result.putParcelable("age", Parcelable.class.cast(age));
      } else if (Serializable.class.isAssignableFrom(Integer.class)) {
        __result.putSerializable("age", Serializable.class.cast(age));
      } else {
        throw new UnsupportedOperationException(Integer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("uniqueCode")) {
      String uniqueCode = (String) arguments.get("uniqueCode");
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
    DailyDetailFragmentArgs that = (DailyDetailFragmentArgs) object;
    // Key presence is compared apart from the value, because a missing key and a stored null both
    // read as null through the getter.
    if (arguments.containsKey("createDate") != that.arguments.containsKey("createDate")) {
      return false;
    }
    if (getCreateDate() != null ? !getCreateDate().equals(that.getCreateDate()) : that.getCreateDate() != null) {
      return false;
    }
    if (arguments.containsKey("age") != that.arguments.containsKey("age")) {
      return false;
    }
    if (getAge() != null ? !getAge().equals(that.getAge()) : that.getAge() != null) {
      return false;
    }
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
    // Folds the three values with multiplier 31 in the same order that equals checks them, so
    // equal instances hash alike; with all three null the result is 31*(31*(31*1+0)+0)+0 = 29791.
    result = 31 * result + (getCreateDate() != null ? getCreateDate().hashCode() : 0);
    result = 31 * result + (getAge() != null ? getAge().hashCode() : 0);
    result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DailyDetailFragmentArgs{"
        + "createDate=" + getCreateDate()
        + ", age=" + getAge()
        + ", uniqueCode=" + getUniqueCode()
        + "}";
  }

  /**
   * Gathers argument values before creating an instance. build copies the map each time, so one
   * Builder can produce several independent instances, and setter calls made later do not reach
   * them.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@SuppressWarnings("unused") @NonNull DailyDetailFragmentArgs original) {
      // Copies only the map entries. The Long, Integer and String values are immutable, so the
      // shared references cannot change either side.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Long createDate, @NonNull Integer age,
        @NonNull String uniqueCode) {
      // Each value is checked before it is stored. A null age throws after createDate is already
      // in the map, but the half-filled Builder is never handed back.
      if (createDate == null) {
        throw new IllegalArgumentException("Argument \"createDate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createDate", createDate);
      if (age == null) {
        throw new IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("age", age);
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DailyDetailFragmentArgs build() {
      // The constructor copies this map, so calls to the setters made after build() leave the
      // returned instance unchanged.
      DailyDetailFragmentArgs result = new DailyDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCreateDate(@NonNull Long createDate) {
      // Rejects null so the non-null promise of the getters holds, and returns this so setter
      // calls can be chained before build().
      if (createDate == null) {
        throw new IllegalArgumentException("Argument \"createDate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createDate", createDate);
      return this;
    }

    @NonNull
    public Builder setAge(@NonNull Integer age) {
      // Same null rule as setCreateDate; replaces any earlier age in this Builder.
      if (age == null) {
        throw new IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("age", age);
      return this;
    }

    @NonNull
    public Builder setUniqueCode(@NonNull String uniqueCode) {
      // Same null rule as the other setters; the last value set is the one build() copies.
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Long getCreateDate() {
      // Reads the Builder's pending value, which can differ from the instance it was copied from
      // once a setter has run.
      return (Long) arguments.get("createDate");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Integer getAge() {
      return (Integer) arguments.get("age");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUniqueCode() {
      return (String) arguments.get("uniqueCode");
    }
  }
}
