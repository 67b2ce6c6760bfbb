/*
 * Supplies the navigation actions available from the diary list screen. Three static methods
 * forward to the graph-wide actions in NavGraphDirections, and one builds a local action that
 * opens the diary editor. That editor action keeps its five arguments in a map and lets callers
 * replace them through chained setters. It turns them into a Bundle only when the navigation
 * component asks for getArguments. Only uniqueCode is checked for null; the other four may be null
 * and are still written under their keys. Equality and hashing cover every argument plus the
 * action id, so two actions holding the same values compare equal.
 */
package com.talnovex.newborn.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.talnovex.newborn.NavGraphDirections;
import com.talnovex.newborn.R;

import java.io.Serializable;
import java.util.HashMap;

public class DiaryListFragmentDirections {
  /**
   * Private, so the class is used only through its static methods and never instantiated.
   */
  private DiaryListFragmentDirections() {
  }

  /**
   * Returns whatever NavGraphDirections.dailyToHome gives, so callers on this screen and
   * graph-wide callers get the same action.
   */
  @NonNull
  public static NavDirections dailyToHome() {
    return NavGraphDirections.dailyToHome();
  }

  /**
   * Passes uniqueCode straight through without a null check of its own.
   */
  @NonNull
  public static NavGraphDirections.HomeToDaily homeToDaily(@NonNull String uniqueCode) {
    return NavGraphDirections.homeToDaily(uniqueCode);
  }

  /**
   * Passes filePath straight through without a null check of its own.
   */
  @NonNull
  public static NavGraphDirections.ToSharePreviewFragment toSharePreviewFragment(
      @NonNull String filePath) {
    return NavGraphDirections.toSharePreviewFragment(filePath);
  }

  /**
   * diaryId, diaryTitle, templateHtml and styleHtml may be null here. A null uniqueCode makes the
   * constructor throw IllegalArgumentException, so no action is returned.
   */
  @NonNull
  public static ActionDiaryListFragmentToEditDiaryFragment actionDiaryListFragmentToEditDiaryFragment(
      Integer diaryId, String diaryTitle, String templateHtml, String styleHtml,
      @NonNull String uniqueCode) {
    return new ActionDiaryListFragmentToEditDiaryFragment(diaryId, diaryTitle, templateHtml,
        styleHtml, uniqueCode);
  }

  public static class ActionDiaryListFragmentToEditDiaryFragment implements NavDirections {
    /**
     * Maps each argument name to its value. The constructor puts all five keys, so containsKey is
     * true for every key on any instance, even when the value is null.
     */
    private final HashMap arguments = new HashMap();

    private ActionDiaryListFragmentToEditDiaryFragment(Integer diaryId, String diaryTitle,
        String templateHtml, String styleHtml, @NonNull String uniqueCode) {
      this.arguments.put("diaryId", diaryId);
      this.arguments.put("diaryTitle", diaryTitle);
      this.arguments.put("templateHtml", templateHtml);
      this.arguments.put("styleHtml", styleHtml);
      // The four nullable values are stored first. The check on uniqueCode comes before it is
      // stored, and a throw here leaves no instance behind.
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
    }

    /**
     * Each setter overwrites the stored value and returns this, so calls chain, e.g.
     * action.setDiaryId(3).setDiaryTitle(title).
     */
    public ActionDiaryListFragmentToEditDiaryFragment setDiaryId(Integer diaryId) {
      this.arguments.put("diaryId", diaryId);
      return this;
    }

    public ActionDiaryListFragmentToEditDiaryFragment setDiaryTitle(String diaryTitle) {
      this.arguments.put("diaryTitle", diaryTitle);
      return this;
    }

    public ActionDiaryListFragmentToEditDiaryFragment setTemplateHtml(String templateHtml) {
      this.arguments.put("templateHtml", templateHtml);
      return this;
    }

    public ActionDiaryListFragmentToEditDiaryFragment setStyleHtml(String styleHtml) {
      this.arguments.put("styleHtml", styleHtml);
      return this;
    }

