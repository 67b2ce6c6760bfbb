/*
 * Exposes the toolbar of the report form's top bar, along with the static ways to inflate or wrap
 * its views. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated overloads. Those pass R.layout.fragment_report_form_top_bar to
 * ViewDataBinding. FragmentReportFormBinding holds an instance of this type as its include field.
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
 * Binding for fragment_report_form_top_bar, an app bar holding only the toolbar. It declares no variables.
 */
public abstract class FragmentReportFormTopBarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The subclass passes 0 local fields, because nothing in this layout is observed.
   */
  protected FragmentReportFormTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentReportFormTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportFormTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. When attachToRoot is true, root also becomes the parent of
    // the inflated tree.
    return ViewDataBinding.<FragmentReportFormTopBarBinding>inflateInternal(inflater, R.layout.fragment_report_form_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportFormTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportFormTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentReportFormTopBarBinding>inflateInternal(inflater, R.layout.fragment_report_form_top_bar, null, false, component);
  }

  public static FragmentReportFormTopBarBinding bind(@NonNull View view) {
    // Use this when something else has already inflated the top bar's layout. The view is wrapped
    // without being inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportFormTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_report_form_top_bar, or the cast fails.
    return (FragmentReportFormTopBarBinding)bind(component, view, R.layout.fragment_report_form_top_bar);
  }
}
