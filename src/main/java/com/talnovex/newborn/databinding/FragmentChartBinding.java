/*
 * Holds the fragment_chart views, which are the included top bar as its own binding and the line
 * chart, with no variables to set. Bindings come from inflating the layout or from binding to an
 * already inflated root. The overloads without a component use DataBindingUtil's default one.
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
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding for fragment_chart: the included top bar and the growth chart. It declares no
 * variables.
 */
public abstract class FragmentChartBinding extends ViewDataBinding {
  /**
   * A nested binding for the include; FragmentChartBindingImpl observes it as local field 0 and
   * forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final FragmentChartTopBarBinding include;

  /**
   * Nothing in the binding sets chart data; callers configure the chart directly.
   */
  @NonNull
  public final LineChart lineChart1;

  protected FragmentChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentChartTopBarBinding include, LineChart lineChart1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.lineChart1 = lineChart1;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChartBinding>inflateInternal(inflater, R.layout.fragment_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root's layout params stay unresolved until the caller adds
    // it to a container.
    return ViewDataBinding.<FragmentChartBinding>inflateInternal(inflater, R.layout.fragment_chart, null, false, component);
  }

  public static FragmentChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_chart, or the cast fails.
    return (FragmentChartBinding)bind(component, view, R.layout.fragment_chart);
  }
}
