/*
 * Builds the navigation requests that leave the home screen. Each static factory wraps a required
 * uniqueCode string in a small NavDirections object. That object's getActionId returns one fixed
 * action resource, and its getArguments packs the code into a Bundle under the key "uniqueCode". A
 * caller gets an object from a factory, may replace the code through the chainable setUniqueCode,
 * and then any NavDirections consumer reads the id and the Bundle from it. Three factories forward
 * to NavGraphDirections instead of building their own objects, and each nested object keeps its
 * arguments in its own private map, so no two instances share state.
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

public class HomeFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only entry points, so this holder
   * class is never instantiated.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionHomeFragmentToButtonManagerFragment actionHomeFragmentToButtonManagerFragment(
      @NonNull String uniqueCode) {
    return new ActionHomeFragmentToButtonManagerFragment(uniqueCode);
  }

  /**
   * Same pattern as the factory above, but the object's getActionId reports the healthy detail
   * action.
   */
  @NonNull
  public static ActionHomeFragmentToHealthyDetailFragment actionHomeFragmentToHealthyDetailFragment(
      @NonNull String uniqueCode) {
    return new ActionHomeFragmentToHealthyDetailFragment(uniqueCode);
  }

  /**
   * Creates the diary list directions. The code passed here becomes the only entry in that
   * object's argument map until setUniqueCode replaces it.
   */
  @NonNull
  public static ActionHomeFragmentToDiaryListFragment actionHomeFragmentToDiaryListFragment(
      @NonNull String uniqueCode) {
    return new ActionHomeFragmentToDiaryListFragment(uniqueCode);
  }

  /**
   * Creates the line report form directions, with the same non-null rule on uniqueCode.
   */
  @NonNull
  public static ActionHomeFragmentToLineReportFormFragment actionHomeFragmentToLineReportFormFragment(
      @NonNull String uniqueCode) {
    return new ActionHomeFragmentToLineReportFormFragment(uniqueCode);
  }

  /**
   * Creates the about-screen directions, which carry uniqueCode like every other home action built
   * in this class.
   */
  @NonNull
  public static ActionHomeFragmentToAboutFragment actionHomeFragmentToAboutFragment(
      @NonNull String uniqueCode) {
    return new ActionHomeFragmentToAboutFragment(uniqueCode);
  }

  /**
   * Creates the vaccines directions. As with the other factories, the constructor it calls is
   * private, so code outside this class must come through here.
   */
  @NonNull
  public static ActionHomeFragmentToVaccinesFragment actionHomeFragmentToVaccinesFragment(
      @NonNull String uniqueCode) {
    return new ActionHomeFragmentToVaccinesFragment(uniqueCode);
  }

  /**
   * Returns whatever NavGraphDirections.homeToDaily builds for the same code, so callers from the
   * home screen can reach that action through this class as well.
   */
  @NonNull
  public static NavGraphDirections.HomeToDaily homeToDaily(@NonNull String uniqueCode) {
    return NavGraphDirections.homeToDaily(uniqueCode);
  }

  /**
   * Takes no argument and returns what NavGraphDirections.dailyToHome returns, typed only as the
   * NavDirections interface.
   */
  @NonNull
  public static NavDirections dailyToHome() {
    return NavGraphDirections.dailyToHome();
  }

  /**
   * Forwards a file path, not a uniqueCode, to NavGraphDirections and returns its share preview
   * directions unchanged.
   */
  @NonNull
  public static NavGraphDirections.ToSharePreviewFragment toSharePreviewFragment(
      @NonNull String filePath) {
    return NavGraphDirections.toSharePreviewFragment(filePath);
  }

  /**
   * Directions for the vaccines action. The constructor and setter both reject null, and they are
   * the only code that writes the private map, so the stored code is always a non-null String.
   */
  public static class ActionHomeFragmentToVaccinesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Validates before storing, so a failed check leaves no half-built object behind.
     */
    private ActionHomeFragmentToVaccinesFragment(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
    }

    /**
     * Overwrites the single "uniqueCode" entry in place and returns this, so calls can be chained.
     * A null value throws before the map is touched, which keeps the old code in place.
     */
    @NonNull
    public ActionHomeFragmentToVaccinesFragment setUniqueCode(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so changes a caller makes to the returned Bundle
      // never flow back into this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("uniqueCode")) {
        String uniqueCode = (String) arguments.get("uniqueCode");
        // String does not implement Parcelable, so for the non-null code held here this test is
        // false. The next branch then stores the value with putSerializable, because String is
        // Serializable. For example, code "x7" ends up as a serializable "uniqueCode" entry.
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
     * Reads straight from the map with no copy or check. Given the constructor and setter rules,
     * the result is non-null.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public String getUniqueCode() {
      return (String) arguments.get("uniqueCode");
    }

    /**
     * Two objects are equal only if they are the same class, agree on whether "uniqueCode" is
     * present, hold equal codes (compared with String.equals, not by reference) and share the
     * action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToVaccinesFragment that = (ActionHomeFragmentToVaccinesFragment) object;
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

    /**
     * Combines the code's hash and the action id with the usual 31 multiplier, using wrapping int
     * arithmetic. For example, code "a" (hash 97) gives 31*1+97 = 128, and then 128*31 + id = 3968
     * + id. The result matches equals, since both use the same two inputs.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Produces text of the form
     * ActionHomeFragmentToVaccinesFragment(actionId=<id>){uniqueCode=<code>}, with the id printed
     * as its raw integer.
     */
    @Override
    public String toString() {
      return "ActionHomeFragmentToVaccinesFragment(actionId=" + getActionId() + "){"
          + "uniqueCode=" + getUniqueCode()
          + "}";
    }

    /**
     * Constant for the class, so every vaccines directions object reports the same id whatever
     * code it carries.
     */
    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_vaccinesFragment;
    }
  }

  /**
   * Directions for the about action. It follows the same map, null and Bundle rules as the
   * vaccines class, and differs only in its action id and in the name that toString prints.
   */
  public static class ActionHomeFragmentToAboutFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException on null, so the map never holds a null code.
     */
    private ActionHomeFragmentToAboutFragment(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
    }

    /**
     * Chainable replacement of the stored code. On null it throws and leaves the previous value
     * unchanged.
     */
    @NonNull
    public ActionHomeFragmentToAboutFragment setUniqueCode(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // As above, the non-null String code is written with putSerializable under "uniqueCode" into
      // a new Bundle.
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

    @NonNull
    @SuppressWarnings("unchecked")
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
      // The cast is safe because the getClass check just above already rejected any other type,
      // including the other action classes in this file.
      ActionHomeFragmentToAboutFragment that = (ActionHomeFragmentToAboutFragment) object;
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
      // Same formula as the vaccines class. Two objects with equal codes still hash differently
      // here if the action ids differ.
      int result = 1;
      result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToAboutFragment(actionId=" + getActionId() + "){"
          + "uniqueCode=" + getUniqueCode()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id for the about action, used by equals, hashCode and toString alike.
      return R.id.action_homeFragment_to_aboutFragment;
    }
  }

  /**
   * Directions for the line report form action, with the same argument handling as the classes
   * above.
   */
  public static class ActionHomeFragmentToLineReportFormFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The null check runs before the put, so construction either fails or stores exactly one
     * entry.
     */
    private ActionHomeFragmentToLineReportFormFragment(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
    }

    /**
     * Replaces the code for the line report form and returns the same instance for chaining.
     */
    @NonNull
    public ActionHomeFragmentToLineReportFormFragment setUniqueCode(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Copies the single entry into a new Bundle, taking the Serializable branch for the String
      // value.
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

    @NonNull
    @SuppressWarnings("unchecked")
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
      // Reached only for the same runtime class, so comparing the maps' "uniqueCode" keys below is
      // always between two line report directions.
      ActionHomeFragmentToLineReportFormFragment that = (ActionHomeFragmentToLineReportFormFragment) object;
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
      // Hash is 31*(31 + codeHash) + action id. An empty code contributes hash 0, giving 961 + id.
      int result = 1;
      result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToLineReportFormFragment(actionId=" + getActionId() + "){"
          + "uniqueCode=" + getUniqueCode()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id for the line report form action.
      return R.id.action_homeFragment_to_lineReportFormFragment;
    }
  }

  /**
   * Directions for the diary list action. It holds one required uniqueCode and packs it the same
   * way as its sibling classes.
   */
  public static class ActionHomeFragmentToDiaryListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null with IllegalArgumentException and otherwise stores the code as the map's single
     * entry.
     */
    private ActionHomeFragmentToDiaryListFragment(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
    }

    /**
     * Chainable setter with the same null rule. A thrown exception leaves the earlier code in
     * place.
     */
    @NonNull
    public ActionHomeFragmentToDiaryListFragment setUniqueCode(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle each call. The String code goes in through putSerializable under
      // "uniqueCode".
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

    @NonNull
    @SuppressWarnings("unchecked")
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
      // Only diary list directions get this far, since getClass must match exactly.
      ActionHomeFragmentToDiaryListFragment that = (ActionHomeFragmentToDiaryListFragment) object;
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
      // For code "a" this yields 3968 plus the diary list action id, following the same steps as
      // the vaccines example.
      int result = 1;
      result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToDiaryListFragment(actionId=" + getActionId() + "){"
          + "uniqueCode=" + getUniqueCode()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id for the diary list action.
      return R.id.action_homeFragment_to_diaryListFragment;
    }
  }

  /**
   * Directions for the healthy detail action, sharing the map, validation and Bundle logic of the
   * classes above.
   */
  public static class ActionHomeFragmentToHealthyDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Fails fast on null, so getUniqueCode can later return the stored value without a check.
     */
    private ActionHomeFragmentToHealthyDetailFragment(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
    }

    /**
     * Replaces the stored code and returns this. A null argument throws before the map changes.
     */
    @NonNull
    public ActionHomeFragmentToHealthyDetailFragment setUniqueCode(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // The single code entry is copied into a new Bundle through the Serializable branch.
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

    @NonNull
    @SuppressWarnings("unchecked")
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
      // Safe cast after the exact-class test. Equal codes alone are not enough, because the action
      // ids are compared next.
      ActionHomeFragmentToHealthyDetailFragment that = (ActionHomeFragmentToHealthyDetailFragment) object;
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
      // Same two-step 31 multiplier hash over code and action id, overflowing silently for large
      // values.
      int result = 1;
      result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToHealthyDetailFragment(actionId=" + getActionId() + "){"
          + "uniqueCode=" + getUniqueCode()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id for the healthy detail action.
      return R.id.action_homeFragment_to_healthyDetailFragment;
    }
  }

  /**
   * Directions for the button manager action, built by the first factory in this class and handled
   * like the others.
   */
  public static class ActionHomeFragmentToButtonManagerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Null is refused here, so every button manager object starts with a non-null code.
     */
    private ActionHomeFragmentToButtonManagerFragment(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
    }

    /**
     * Chainable replacement of the code. On null it throws and keeps the current value.
     */
    @NonNull
    public ActionHomeFragmentToButtonManagerFragment setUniqueCode(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built each call, with the String code stored under "uniqueCode" via
      // putSerializable.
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

    @NonNull
    @SuppressWarnings("unchecked")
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
      // After the class check, equality depends only on the code and the fixed action id.
      ActionHomeFragmentToButtonManagerFragment that = (ActionHomeFragmentToButtonManagerFragment) object;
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
      // Hash follows the shared formula, for example code "a" gives 3968 plus this class's action
      // id.
      int result = 1;
      result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToButtonManagerFragment(actionId=" + getActionId() + "){"
          + "uniqueCode=" + getUniqueCode()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id for the button manager action. It is the last action built by this class.
      return R.id.action_homeFragment_to_buttonManagerFragment;
    }
  }
}
