/*
 * Holds the navigation arguments for VaccinesFragment, which are a single required String,
 * uniqueCode, kept in a HashMap. fromBundle builds an instance from a Bundle and rejects a missing
 * or null value. toBundle writes the value back, and equals and hashCode compare by that value.
 * The nested Builder creates or copies instances, with the same null check on every setter.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class VaccinesFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Its only key is "uniqueCode".
   */
  private final HashMap arguments = new HashMap();

  private VaccinesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VaccinesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VaccinesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VaccinesFragmentArgs __result = new VaccinesFragmentArgs();
    // Set so that values needing unmarshalling are resolved with this app's class loader.
    bundle.setClassLoader(VaccinesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("uniqueCode")) {
      String uniqueCode;
      // String implements Serializable, so this condition holds and the stored value is cast
      // directly.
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

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public String getUniqueCode() {
    return (String) arguments.get("uniqueCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("uniqueCode")) {
      String uniqueCode = (String) arguments.get("uniqueCode");
      // String is not Parcelable, so a non-null code takes the Serializable branch below.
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
    VaccinesFragmentArgs that = (VaccinesFragmentArgs) object;
    // Instances differ if only one holds the key. After that, values are compared with null
    // handled on either side.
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
    // With one argument, this is 31 plus the code's hash, or 31 when the code is null.
    result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VaccinesFragmentArgs{"
        + "uniqueCode=" + getUniqueCode()
        + "}";
  }

  /**
   * A mutable counterpart of the arguments. It starts from an existing instance or a required
   * non-null code.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(VaccinesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
    }

    @NonNull
    public VaccinesFragmentArgs build() {
      // The constructor copies the map entries, so later setter calls on this Builder do not
      // change an instance already built.
      VaccinesFragmentArgs result = new VaccinesFragmentArgs(arguments);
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

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public String getUniqueCode() {
      return (String) arguments.get("uniqueCode");
    }
  }
}
