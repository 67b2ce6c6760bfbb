/*
 * Declares the typed handle for one diary list item: five view references, three bindable
 * variables and static factories. A subclass implements the three setters; the getters only return
 * the protected fields those setters fill. Each factory without a component argument delegates to
 * the overload that takes DataBindingUtil's default component, and every path ends in
 * inflateInternal or bind with R.layout.fragment_diary_list_item.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.diary.DiaryInfo;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentDiaryListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout otherItemLayout;

  @NonNull
  public final TextView timeTxtview;

  @NonNull
  public final TextView titleTxtview;

  /**
   * mChecked and mVisible are observable holders, so in the implementing class a set on the same
   * instance reaches the views without calling the setter again.
   */
  @Bindable
  protected ObservableBoolean mChecked;

  /**
   * DiaryInfo is a plain reference that is not observed, so changed title or date fields show only
   * after setDiaryInfo is called again.
   */
  @Bindable
  protected DiaryInfo mDiaryInfo;

  @Bindable
  protected ObservableBoolean mVisible;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already cast from its bindings array.
   */
  protected FragmentDiaryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, ImageView coverImage, LinearLayout otherItemLayout,
      TextView timeTxtview, TextView titleTxtview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.coverImage = coverImage;
    this.otherItemLayout = otherItemLayout;
    this.timeTxtview = timeTxtview;
    this.titleTxtview = titleTxtview;
  }

  public abstract void setChecked(@Nullable ObservableBoolean Checked);

  @Nullable
  public ObservableBoolean getChecked() {
    return mChecked;
  }

  public abstract void setDiaryInfo(@Nullable DiaryInfo DiaryInfo);

  @Nullable
  public DiaryInfo getDiaryInfo() {
    return mDiaryInfo;
  }

  public abstract void setVisible(@Nullable ObservableBoolean Visible);

  @Nullable
  public ObservableBoolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static FragmentDiaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, the parent is used only to resolve the
    // root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiaryListItemBinding>inflateInternal(inflater, R.layout.fragment_diary_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDiaryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved against any container.
    return ViewDataBinding.<FragmentDiaryListItemBinding>inflateInternal(inflater, R.layout.fragment_diary_list_item, null, false, component);
  }

  @NonNull
  public static FragmentDiaryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiaryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_diary_list_item for this cast to hold.
    return (FragmentDiaryListItemBinding)bind(component, view, R.layout.fragment_diary_list_item);
  }
}
