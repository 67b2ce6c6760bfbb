/*
 * Gives typed access to the views of the fragment_vaccines_item layout and exposes no bindable
 * variables, so callers fill the views directly. The factories resolve to inflateInternal or bind
 * with the fragment_vaccines_item layout id, which create the generated subclass. That subclass
 * maps the inflated tree and passes each view to the protected constructor, where the fields are
 * set once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentVaccinesItemBinding extends ViewDataBinding {
  public final ShapeableImageView avatar;

  public final ConstraintLayout bodyLayout;

  /**
   * Holds the layout's root view, which the subclass passes from slot 0.
   */
  public final ConstraintLayout constraintLayout;

  public final TextView monthTxt;

  public final TextView planDateTxt;

  public final LinearLayout planLayout;

  public final ImageView remindImg;

  public final LinearLayout vaccinesLayout;

  /**
   * The subclass passes 0 for _localFieldCount, since no observable is watched.
   */
  protected FragmentVaccinesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, ConstraintLayout bodyLayout, ConstraintLayout constraintLayout,
      TextView monthTxt, TextView planDateTxt, LinearLayout planLayout, ImageView remindImg,
      LinearLayout vaccinesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bodyLayout = bodyLayout;
    this.constraintLayout = constraintLayout;
    this.monthTxt = monthTxt;
    this.planDateTxt = planDateTxt;
    this.planLayout = planLayout;
    this.remindImg = remindImg;
    this.vaccinesLayout = vaccinesLayout;
  }

  @NonNull
  public static FragmentVaccinesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the root takes layout params from root
    // but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVaccinesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVaccinesItemBinding>inflateInternal(inflater, R.layout.fragment_vaccines_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVaccinesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVaccinesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVaccinesItemBinding>inflateInternal(inflater, R.layout.fragment_vaccines_item, null, false, component);
  }

  /**
   * Expects a view tree inflated from fragment_vaccines_item, and uses the default component.
   */
  public static FragmentVaccinesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVaccinesItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVaccinesItemBinding)bind(component, view, R.layout.fragment_vaccines_item);
  }
}
