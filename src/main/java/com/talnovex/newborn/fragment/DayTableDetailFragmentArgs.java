/*
 * Carries the three required navigation arguments (createDate, age, uniqueCode) for the day-table
 * detail screen in one untyped map, and converts them to and from an Android Bundle. fromBundle
 * requires every key to be present and non-null, and throws otherwise. toBundle writes back
 * whichever keys the map holds. The nested Builder fills its own map, either from three non-null
 * values or by copying an existing instance, and build copies that map into a new instance.
 * equals, hashCode and toString all read through the getters, so they work on the same map values.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class DayTableDetailFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; the values are a Long, an Integer and a String. Only this class and
     * its Builder write to it, and no public method of this class changes it after construction.
     */
    private final HashMap arguments = new HashMap();

    private DayTableDetailFragmentArgs() {
    }

    /**
     * Copies the entries rather than keeping the builder's map, so setters called on the builder
     * later do not alter an instance that was already built.
     */
    private DayTableDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static DayTableDetailFragmentArgs fromBundle(Bundle bundle) {
        DayTableDetailFragmentArgs __result = new DayTableDetailFragmentArgs();
        // Set before any value is read, so the bundle unpacks its contents with this class's
        // loader.
        bundle.setClassLoader(DayTableDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("createDate")) {
            // Long is Serializable, so the value is read with a plain get and cast; the Integer
            // and String checks below work the same way.
            if (Parcelable.class.isAssignableFrom(Long.class) || Serializable.class.isAssignableFrom(Long.class)) {
                // bundle.get returns Object, so a value stored under this key with another type
                // fails here with ClassCastException.
                Long createDate = (Long) bundle.get("createDate");
                if (createDate == null) {
                    throw new IllegalArgumentException("Argument \"createDate\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("createDate", createDate);
            } else {
                throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key fails the whole parse. Keys are checked in the order createDate, age,
            // uniqueCode, so only the first missing one is reported.
            throw new IllegalArgumentException("Required argument \"createDate\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("age")) {
            if (Parcelable.class.isAssignableFrom(Integer.class) || Serializable.class.isAssignableFrom(Integer.class)) {
                Integer age = (Integer) bundle.get("age");
                if (age == null) {
                    throw new IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("age", age);
            } else {
                throw new UnsupportedOperationException(Integer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"age\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("uniqueCode")) {
            if (Parcelable.class.isAssignableFrom(String.class) || Serializable.class.isAssignableFrom(String.class)) {
                String uniqueCode = (String) bundle.get("uniqueCode");
                if (uniqueCode == null) {
                    throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("uniqueCode", uniqueCode);
            } else {
                throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"uniqueCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public Long getCreateDate() {
        // Returns null only when the key is absent; instances made by fromBundle or by the
        // three-value Builder always hold all three keys.
        return (Long) arguments.get("createDate");
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public Integer getAge() {
        return (Integer) arguments.get("age");
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public String getUniqueCode() {
        return (String) arguments.get("uniqueCode");
    }

    /**
     * Only keys present in the map are written. Long, Integer and String are not Parcelable, so
     * for non-null values the putSerializable branch is taken, and fromBundle's get-and-cast reads
     * them back unchanged.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("createDate")) {
            Long createDate = (Long) arguments.get("createDate");
            // The null case stores null through putParcelable, since Parcelable.class.cast(null)
            // returns null; every setter rejects null, so this is reached only if a null got into
            // the map some other way.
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
        DayTableDetailFragmentArgs that = (DayTableDetailFragmentArgs) object;
        // Key presence is compared separately from the value because the getter returns null for a
        // missing key, which would otherwise look the same as a stored null.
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
        // Combines the same three values that equals compares, so equal instances hash alike.
        // Example: with all three values null, the result is 1, then 31, then 961, then 29791.
        result = 31 * result + (getCreateDate() != null ? getCreateDate().hashCode() : 0);
        result = 31 * result + (getAge() != null ? getAge().hashCode() : 0);
        result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Uses the getters, so a missing key prints as "null" instead of being left out.
        return "DayTableDetailFragmentArgs{"
                + "createDate=" + getCreateDate()
                + ", age=" + getAge()
                + ", uniqueCode=" + getUniqueCode()
                + "}";
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static class Builder {
        // Independent of any built instance; build copies it, so the two never share entries.
        private final HashMap arguments = new HashMap();

        public Builder(DayTableDetailFragmentArgs original) {
            // Takes a copy of the original's entries, so the setters change only the builder and
            // leave the original untouched.
            this.arguments.putAll(original.arguments);
        }

        public Builder(Long createDate, Integer age, String uniqueCode) {
            // Each value is checked before it is stored; a null argument throws from the
            // constructor, so no builder with missing keys is ever returned.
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

        // Each call snapshots the current map into a new instance, so the same builder can be
        // changed and built again without affecting earlier results.
        public DayTableDetailFragmentArgs build() {
            DayTableDetailFragmentArgs result = new DayTableDetailFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unused")
        public Builder setCreateDate(Long createDate) {
            if (createDate == null) {
                throw new IllegalArgumentException("Argument \"createDate\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("createDate", createDate);
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setAge(Integer age) {
            if (age == null) {
                throw new IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("age", age);
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setUniqueCode(String uniqueCode) {
            if (uniqueCode == null) {
                throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("uniqueCode", uniqueCode);
            return this;
        }

        @SuppressWarnings("unused")
        public Long getCreateDate() {
            return (Long) arguments.get("createDate");
        }

        @SuppressWarnings("unused")
        public Integer getAge() {
            return (Integer) arguments.get("age");
        }

        @SuppressWarnings("unused")
        public String getUniqueCode() {
            return (String) arguments.get("uniqueCode");
        }
    }
}
