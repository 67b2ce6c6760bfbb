/*
 * Declares the typed binding for the beach detail layout. It holds an included top bar binding and
 * a post list, and it has no bindable variables. The static inflate and bind factories pass
 * fragment_beach_detail to ViewDataBinding, which builds the subclass that forwards invalidation
 * and lifecycle to the included binding.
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

public abstract class FragmentBeachDetailBinding extends ViewDataBinding {
  /**
   * The included layout's own binding object rather than a plain view, so its views and variables
   * are reached through it.
   */
  @NonNull
  public final FragmentDetailTopBarBinding include;

  @NonNull
  public final RecyclerView postRv;

  protected FragmentBeachDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentDetailTopBarBinding include, RecyclerView postRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.postRv = postRv;
  }

  @NonNull
  public static FragmentBeachDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The parent only sets the layout parameters unless attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBeachDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBeachDetailBinding>inflateInternal(inflater, R.layout.fragment_beach_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBeachDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBeachDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the view detached.
    return ViewDataBinding.<FragmentBeachDetailBinding>inflateInternal(inflater, R.layout.fragment_beach_detail, null, false, component);
  }

  public static FragmentBeachDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBeachDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_beach_detail.
    return (FragmentBeachDetailBinding)bind(component, view, R.layout.fragment_beach_detail);
  }
}
