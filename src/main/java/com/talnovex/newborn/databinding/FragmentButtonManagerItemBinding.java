/*
 * Exposes the icon view and the ButtonInfo variable of the fragment_button_manager_item layout,
 * and builds a binding by inflating that layout or by binding to an existing root. The variable is
 * set through the abstract setButtonInfo. In FragmentButtonManagerItemBindingImpl that call
 * registers the object for observation, marks it dirty and schedules a rebind, so getButtonInfo
 * returns what was last set. The inflate and bind overloads without a component fall through to
 * the deprecated ones with DataBindingUtil's default component.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.button.ButtonInfo;

/**
 * Binding for fragment_button_manager_item: one button's icon, name and the switch that enables
 * or disables it.
 */
public abstract class FragmentButtonManagerItemBinding extends ViewDataBinding {
  /**
   * The only view held here as a field; the subclass keeps the name text and the switch privately.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Observed: name and status changes show without calling setButtonInfo again, and the switch
   * writes its state back into status.
   */
  @Bindable
  protected ButtonInfo mButtonInfo;

  protected FragmentButtonManagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
  }

  /**
   * Passing null unbinds: the subclass then shows an empty name and the switch off, and switch
   * taps change only the view.
   */
  public abstract void setButtonInfo(@Nullable ButtonInfo buttonInfo);

  @Nullable
  public ButtonInfo getButtonInfo() {
    return mButtonInfo;
  }

  @NonNull
  public static FragmentButtonManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentButtonManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentButtonManagerItemBinding>inflateInternal(inflater, R.layout.fragment_button_manager_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentButtonManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentButtonManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentButtonManagerItemBinding>inflateInternal(inflater, R.layout.fragment_button_manager_item, null, false, component);
  }

  public static FragmentButtonManagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentButtonManagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_button_manager_item, or the cast fails.
    return (FragmentButtonManagerItemBinding)bind(component, view, R.layout.fragment_button_manager_item);
  }
}
