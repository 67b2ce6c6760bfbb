/*
 * Holds typed references to the report form's views and its onClickListener variable, and offers
 * the static ways to get one. inflate builds a new view tree from R.layout.fragment_report_form,
 * and bind wraps a tree that already exists. Each overload without a component passes
 * DataBindingUtil's default component to a deprecated overload, which hands the layout id to
 * ViewDataBinding. FragmentReportFormBindingImpl fills the final fields once in its constructor
 * and implements setOnClickListener. getOnClickListener reads the stored value back from
 * mOnClickListener.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding for fragment_report_form: the included top bar, the weekly chart and the three buttons
 * that switch it between counts, durations and volumes. The buttons take the onClickListener
 * variable.
 */
public abstract class FragmentReportFormBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCenter;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final FragmentReportFormTopBarBinding include;

  @NonNull
  public final LineChart lineChart;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. The Impl passes 1, for the
   * included top bar.
   */
  protected FragmentReportFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCenter, Button buttonOne, Button buttonThree,
      FragmentReportFormTopBarBinding include, LineChart lineChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCenter = buttonCenter;
    this.buttonOne = buttonOne;
    this.buttonThree = buttonThree;
    this.include = include;
    this.lineChart = lineChart;
  }

  /**
   * Abstract so that the subclass can store the value, mark it dirty and schedule a rebind, rather
   * than only assigning the field.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<FragmentReportFormBinding>inflateInternal(inflater, R.layout.fragment_report_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no layout parameters from a container until the caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentReportFormBinding>inflateInternal(inflater, R.layout.fragment_report_form, null, false, component);
  }

  public static FragmentReportFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_report_form, or the cast fails.
    return (FragmentReportFormBinding)bind(component, view, R.layout.fragment_report_form);
  }
}
