/*
 * Declares the top-bar binding's seven view references and the static factories that create it.
 * The inflate overloads without a component pass DataBindingUtil's default component, and all of
 * them inflate fragment_healthy_top_bar through inflateInternal; bind wraps a view that is already
 * inflated. There are no variables, so a binding is ready to use as soon as it is returned.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.smarteist.autoimageslider.SliderView;

/**
 * Binding for fragment_healthy_top_bar: the photo slider, the toolbar and the age, zodiac,
 * constellation and birthday texts that HealthyDetailFragment fills. It declares no variables.
 */
public abstract class FragmentHealthyTopBarBinding extends ViewDataBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView htAgeS;

  @NonNull
  public final TextView htBirthday;

  @NonNull
  public final TextView htConstellation;

  @NonNull
  public final TextView htZodiac;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Protected, so only a subclass can build it; each field is final and set once from the mapped
   * views.
   */
  protected FragmentHealthyTopBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, TextView htAgeS, TextView htBirthday,
      TextView htConstellation, TextView htZodiac, SliderView imageSlider,
      MaterialToolbar toolbar) {
    // The local field count passed up is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.htAgeS = htAgeS;
    this.htBirthday = htBirthday;
    this.htConstellation = htConstellation;
    this.htZodiac = htZodiac;
    this.imageSlider = imageSlider;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentHealthyTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent supplies layout params but the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthyTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which generated subclass inflateInternal returns.
    return ViewDataBinding.<FragmentHealthyTopBarBinding>inflateInternal(inflater, R.layout.fragment_healthy_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHealthyTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthyTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params from a parent are applied to the root.
    return ViewDataBinding.<FragmentHealthyTopBarBinding>inflateInternal(inflater, R.layout.fragment_healthy_top_bar, null, false, component);
  }

  /**
   * For a view inflated elsewhere, e.g. by an include, so that the caller gets typed fields.
   */
  public static FragmentHealthyTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthyTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_healthy_top_bar, or the cast fails.
    return (FragmentHealthyTopBarBinding)bind(component, view, R.layout.fragment_healthy_top_bar);
  }
}
