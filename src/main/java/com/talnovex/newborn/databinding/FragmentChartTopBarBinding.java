/*
 * Holds the toolbar of the fragment_chart_top_bar layout, which FragmentChartBinding includes as a
 * child binding. Bindings are built by inflating the layout or by binding to an existing root. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_chart_top_bar, an app bar holding only the toolbar. It declares no variables.
 */
public abstract class FragmentChartTopBarBinding extends ViewDataBinding {
  /**
   * The only view exposed; the subclass keeps the app bar root privately.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  protected FragmentChartTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar) {
    // The subclass passes 0 for _localFieldCount, since nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentChartTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChartTopBarBinding>inflateInternal(inflater, R.layout.fragment_chart_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChartTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the root view; inside fragment_chart the
    // include is created as part of the parent's layout instead.
    return ViewDataBinding.<FragmentChartTopBarBinding>inflateInternal(inflater, R.layout.fragment_chart_top_bar, null, false, component);
  }

  public static FragmentChartTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChartTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_chart_top_bar, or the cast fails.
    return (FragmentChartTopBarBinding)bind(component, view, R.layout.fragment_chart_top_bar);
  }
}
