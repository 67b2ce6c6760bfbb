/*
 * Holds the fragment_daily_statistics views: the root container, the toolbar and the ViewPager2,
 * with no variables to bind. A binding comes from inflating the layout or from binding to an
 * existing root. The overloads without a component forward DataBindingUtil's default component to
 * the deprecated forms that take one.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talnovex.newborn.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_daily_statistics: the root container, the toolbar and the vertical pager
 * of days. It declares no variables.
 */
public abstract class FragmentDailyStatisticsBinding extends ViewDataBinding {
  /**
   * The layout root itself; the subclass fills it from slot 0 and clears its tag after
   * construction.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only the view is held; pages and their adapter are set by whoever uses the binding.
   */
  @NonNull
  public final ViewPager2 vp2;

  protected FragmentDailyStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, MaterialToolbar toolbar, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
    this.vp2 = vp2;
  }

  @NonNull
  public static FragmentDailyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root at once; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDailyStatisticsBinding>inflateInternal(inflater, R.layout.fragment_daily_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDailyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDailyStatisticsBinding>inflateInternal(inflater, R.layout.fragment_daily_statistics, null, false, component);
  }

  public static FragmentDailyStatisticsBinding bind(@NonNull View view) {
    // Uses the default component; the view passed must be the root of this layout, whose tag
    // setRootTag sets in the subclass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_daily_statistics, or the cast fails.
    return (FragmentDailyStatisticsBinding)bind(component, view, R.layout.fragment_daily_statistics);
  }
}
