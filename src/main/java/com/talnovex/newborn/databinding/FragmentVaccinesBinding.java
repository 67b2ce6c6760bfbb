/*
 * Gives typed access to the two views of the fragment_vaccines layout, a RecyclerView and a
 * toolbar, and declares no bindable variables. Every static factory resolves to ViewDataBinding's
 * inflateInternal or bind with the fragment_vaccines layout id. These create the generated
 * concrete binding, which hands the views to the protected constructor.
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

public abstract class FragmentVaccinesBinding extends ViewDataBinding {
  public final RecyclerView btRv;

  public final MaterialToolbar toolbar;

  /**
   * Called by the generated subclass with views it has already taken from the inflated tree and
   * cast.
   */
  protected FragmentVaccinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView btRv, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRv = btRv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentVaccinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated root is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVaccinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVaccinesBinding>inflateInternal(inflater, R.layout.fragment_vaccines, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVaccinesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVaccinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVaccinesBinding>inflateInternal(inflater, R.layout.fragment_vaccines, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_vaccines. The default component is used.
   */
  public static FragmentVaccinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVaccinesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVaccinesBinding)bind(component, view, R.layout.fragment_vaccines);
  }
}
