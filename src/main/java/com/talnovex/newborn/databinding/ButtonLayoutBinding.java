/*
 * Data binding base for the button_layout card, exposing its card, layouts, image and text views
 * and a bindable ButtonInfo. The concrete subclass finds the views and passes them to the
 * constructor once. setButtonInfo is abstract; ButtonLayoutBindingImpl implements it by storing
 * the object, watching it for changes and scheduling a rebind. Overloads without a component use
 * DataBindingUtil's default one, and all of them end in inflateInternal or bind with
 * R.layout.button_layout.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.button.ButtonInfo;
import com.google.android.material.card.MaterialCardView;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout capacityLayout;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView dateStr;

  @NonNull
  public final LinearLayout durationTimeLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView timeLoding;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Written only through setButtonInfo, which keeps the change listener and dirty bits in step
   * with it; getButtonInfo reads it back.
   */
  @Bindable
  protected ButtonInfo mButtonInfo;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register;
   * the implementation uses two.
   */
  protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout capacityLayout, MaterialCardView card, TextView dateStr,
      LinearLayout durationTimeLayout, ImageView iconImage, LinearLayout iconLayout, TextView name,
      ImageView timeLoding, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capacityLayout = capacityLayout;
    this.card = card;
    this.dateStr = dateStr;
    this.durationTimeLayout = durationTimeLayout;
    this.iconImage = iconImage;
    this.iconLayout = iconLayout;
    this.name = name;
    this.timeLoding = timeLoding;
    this.topLayout = topLayout;
  }

  /**
   * An implementation must store the value in mButtonInfo, since getButtonInfo reads that field.
   */
  public abstract void setButtonInfo(@Nullable ButtonInfo buttonInfo);

  @Nullable
  public ButtonInfo getButtonInfo() {
    return mButtonInfo;
  }

  @NonNull
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the card is added to root, and the binding is still what is returned.
    return ViewDataBinding.<ButtonLayoutBinding>inflateInternal(inflater, R.layout.button_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ButtonLayoutBinding>inflateInternal(inflater, R.layout.button_layout, null, false, component);
  }

  public static ButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from button_layout.
    return (ButtonLayoutBinding)bind(component, view, R.layout.button_layout);
  }
}
