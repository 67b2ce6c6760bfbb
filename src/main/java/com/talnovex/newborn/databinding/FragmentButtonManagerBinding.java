/*
 * Declares the typed binding for the button manager layout, exposing its list and toolbar as
 * fields with no bindable variables. The static inflate and bind factories pass
 * fragment_button_manager to ViewDataBinding, which builds the matching subclass. The variants
 * without a component use the default binding component.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentButtonManagerBinding extends ViewDataBinding {
  /**
   * The RecyclerView that lists the items. Callers attach its adapter and layout manager, because
   * this binding sets neither.
   */
  @NonNull
  public final RecyclerView btRv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Called only by the subclass, which passes the views it found in the inflated layout.
   */
  protected FragmentButtonManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView btRv, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRv = btRv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentButtonManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentButtonManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentButtonManagerBinding>inflateInternal(inflater, R.layout.fragment_button_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentButtonManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentButtonManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the root's XML layout parameters are not applied.
    return ViewDataBinding.<FragmentButtonManagerBinding>inflateInternal(inflater, R.layout.fragment_button_manager, null, false, component);
  }

  public static FragmentButtonManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentButtonManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from fragment_button_manager.
    return (FragmentButtonManagerBinding)bind(component, view, R.layout.fragment_button_manager);
  }
}
