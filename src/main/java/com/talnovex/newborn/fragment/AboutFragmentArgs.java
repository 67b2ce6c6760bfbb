/*
 * Carries the one required "uniqueCode" string into the About destination and converts it to and
 * from a Bundle. fromBundle checks an incoming Bundle and fills a private map. toBundle writes
 * that map back out, and Builder builds the same map from code and copies it into a new instance.
 * The map is the only state; equals, hashCode and toString all read it through getUniqueCode.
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
public class AboutFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private AboutFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AboutFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's map, so setter calls made on the Builder after build do not reach an
    // instance already built.
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AboutFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AboutFragmentArgs __result = new AboutFragmentArgs();
    // Set before any get call so that values stored in the Bundle are unparceled with the app's
    // class loader.
    bundle.setClassLoader(AboutFragmentArgs.class.getClassLoader());
    //noinspection StatementWithEmptyBody
    if (bundle.containsKey("uniqueCode")) {
    } else {
      throw new IllegalArgumentException("Required argument \"uniqueCode\" is missing and does not have an android:defaultValue");
    }
    // String implements Serializable, so this test always passes and the
    // UnsupportedOperationException below is never reached for this argument.
    if (Parcelable.class.isAssignableFrom(String.class) || Serializable.class.isAssignableFrom(String.class)) {
      String uniqueCode =  (String) bundle.get("uniqueCode");
      // A key that is present but holds null is rejected here, apart from the missing-key check
      // above.
      if (uniqueCode != null) {
        __result.arguments.put("uniqueCode", uniqueCode);
      } else {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("uniqueCode")) {
      String uniqueCode = (String) arguments.get("uniqueCode");
      // String is not Parcelable, so this branch runs only when the stored value is null and
      // writes a null under the key. A non-null code goes through putSerializable.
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AboutFragmentArgs that = (AboutFragmentArgs) object;
    // Key presence is compared before the values, so an instance without the key never equals one
    // holding it, even though both getters would return null.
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
    // Starting from 1, the result is 31 plus the code's hash, or 31 when the code is null; a code
    // hashing to 10 gives 41.
    result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AboutFragmentArgs{"
        + "uniqueCode=" + getUniqueCode()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull AboutFragmentArgs original) {
      // Copies the map, so setters on this Builder leave the original instance unchanged.
      arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
    }

    @NonNull
    public AboutFragmentArgs build() {
      AboutFragmentArgs result = new AboutFragmentArgs(arguments);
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
    @Nullable
    public String getUniqueCode() {
      return (String) arguments.get("uniqueCode");
    }
  }
}
