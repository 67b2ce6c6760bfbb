/*
 * Holds the single navigation argument of the diary list screen, a non-null uniqueCode, in a map
 * keyed by argument name, and converts it to and from an Android Bundle. fromBundle checks that
 * the key is present and not null, and toBundle writes it back. The nested Builder creates or
 * copies the map before build() hands a copy to the private constructor. Every entry path rejects
 * a null uniqueCode, so any instance from fromBundle or Builder holds a non-null value.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DiaryListFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; getUniqueCode casts its entry back to String.
     */
    private final HashMap arguments = new HashMap();

    private DiaryListFragmentArgs() {
    }

    /**
     * putAll copies the Builder's entries, so changing the Builder after build leaves this
     * instance untouched.
     */
    private DiaryListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Throws IllegalArgumentException when the key is absent or maps to null. bundle must be
     * non-null because setClassLoader is called on it before anything else, so values unparceled
     * from it resolve against the app's classes.
     */
    @SuppressWarnings("unchecked")
    public static DiaryListFragmentArgs fromBundle(Bundle bundle) {
        DiaryListFragmentArgs __result = new DiaryListFragmentArgs();
        bundle.setClassLoader(DiaryListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("uniqueCode")) {
            String uniqueCode;
            // String implements Serializable, so the value is read with get and cast. A non-String
            // value under this key throws ClassCastException.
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

    @SuppressWarnings("unchecked")
    public String getUniqueCode() {
        return (String) arguments.get("uniqueCode");
    }

    /**
     * String is not Parcelable, so a non-null uniqueCode is written with putSerializable under the
     * same key, and fromBundle can read the result back.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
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

    /**
     * Equal when both have the key or both lack it, and the values match null-safely.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DiaryListFragmentArgs that = (DiaryListFragmentArgs) object;
        if (arguments.containsKey("uniqueCode") != that.arguments.containsKey("uniqueCode")) {
            return false;
        }
        if (getUniqueCode() != null ? !getUniqueCode().equals(that.getUniqueCode()) : that.getUniqueCode() != null) {
            return false;
        }
        return true;
    }

    /**
     * Gives 31 times 1 plus the uniqueCode hash, or 31 when the value is null. Equal instances
     * share a value because equals compares the same string.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DiaryListFragmentArgs{"
                + "uniqueCode=" + getUniqueCode()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies an existing instance's entries, so the Builder starts with that instance's
         * non-null uniqueCode.
         */
        public Builder(DiaryListFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Both this constructor and setUniqueCode reject null, matching fromBundle's rule.
         */
        public Builder(String uniqueCode) {
            if (uniqueCode == null) {
                throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("uniqueCode", uniqueCode);
        }

        public DiaryListFragmentArgs build() {
            DiaryListFragmentArgs result = new DiaryListFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setUniqueCode(String uniqueCode) {
            // A null here throws before the map is touched, so the previous uniqueCode stays in
            // place.
            if (uniqueCode == null) {
                throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("uniqueCode", uniqueCode);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getUniqueCode() {
            return (String) arguments.get("uniqueCode");
        }
    }
}
