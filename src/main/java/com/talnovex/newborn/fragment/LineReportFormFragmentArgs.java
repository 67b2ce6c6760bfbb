/*
 * Holds the one required navigation argument, uniqueCode, and converts it to and from a Bundle.
 * fromBundle reads it from a destination's arguments, toBundle writes it back, and the nested
 * Builder creates or copies an instance. Every path that stores uniqueCode rejects null, so each
 * instance holds a non-null uniqueCode.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LineReportFormFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name, and only the uniqueCode key is ever stored. It is filled only by
     * fromBundle and by the constructor that Builder.build calls.
     */
    private final HashMap arguments = new HashMap();

    private LineReportFormFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private LineReportFormFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static LineReportFormFragmentArgs fromBundle(Bundle bundle) {
        LineReportFormFragmentArgs __result = new LineReportFormFragmentArgs();
        bundle.setClassLoader(LineReportFormFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("uniqueCode")) {
            String uniqueCode;
            // String is Serializable, so this check never throws for this argument.
            if (!Parcelable.class.isAssignableFrom(String.class) && !Serializable.class.isAssignableFrom(String.class)) {
                throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            uniqueCode = (String) bundle.get("uniqueCode");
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

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;
        LineReportFormFragmentArgs that = (LineReportFormFragmentArgs) object;
        // Two instances are equal when both have or both lack the key and their uniqueCode strings
        // are equal.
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
        // Example: uniqueCode "a" (hash 97) gives 31 * 1 + 97 = 128.
        result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LineReportFormFragmentArgs{"
                + "uniqueCode=" + getUniqueCode()
                + "}";
    }

    /**
     * Mutable holder for building an instance. build copies its map, so later setUniqueCode calls
     * do not change instances already built.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(LineReportFormFragmentArgs original) {
            // Copies the original's entries, so later setters leave the original unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(String uniqueCode) {
            if (uniqueCode == null) {
                throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("uniqueCode", uniqueCode);
        }

        @SuppressWarnings("unchecked")
        public LineReportFormFragmentArgs build() {
            LineReportFormFragmentArgs result = new LineReportFormFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setUniqueCode(@NonNull String uniqueCode) {
            // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly
            // here.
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
