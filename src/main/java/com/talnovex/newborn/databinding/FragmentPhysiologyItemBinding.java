package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.physiology.PhysiologyView;

/**
 * Binding for fragment_physiology_item, one record of a day: the button name, start and end
 * times, duration and volume. Its views have no ids, so it exposes none.
 */
public abstract class FragmentPhysiologyItemBinding extends ViewDataBinding {
  /**
   * Not observable: a changed record shows only after setPhysiology is called again.
   */
  @Bindable
  protected PhysiologyView mPhysiology;

  protected FragmentPhysiologyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPhysiology(@Nullable PhysiologyView physiology);

  @Nullable
  public PhysiologyView getPhysiology() {
    return mPhysiology;
  }

  @NonNull
  public static FragmentPhysiologyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhysiologyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhysiologyItemBinding>inflateInternal(inflater, R.layout.fragment_physiology_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhysiologyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhysiologyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhysiologyItemBinding>inflateInternal(inflater, R.layout.fragment_physiology_item, null, false, component);
  }

  public static FragmentPhysiologyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhysiologyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_physiology_item, or the cast fails.
    return (FragmentPhysiologyItemBinding)bind(component, view, R.layout.fragment_physiology_item);
  }
}
