/*
 * Typed handle for a detail layout that holds an included top-bar binding and a RecyclerView, with
 * static inflate and bind factories. Each overload without a component argument passes
 * DataBindingUtil's default component, and all of them resolve R.layout.fragment_healthy_detail.
 * It declares no bindable variables, so callers reach the top bar's views through include.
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

public abstract class FragmentHealthyDetailBinding extends ViewDataBinding {
  /**
   * include is a full binding for fragment_healthy_top_bar rather than a View, and its root sits
   * inside this layout.
   */
  @NonNull
  public final FragmentHealthyTopBarBinding include;

  @NonNull
  public final RecyclerView postRv;

  /**
   * The subclass supplies both references already cast from its bindings array.
   */
  protected FragmentHealthyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentHealthyTopBarBinding include, RecyclerView postRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.postRv = postRv;
  }

  @NonNull
  public static FragmentHealthyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentHealthyDetailBinding>inflateInternal(inflater, R.layout.fragment_healthy_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHealthyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not resolved against a container.
    return ViewDataBinding.<FragmentHealthyDetailBinding>inflateInternal(inflater, R.layout.fragment_healthy_detail, null, false, component);
  }

  @NonNull
  public static FragmentHealthyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_healthy_detail for this cast to hold.
    return (FragmentHealthyDetailBinding)bind(component, view, R.layout.fragment_healthy_detail);
  }
}
