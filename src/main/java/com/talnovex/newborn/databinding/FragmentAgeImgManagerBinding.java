/*
 * Declares the typed binding for the age image manager layout, exposing its add button, list and
 * toolbar as fields plus one bindable click listener. The static inflate and bind factories pass
 * the fixed layout resource to ViewDataBinding. ViewDataBinding then builds the subclass that
 * holds the real binding logic. The variants without a component use the default binding
 * component.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentAgeImgManagerBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addImgsButton;

  @NonNull
  public final RecyclerView btRv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stored by the subclass's setOnClickListener and read both by getOnClickListener and during
   * executeBindings.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FragmentAgeImgManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addImgsButton, RecyclerView btRv,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImgsButton = addImgsButton;
    this.btRv = btRv;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and schedule a rebind along with storing the
   * value.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentAgeImgManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgeImgManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgeImgManagerBinding>inflateInternal(inflater, R.layout.fragment_age_img_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgeImgManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgeImgManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is left detached.
    return ViewDataBinding.<FragmentAgeImgManagerBinding>inflateInternal(inflater, R.layout.fragment_age_img_manager, null, false, component);
  }

  public static FragmentAgeImgManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgeImgManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_age_img_manager; bind looks up
    // the binding class by that layout id.
    return (FragmentAgeImgManagerBinding)bind(component, view, R.layout.fragment_age_img_manager);
  }
}
