/*
 * Builds the navigation requests that leave the daily statistics screen. There are two
 * screen-specific actions that carry typed arguments, plus three shortcuts that forward to the
 * graph-wide NavGraphDirections factories. A caller gets an action object from a static factory,
 * may change its arguments through chained setters, and then hands it to a NavController, which
 * reads getActionId and getArguments. Each action keeps its values in a private map keyed by
 * argument name. Every write to that map rejects null, so once an action is built, all of its keys
 * hold non-null values.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talnovex.newborn.NavGraphDirections;
import com.talnovex.newborn.R;

import java.io.Serializable;
import java.util.HashMap;

public class DailyStatisticsFragmentDirections {
  /**
   * The private constructor keeps this holder of static factories from being instantiated.
   */
  private DailyStatisticsFragmentDirections() {
  }

  /**
   * Throws IllegalArgumentException if createDate, age or uniqueCode is null, so the returned
   * action always has all three arguments set.
   */
  public static ActionDailyFragmentToDetailFragment actionDailyFragmentToDetailFragment(Long createDate,
      Integer age, String uniqueCode) {
    return new ActionDailyFragmentToDetailFragment(createDate, age, uniqueCode);
  }

  public static ActionDailyFragmentToAgeImgFragment actionDailyFragmentToAgeImgFragment(
      String uniqueCode, Integer age) {
    return new ActionDailyFragmentToAgeImgFragment(uniqueCode, age);
  }

  /**
   * Forwards to the graph-wide action, so the move from home to daily can also start from this
   * screen. uniqueCode is not checked here.
   */
  public static NavGraphDirections.HomeToDaily homeToDaily(String uniqueCode) {
    return NavGraphDirections.homeToDaily(uniqueCode);
  }

  /**
   * This action takes no arguments, so the plain NavDirections from NavGraphDirections is returned
   * unchanged.
   */
  public static NavDirections dailyToHome() {
    return NavGraphDirections.dailyToHome();
  }

  /**
   * filePath is passed on to NavGraphDirections as given.
   */
  public static NavGraphDirections.ToSharePreviewFragment toSharePreviewFragment(String filePath) {
    return NavGraphDirections.toSharePreviewFragment(filePath);
  }

  /**
   * Carries createDate, age and uniqueCode to the destination of
   * action_dailyFragment_to_detailFragment.
   */
  public static class ActionDailyFragmentToDetailFragment implements NavDirections {
    /**
     * Raw map from argument name to value: "createDate" holds a Long, "age" an Integer and
     * "uniqueCode" a String. The getters cast back to these types, so storing any other type under
     * a key would only fail, with ClassCastException, when it is read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Checks and stores the values in the order createDate, age, uniqueCode. A null at any step
     * throws, and no action is returned.
     */
    private ActionDailyFragmentToDetailFragment(Long createDate, Integer age, String uniqueCode) {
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

    @NonNull
    public ActionDailyFragmentToDetailFragment setCreateDate(@NonNull Long createDate) {
      if (createDate == null) {
        throw new IllegalArgumentException("Argument \"createDate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createDate", createDate);
      return this;
    }

    @NonNull
    public ActionDailyFragmentToDetailFragment setAge(@NonNull Integer age) {
      if (age == null) {
        throw new IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("age", age);
      return this;
    }

    @NonNull
    public ActionDailyFragmentToDetailFragment setUniqueCode(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      return this;
    }

    /**
     * Builds a new Bundle on each call and copies in every key present in the map. The Bundle keys
     * are the same names as the map keys, so the receiving screen must read "createDate", "age"
     * and "uniqueCode".
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("createDate")) {
        Long createDate = (Long) arguments.get("createDate");
        // Long implements Serializable but not Parcelable, and the value is never null here. The
        // first test therefore fails, and createDate is written with putSerializable. Integer and
        // String below take the same path.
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

    @NonNull
    public Long getCreateDate() {
      return (Long) arguments.get("createDate");
    }

    @NonNull
    public Integer getAge() {
      return (Integer) arguments.get("age");
    }

    @NonNull
    public String getUniqueCode() {
      return (String) arguments.get("uniqueCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDailyFragmentToDetailFragment that = (ActionDailyFragmentToDetailFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCreateDate() != null ? getCreateDate().hashCode() : 0);
      result = 31 * result + (getAge() != null ? getAge().hashCode() : 0);
      result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDailyFragmentToDetailFragment(actionId=" + getActionId() + "){"
          + "createDate=" + getCreateDate()
          + ", age=" + getAge()
          + ", uniqueCode=" + getUniqueCode()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_dailyFragment_to_detailFragment;
    }
  }

  /**
   * Carries uniqueCode and age to the destination of action_dailyFragment_to_ageImgFragment. It
   * follows the same map, null-check and Bundle rules as the action above.
   */
  public static class ActionDailyFragmentToAgeImgFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks uniqueCode before age, in the same order as the factory's parameters. A null in
     * either throws IllegalArgumentException.
     */
    private ActionDailyFragmentToAgeImgFragment(String uniqueCode, Integer age) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      if (age == null) {
        throw new IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("age", age);
    }

    @NonNull
    public ActionDailyFragmentToAgeImgFragment setUniqueCode(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      return this;
    }

    @NonNull
    public ActionDailyFragmentToAgeImgFragment setAge(@NonNull Integer age) {
      if (age == null) {
        throw new IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("age", age);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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
      return __result;
    }

    @NonNull
    public String getUniqueCode() {
      return (String) arguments.get("uniqueCode");
    }

    @NonNull
    public Integer getAge() {
      return (Integer) arguments.get("age");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDailyFragmentToAgeImgFragment that = (ActionDailyFragmentToAgeImgFragment) object;
      if (arguments.containsKey("uniqueCode") != that.arguments.containsKey("uniqueCode")) {
        return false;
      }
      if (getUniqueCode() != null ? !getUniqueCode().equals(that.getUniqueCode()) : that.getUniqueCode() != null) {
        return false;
      }
      if (arguments.containsKey("age") != that.arguments.containsKey("age")) {
        return false;
      }
      if (getAge() != null ? !getAge().equals(that.getAge()) : that.getAge() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
      result = 31 * result + (getAge() != null ? getAge().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDailyFragmentToAgeImgFragment(actionId=" + getActionId() + "){"
          + "uniqueCode=" + getUniqueCode()
          + ", age=" + getAge()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_dailyFragment_to_ageImgFragment;
    }
  }
}