    /**
     * Same null check as the constructor, so a null uniqueCode cannot enter the map after creation
     * either.
     */
    public ActionDiaryListFragmentToEditDiaryFragment setUniqueCode(@NonNull String uniqueCode) {
      if (uniqueCode == null) {
        throw new IllegalArgumentException("Argument \"uniqueCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uniqueCode", uniqueCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Writes each stored argument to a fresh Bundle under the same key. Integer and String are
      // Serializable, so the UnsupportedOperationException branches are reached only for types
      // that are neither.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("diaryId")) {
        Integer diaryId = (Integer) arguments.get("diaryId");
        // Integer is not Parcelable, so diaryId 7 goes through putSerializable. A null diaryId
        // goes through putParcelable with null, which keeps the key present in the Bundle with no
        // value.
        if (Parcelable.class.isAssignableFrom(Integer.class) || diaryId == null) {
          __outBundle.putParcelable("diaryId", Parcelable.class.cast(diaryId));
        } else if(Serializable.class.isAssignableFrom(Integer.class)) {
          __outBundle.putSerializable("diaryId", Serializable.class.cast(diaryId));
        } else {
          throw new UnsupportedOperationException(Integer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("diaryTitle")) {
        String diaryTitle = (String) arguments.get("diaryTitle");
        if (Parcelable.class.isAssignableFrom(String.class) || diaryTitle == null) {
          __outBundle.putParcelable("diaryTitle", Parcelable.class.cast(diaryTitle));
        } else if(Serializable.class.isAssignableFrom(String.class)) {
          __outBundle.putSerializable("diaryTitle", Serializable.class.cast(diaryTitle));
        } else {
          throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("templateHtml")) {
        String templateHtml = (String) arguments.get("templateHtml");
        if (Parcelable.class.isAssignableFrom(String.class) || templateHtml == null) {
          __outBundle.putParcelable("templateHtml", Parcelable.class.cast(templateHtml));
        } else if(Serializable.class.isAssignableFrom(String.class)) {
          __outBundle.putSerializable("templateHtml", Serializable.class.cast(templateHtml));
        } else {
          throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("styleHtml")) {
        String styleHtml = (String) arguments.get("styleHtml");
        if (Parcelable.class.isAssignableFrom(String.class) || styleHtml == null) {
          __outBundle.putParcelable("styleHtml", Parcelable.class.cast(styleHtml));
        } else if(Serializable.class.isAssignableFrom(String.class)) {
          __outBundle.putSerializable("styleHtml", Serializable.class.cast(styleHtml));
        } else {
          throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // uniqueCode is never null here because the constructor and setUniqueCode reject null, so it
      // always takes the putSerializable branch.
      if (arguments.containsKey("uniqueCode")) {
        String uniqueCode = (String) arguments.get("uniqueCode");
        if (Parcelable.class.isAssignableFrom(String.class) || uniqueCode == null) {
          __outBundle.putParcelable("uniqueCode", Parcelable.class.cast(uniqueCode));
        } else if(Serializable.class.isAssignableFrom(String.class)) {
          __outBundle.putSerializable("uniqueCode", Serializable.class.cast(uniqueCode));
        } else {
          throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    /**
     * Reads the map with no default and returns null when the action was built or set with a null
     * diaryId.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public Integer getDiaryId() {
      return (Integer) arguments.get("diaryId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDiaryTitle() {
      return (String) arguments.get("diaryTitle");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTemplateHtml() {
      return (String) arguments.get("templateHtml");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStyleHtml() {
      return (String) arguments.get("styleHtml");
    }

    /**
     * The non-null contract holds because every path that stores uniqueCode rejects null first.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getUniqueCode() {
      return (String) arguments.get("uniqueCode");
    }

    /**
     * Compares key presence and then value for each argument, treating two nulls as equal, and
     * finally the action id. The getClass check means an instance of a different class is never
     * equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDiaryListFragmentToEditDiaryFragment that = (ActionDiaryListFragmentToEditDiaryFragment) object;
      if (arguments.containsKey("diaryId") != that.arguments.containsKey("diaryId")) {
        return false;
      }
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
      // The getClass check above ensures both sides are the same class, so they return the same id
      // unless that class overrides getActionId.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the five values with multiplier 31 in the same order as equals, using 0 for null,
      // then adds the action id. Equal actions therefore hash equally. With all five values null,
      // the result is 31^6 (887503681) plus the action id, wrapping on int overflow.
      int result = 1;
      result = 31 * result + (getDiaryId() != null ? getDiaryId().hashCode() : 0);
      result = 31 * result + (getDiaryTitle() != null ? getDiaryTitle().hashCode() : 0);
      result = 31 * result + (getTemplateHtml() != null ? getTemplateHtml().hashCode() : 0);
      result = 31 * result + (getStyleHtml() != null ? getStyleHtml().hashCode() : 0);
      result = 31 * result + (getUniqueCode() != null ? getUniqueCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id and every argument value, so the full template and style HTML
      // appear wherever this string is printed.
      return "ActionDiaryListFragmentToEditDiaryFragment(actionId=" + getActionId() + "){"
          + "diaryId=" + getDiaryId()
          + ", diaryTitle=" + getDiaryTitle()
          + ", templateHtml=" + getTemplateHtml()
          + ", styleHtml=" + getStyleHtml()
          + ", uniqueCode=" + getUniqueCode()
          + "}";
    }

    /**
     * Resource id of the graph action that leads to the editor; both equals and hashCode include
     * it.
     */
    @Override
    public int getActionId() {
      return R.id.action_diaryListFragment_to_editDiaryFragment;
    }
  }
}
