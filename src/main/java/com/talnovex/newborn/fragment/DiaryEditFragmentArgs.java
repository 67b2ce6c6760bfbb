/*
 * Carries the five navigation arguments of the diary edit screen (diaryId, diaryTitle,
 * templateHtml, styleHtml, uniqueCode) in one map keyed by argument name, and converts between
 * that map and an Android Bundle. fromBundle reads the Bundle handed to the destination and
 * requires every key to be present. toBundle writes the map back out. The nested Builder assembles
 * or copies a map, and build() gives a copy of it to the private constructor. Only uniqueCode is
 * refused when null; the other four may hold null, as when the list screen opens the editor to add
 * a diary. equals, hashCode and toString all read through the typed getters.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DiaryEditFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. The getters cast entries back to Integer or String, so
     * anything stored here under these names must already be of that type, or the getter throws
     * ClassCastException.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which fills the map one key at a time.
     */
    private DiaryEditFragmentArgs() {
    }

    /**
     * Used by Builder.build. putAll copies the entries into this instance's own map, so later
     * setter calls on the same Builder do not alter an args object that was already built.
     */
    private DiaryEditFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Rebuilds the arguments from a destination's Bundle, checking keys in a fixed order: diaryId,
     * diaryTitle, templateHtml, styleHtml, uniqueCode. The first missing key throws
     * IllegalArgumentException, so a Bundle lacking only styleHtml fails there after the first
     * three were read. A key present with a null value is accepted for every argument except
     * uniqueCode. bundle must itself be non-null, since setClassLoader is called on it first.
     */
    @SuppressWarnings("unchecked")
    public static DiaryEditFragmentArgs fromBundle(Bundle bundle) {
        DiaryEditFragmentArgs __result = new DiaryEditFragmentArgs();
        // Sets this class's loader on the Bundle before any get call, so values unparceled from it
        // resolve against the app's classes.
        bundle.setClassLoader(DiaryEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("diaryId")) {
            Integer diaryId;
            // Integer implements Serializable, so this test passes and the stored object is read
            // with a plain get and cast. A value of another type under this key would throw
            // ClassCastException here.
            if (Parcelable.class.isAssignableFrom(Integer.class) || Serializable.class.isAssignableFrom(Integer.class)) {
                diaryId = (Integer) bundle.get("diaryId");
            } else {
                throw new UnsupportedOperationException(Integer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("diaryId", diaryId);
        } else {
            throw new IllegalArgumentException("Required argument \"diaryId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("diaryTitle")) {
            String diaryTitle;
            // String also implements Serializable, so each of the four String arguments uses the
            // same read-and-cast path.
            if (Parcelable.class.isAssignableFrom(String.class) || Serializable.class.isAssignableFrom(String.class)) {
                diaryTitle = (String) bundle.get("diaryTitle");
            } else {
                throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("diaryTitle", diaryTitle);
        } else {
            throw new IllegalArgumentException("Required argument \"diaryTitle\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("templateHtml")) {
            String templateHtml;
            if (Parcelable.class.isAssignableFrom(String.class) || Serializable.class.isAssignableFrom(String.class)) {
                templateHtml = (String) bundle.get("templateHtml");
            } else {
                throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("templateHtml", templateHtml);
        } else {
            throw new IllegalArgumentException("Required argument \"templateHtml\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("styleHtml")) {
            String styleHtml;
            if (Parcelable.class.isAssignableFrom(String.class) || Serializable.class.isAssignableFrom(String.class)) {
                styleHtml = (String) bundle.get("styleHtml");
            } else {
                throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("styleHtml", styleHtml);
        } else {
            throw new IllegalArgumentException("Required argument \"styleHtml\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("uniqueCode")) {
            String uniqueCode;
            if (Parcelable.class.isAssignableFrom(String.class) || Serializable.class.isAssignableFrom(String.class)) {
                uniqueCode = (String) bundle.get("uniqueCode");
            } else {
                throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // uniqueCode is the one argument that must be non-null. A key holding null is rejected
            // here even though containsKey succeeded.
            if (uniqueCode == null) {
                throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("uniqueCode", uniqueCode);
        } else {
            throw new IllegalArgumentException("Required argument \"uniqueCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Returns the stored value or null. Every construction path stores all five keys, but any
     * value other than uniqueCode may still be null.
     */
    @SuppressWarnings("unchecked")
    public Integer getDiaryId() {
        return (Integer) arguments.get("diaryId");
    }

    @SuppressWarnings("unchecked")
    public String getDiaryTitle() {
        return (String) arguments.get("diaryTitle");
    }

    @SuppressWarnings("unchecked")
    public String getTemplateHtml() {
        return (String) arguments.get("templateHtml");
    }

    @SuppressWarnings("unchecked")
    public String getStyleHtml() {
        return (String) arguments.get("styleHtml");
    }

    @SuppressWarnings("unchecked")
    public String getUniqueCode() {
        return (String) arguments.get("uniqueCode");
    }

    /**
     * Writes each present argument back under the same key. String and Integer are not Parcelable,
     * so a non-null value takes the putSerializable branch. A null value takes the putParcelable
     * branch with a null cast, which keeps the key present. For example, a diaryTitle of "Day 1"
     * goes through putSerializable, while a null diaryTitle is stored as a null Parcelable;
     * fromBundle later finds that key and reads back null instead of throwing.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("diaryId")) {
            Integer diaryId = (Integer) arguments.get("diaryId");
            if (Parcelable.class.isAssignableFrom(Integer.class) || diaryId == null) {
                __result.putParcelable("diaryId", Parcelable.class.cast(diaryId));
            } else if (Serializable.class.isAssignableFrom(Integer.class)) {
                __result.putSerializable("diaryId", Serializable.class.cast(diaryId));
            } else {
                throw new UnsupportedOperationException(Integer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("diaryTitle")) {
            String diaryTitle = (String) arguments.get("diaryTitle");
            if (Parcelable.class.isAssignableFrom(String.class) || diaryTitle == null) {
                __result.putParcelable("diaryTitle", Parcelable.class.cast(diaryTitle));
            } else if (Serializable.class.isAssignableFrom(String.class)) {
                __result.putSerializable("diaryTitle", Serializable.class.cast(diaryTitle));
            } else {
                throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("templateHtml")) {
            String templateHtml = (String) arguments.get("templateHtml");
            if (Parcelable.class.isAssignableFrom(String.class) || templateHtml == null) {
                __result.putParcelable("templateHtml", Parcelable.class.cast(templateHtml));
            } else if (Serializable.class.isAssignableFrom(String.class)) {
                __result.putSerializable("templateHtml", Serializable.class.cast(templateHtml));
            } else {
                throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("styleHtml")) {
            String styleHtml = (String) arguments.get("styleHtml");
            if (Parcelable.class.isAssignableFrom(String.class) || styleHtml == null) {
                __result.putParcelable("styleHtml", Parcelable.class.cast(styleHtml));
            } else if (Serializable.class.isAssignableFrom(String.class)) {
                __result.putSerializable("styleHtml", Serializable.class.cast(styleHtml));
            } else {
                throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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

    /**
     * Two instances are equal when, for every argument, both have the key or both lack it, and the
     * values are equal or both null.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DiaryEditFragmentArgs that = (DiaryEditFragmentArgs) object;
        if (arguments.containsKey("diaryId") != that.arguments.containsKey("diaryId")) {
            return false;
        }
        // Compares values null-safely: a null on one side matches only a null on the other.
        if (getDiaryId() != null ? !getDiaryId().equals(that.getDiaryId()) : that.getDiaryId() != null) {
            return false;
        }
        if (arguments.containsKey("diaryTitle") != that.arguments.containsKey("diaryTitle")) {
            return false;
        }
        if (getDiaryTitle() != null ? !getDiaryTitle().equals(that.getDiaryTitle()) : that.getDiaryTitle() != null) {
            return false;
        }
        if (arguments.containsKey("templateHtml") != that.arguments.containsKey("templateHtml")) {
            return false;
        }
        if (getTemplateHtml() != null ? !getTemplateHtml().equals(that.getTemplateHtml()) : that.getTemplateHtml() != null) {
            return false;
        }
        if (arguments.containsKey("styleHtml") != that.arguments.containsKey("styleHtml")) {
            return false;
        }
        if (getStyleHtml() != null ? !getStyleHtml().equals(that.getStyleHtml()) : that.getStyleHtml() != null) {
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

    /**
     * Folds the five values in the same order as equals, using the 31 multiplier and counting null
     * as 0. Key presence is not mixed in, which stays consistent with equals because equal objects
     * have equal values. With all five values null, the result is 1 multiplied by 31 five times:
     * 28629151.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getDiaryId() != null ? getDiaryId().hashCode() : 0);
        result = 31 * result + (getDiaryTitle() != null ? getDiaryTitle().hashCode() : 0);
        result = 31 * result + (getTemplateHtml() != null ? getTemplateHtml().hashCode() : 0);
        result = 31 * result + (getStyleHtml() != null ? getStyleHtml().hashCode() : 0);
        result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
        return result;
    }

    /**
     * Prints every value through its getter, including both HTML strings in full, so the output
     * grows with the template and style text.
     */
    @Override
    public String toString() {
        return "DiaryEditFragmentArgs{"
                + "diaryId=" + getDiaryId()
                + ", diaryTitle=" + getDiaryTitle()
                + ", templateHtml=" + getTemplateHtml()
                + ", styleHtml=" + getStyleHtml()
                + ", uniqueCode=" + getUniqueCode()
                + "}";
    }

    /**
     * Mutable staging map for creating or altering an args object. build copies the current
     * entries, so one Builder can produce several independent instances.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from an existing instance's entries. putAll copies references, so the immutable
         * Integer and String values are shared rather than cloned.
         */
        public Builder(DiaryEditFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Puts all five keys, so an object built from here contains every key that toBundle
         * writes. The first four are stored before uniqueCode is checked, but a null uniqueCode
         * throws from the constructor, so no Builder is returned.
         */
        public Builder(Integer diaryId, String diaryTitle, String templateHtml, String styleHtml, String uniqueCode) {
            this.arguments.put("diaryId", diaryId);
            this.arguments.put("diaryTitle", diaryTitle);
            this.arguments.put("templateHtml", templateHtml);
            this.arguments.put("styleHtml", styleHtml);
            if (uniqueCode == null) {
                throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("uniqueCode", uniqueCode);
        }

        /**
         * Hands the map to the private constructor, which copies it.
         */
        public DiaryEditFragmentArgs build() {
            DiaryEditFragmentArgs result = new DiaryEditFragmentArgs(arguments);
            return result;
        }

        /**
         * Replaces diaryId and returns this Builder for chaining. Null is accepted here, as in the
         * title, template and style setters.
         */
        @NonNull
        public Builder setDiaryId(Integer diaryId) {
            this.arguments.put("diaryId", diaryId);
            return this;
        }

        @NonNull
        public Builder setDiaryTitle(String diaryTitle) {
            this.arguments.put("diaryTitle", diaryTitle);
            return this;
        }

        @NonNull
        public Builder setTemplateHtml(String templateHtml) {
            this.arguments.put("templateHtml", templateHtml);
            return this;
        }

        @NonNull
        public Builder setStyleHtml(String styleHtml) {
            this.arguments.put("styleHtml", styleHtml);
            return this;
        }

        /**
         * Unlike the other setters, this one rejects null, matching the non-null rule in
         * fromBundle and the constructor. On failure the previous value stays in the map.
         */
        @NonNull
        public Builder setUniqueCode(String uniqueCode) {
            if (uniqueCode == null) {
                throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("uniqueCode", uniqueCode);
            return this;
        }

        /**
         * The Builder getters read the staging map, so they reflect setter calls made so far.
         */
        @SuppressWarnings("unchecked")
        public Integer getDiaryId() {
            return (Integer) arguments.get("diaryId");
        }

        @SuppressWarnings("unchecked")
        public String getDiaryTitle() {
            return (String) arguments.get("diaryTitle");
        }

        @SuppressWarnings("unchecked")
        public String getTemplateHtml() {
            return (String) arguments.get("templateHtml");
        }

        @SuppressWarnings("unchecked")
        public String getStyleHtml() {
            return (String) arguments.get("styleHtml");
        }

        @SuppressWarnings("unchecked")
        public String getUniqueCode() {
            return (String) arguments.get("uniqueCode");
        }
    }
}
