/*
 * Typed handle for an item layout tied to one Grow value: eleven view references (five TextViews
 * and six LinearLayouts), one bindable Grow field and static factories. setGrow is left to a
 * subclass, and getGrow returns whatever that subclass stored in mGrow. Each overload without a
 * component argument delegates to the one using DataBindingUtil's default component, and every
 * path inflates or binds R.layout.fragment_healthy_item.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.grow.Grow;

public abstract class FragmentHealthyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView corpus1;

  @NonNull
  public final TextView corpus2;

  @NonNull
  public final TextView corpus4;

  @NonNull
  public final TextView corpus6;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout hAWLinear;

  @NonNull
  public final LinearLayout headLinear;

  @NonNull
  public final LinearLayout heightLinear;

  @NonNull
  public final LinearLayout remotePhone;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout weightLinear;

  @Bindable
  protected Grow mGrow;

  /**
   * Only stores the views the subclass passes in this fixed parameter order; none of them is
   * null-checked here.
   */
  protected FragmentHealthyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView corpus1, TextView corpus2, TextView corpus4, TextView corpus6,
      TextView date, LinearLayout hAWLinear, LinearLayout headLinear, LinearLayout heightLinear,
      LinearLayout remotePhone, LinearLayout rootContainer, LinearLayout weightLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.corpus1 = corpus1;
    this.corpus2 = corpus2;
    this.corpus4 = corpus4;
    this.corpus6 = corpus6;
    this.date = date;
    this.hAWLinear = hAWLinear;
    this.headLinear = headLinear;
    this.heightLinear = heightLinear;
    this.remotePhone = remotePhone;
    this.rootContainer = rootContainer;
    this.weightLinear = weightLinear;
  }

  /**
   * getGrow reads back only what an implementation of this stores in mGrow.
   */
  public abstract void setGrow(@Nullable Grow Grow);

  @Nullable
  public Grow getGrow() {
    return mGrow;
  }

  @NonNull
  public static FragmentHealthyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, the parent is used only to resolve the
    // root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentHealthyItemBinding>inflateInternal(inflater, R.layout.fragment_healthy_item, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHealthyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return ViewDataBinding.<FragmentHealthyItemBinding>inflateInternal(inflater, R.layout.fragment_healthy_item, null, false, component);
  }

  @NonNull
  public static FragmentHealthyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_healthy_item for this cast to hold.
    return (FragmentHealthyItemBinding)bind(component, view, R.layout.fragment_healthy_item);
  }
}
