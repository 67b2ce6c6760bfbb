/*
 * Holds the views of the fragment_about layout and the click listener variable. A binding is made
 * either by inflating that layout or by attaching to a root that is already inflated. Each
 * overload without a component passes DataBindingUtil's default component to the deprecated form
 * that takes one. The listener is written through the abstract setter, which a generated subclass
 * implements, and is read back with the getter.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_about. The two rows informationSharing and otherSdk take the
 * onClickListener variable.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final LinearLayout headLinear;

  @NonNull
  public final LinearLayout informationSharing;

  @NonNull
  public final LinearLayout otherSdk;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView userAndPrivate;

  @NonNull
  public final TextView versionTxt;

  /**
   * Holds whatever listener the subclass stored; the field starts as null.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Called by the generated subclass with views it has already looked up from the layout;
   * _localFieldCount tells the superclass how many observable fields that subclass tracks.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLinear, LinearLayout headLinear, LinearLayout informationSharing,
      LinearLayout otherSdk, MaterialToolbar toolbar, TextView userAndPrivate,
      TextView versionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLinear = bottomLinear;
    this.headLinear = headLinear;
    this.informationSharing = informationSharing;
    this.otherSdk = otherSdk;
    this.toolbar = toolbar;
    this.userAndPrivate = userAndPrivate;
    this.versionTxt = versionTxt;
  }

  /**
   * Implementations store the listener and set it on both rows at the next rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_about, or the cast fails.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
