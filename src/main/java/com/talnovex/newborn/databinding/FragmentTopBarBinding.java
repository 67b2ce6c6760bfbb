/*
 * Gives typed access to the views of the fragment_top_bar layout, an app bar with a collapsing
 * toolbar, and holds one bindable GrowModel. Every static factory resolves to inflateInternal or
 * bind with the fragment_top_bar layout id. The generated subclass receives the views in the
 * protected constructor and implements setGrowModel, which stores the model in mGrowModel and
 * starts watching it. getGrowModel returns whatever was last stored.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.talnovex.newborn.fragment.model.GrowModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentTopBarBinding extends ViewDataBinding {
  public final AppBarLayout appbarLayout;

  public final TextView babyTipText;

  public final TextView centerText;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final LinearLayout contentTxt;

  public final View headerAnima;

  public final View headerOverlay;

  public final ImageView imageSlider;

  @Bindable
  protected GrowModel mGrowModel;

  public final MaterialToolbar toolbar;

  /**
   * _localFieldCount counts observable slots. The subclass passes 1, reserving a slot for the
   * GrowModel it watches.
   */
  protected FragmentTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, TextView babyTipText, TextView centerText,
      CollapsingToolbarLayout collapsingToolbarLayout, LinearLayout contentTxt, View headerAnima,
      View headerOverlay, ImageView imageSlider, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.babyTipText = babyTipText;
    this.centerText = centerText;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentTxt = contentTxt;
    this.headerAnima = headerAnima;
    this.headerOverlay = headerOverlay;
    this.imageSlider = imageSlider;
    this.toolbar = toolbar;
  }

  /**
   * The subclass's implementation also registers a property-change listener on the model, so later
   * changes to it reach the binding.
   */
  public abstract void setGrowModel(@Nullable GrowModel growModel);

  @Nullable
  public GrowModel getGrowModel() {
    return mGrowModel;
  }

  @NonNull
  public static FragmentTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the inflated root is also
    // added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopBarBinding>inflateInternal(inflater, R.layout.fragment_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTopBarBinding>inflateInternal(inflater, R.layout.fragment_top_bar, null, false, component);
  }

  /**
   * Expects a view tree inflated from fragment_top_bar, and uses the default component.
   */
  public static FragmentTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTopBarBinding)bind(component, view, R.layout.fragment_top_bar);
  }
}
