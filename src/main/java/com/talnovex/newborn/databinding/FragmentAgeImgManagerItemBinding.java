/*
 * Declares the typed binding for one row of the age image list, exposing the icon, the remote
 * phone block and the row container, plus a bindable AgeImage. The inflate and bind factories hand
 * the fixed item layout to ViewDataBinding. ViewDataBinding then builds the subclass that reads
 * the AgeImage into the views.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.ageimg.AgeImage;

public abstract class FragmentAgeImgManagerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout remotePhone;

  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * The row's data. The subclass reads its remote device value when bindings run.
   */
  @Bindable
  protected AgeImage mAgeImage;

  protected FragmentAgeImgManagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, LinearLayout remotePhone,
      RelativeLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.remotePhone = remotePhone;
    this.rootContainer = rootContainer;
  }

  /**
   * Each call marks the item dirty and schedules a rebind, so a recycled row can be given a new
   * AgeImage and will refresh.
   */
  public abstract void setAgeImage(@Nullable AgeImage ageImage);

  @Nullable
  public AgeImage getAgeImage() {
    return mAgeImage;
  }

  @NonNull
  public static FragmentAgeImgManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, a caller usually passes the parent with attachToRoot false, so the row gets
    // layout parameters but is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgeImgManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgeImgManagerItemBinding>inflateInternal(inflater, R.layout.fragment_age_img_manager_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgeImgManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgeImgManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root layout parameters from XML are not applied.
    return ViewDataBinding.<FragmentAgeImgManagerItemBinding>inflateInternal(inflater, R.layout.fragment_age_img_manager_item, null, false, component);
  }

  public static FragmentAgeImgManagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgeImgManagerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from fragment_age_img_manager_item, because the lookup is
    // keyed by that layout id.
    return (FragmentAgeImgManagerItemBinding)bind(component, view, R.layout.fragment_age_img_manager_item);
  }
}
