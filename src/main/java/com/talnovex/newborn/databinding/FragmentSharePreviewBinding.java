/*
 * Gives typed access to the views of the fragment_share_preview layout, plus one bindable click
 * listener. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with that layout id, and these build the generated concrete subclass. That subclass passes
 * the mapped views into the protected constructor and implements setOnClickListener, which stores
 * the listener in mOnClickListener for getOnClickListener to return.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentSharePreviewBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickListener;

  public final LinearLayout linear;

  public final ImageView previewImage;

  public final LinearLayout shareCollect;

  public final LinearLayout shareMoments;

  public final LinearLayout shareQq;

  public final LinearLayout shareQzone;

  public final LinearLayout shareWx;

  public final MaterialToolbar toolbar;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The share layout
   * passes 0 because the listener is a plain variable, not an observable.
   */
  protected FragmentSharePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linear, ImageView previewImage, LinearLayout shareCollect,
      LinearLayout shareMoments, LinearLayout shareQq, LinearLayout shareQzone,
      LinearLayout shareWx, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linear = linear;
    this.previewImage = previewImage;
    this.shareCollect = shareCollect;
    this.shareMoments = shareMoments;
    this.shareQq = shareQq;
    this.shareQzone = shareQzone;
    this.shareWx = shareWx;
    this.toolbar = toolbar;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentSharePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSharePreviewBinding>inflateInternal(inflater, R.layout.fragment_share_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSharePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container. Use the
    // three-argument form when a parent is at hand.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSharePreviewBinding>inflateInternal(inflater, R.layout.fragment_share_preview, null, false, component);
  }

  /**
   * Expects a view tree inflated from fragment_share_preview, and uses the default component.
   */
  public static FragmentSharePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSharePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSharePreviewBinding)bind(component, view, R.layout.fragment_share_preview);
  }
}
