/*
 * Holds the one required navigation argument, filePath, and converts it to and from a Bundle.
 * fromBundle reads it from a destination's arguments, toBundle writes it back, and the nested
 * Builder creates or copies an instance. Each path that stores filePath rejects null, so every
 * instance holds a non-null filePath.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SharePreviewFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name, and only the filePath key is ever stored. It is filled only by
     * fromBundle and by the constructor that Builder.build calls.
     */
    private final HashMap arguments = new HashMap();

    private SharePreviewFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private SharePreviewFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static SharePreviewFragmentArgs fromBundle(Bundle bundle) {
        SharePreviewFragmentArgs __result = new SharePreviewFragmentArgs();
        bundle.setClassLoader(SharePreviewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("filePath")) {
            String filePath;
            // String is Serializable, so this check never throws for filePath.
            if (!Parcelable.class.isAssignableFrom(String.class) && !Serializable.class.isAssignableFrom(String.class)) {
                throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            filePath = (String) bundle.get("filePath");
            if (filePath == null) {
                throw new IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("filePath", filePath);
        } else {
            throw new IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getFilePath() {
        return (String) arguments.get("filePath");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("filePath")) {
            String filePath = (String) arguments.get("filePath");
            if (Parcelable.class.isAssignableFrom(String.class) || filePath == null) {
                __result.putParcelable("filePath", Parcelable.class.cast(filePath));
            } else if (Serializable.class.isAssignableFrom(String.class)) {
                __result.putSerializable("filePath", Serializable.class.cast(filePath));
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
        SharePreviewFragmentArgs that = (SharePreviewFragmentArgs) object;
        // Equality needs the same presence of the key and equal filePath strings.
        if (arguments.containsKey("filePath") != that.arguments.containsKey("filePath")) {
            return false;
        }
        if (getFilePath() != null ? !getFilePath().equals(that.getFilePath()) : that.getFilePath() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: filePath "a" (hash 97) gives 31 * 1 + 97 = 128.
        result = 31 * result + (getFilePath() != null ? getFilePath().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SharePreviewFragmentArgs{"
                + "filePath=" + getFilePath()
                + "}";
    }

    /**
     * Mutable holder for building an instance. build copies its map, so later setFilePath calls
     * leave built instances unchanged.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(SharePreviewFragmentArgs original) {
            // Copies the original's entries, so later setters leave the original unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(String filePath) {
            if (filePath == null) {
                throw new IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("filePath", filePath);
        }

        @SuppressWarnings("unchecked")
        public SharePreviewFragmentArgs build() {
            SharePreviewFragmentArgs result = new SharePreviewFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setFilePath(@NonNull String filePath) {
            // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly
            // here.
            if (filePath == null) {
                throw new IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("filePath", filePath);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getFilePath() {
            return (String) arguments.get("filePath");
        }
    }
}
