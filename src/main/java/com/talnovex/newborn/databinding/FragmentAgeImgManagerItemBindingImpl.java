/*
 * Binds one age image row. It shows the AgeImage's remote device text and shows the remotePhone
 * block only when that value is not null. setAgeImage sets bit 0 of mDirtyFlags and invalidateAll
 * sets bit 1. executeBindings takes the bits under the lock, reads the device value once and
 * writes both the text and the visibility in the same pass.
 */
package com.talnovex.newborn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.ageimg.AgeImage;

public class FragmentAgeImgManagerItemBindingImpl extends FragmentAgeImgManagerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the icon is found by id. The root, remotePhone and the text view in slot 2 have
    // expressions in the layout and are located through their binding tags.
    sViewsWithIds.put(R.id.icon_image, 3);
  }

  @NonNull
  private final TextView mboundView2;

  public FragmentAgeImgManagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root container at 0, remotePhone at 1, the text view at 2 and the icon at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentAgeImgManagerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // rootContainer is slot 0, the layout root, and is also exposed as a public field.
    super(bindingComponent, root, 0, (ImageView) bindings[3]
        , (LinearLayout) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.remotePhone.setTag(null);
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.ageImage == variableId) {
      setAgeImage((AgeImage) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAgeImage(@Nullable AgeImage AgeImage) {
    this.mAgeImage = AgeImage;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.ageImage);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AgeImage ageImage = mAgeImage;
    String ageImageRemoteDevice = null;
    // Zero equals View.VISIBLE. This default is never written out, because the views are touched
    // only inside the same 0x3 check that sets it.
    int remotePhoneVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null AgeImage is handled like a missing device: the text is set to null and the block is
      // hidden.
      if (ageImage != null) {
        // read ageImage.remoteDevice
        ageImageRemoteDevice = ageImage.getRemoteDevice();
      }

      // read (ageImage.remoteDevice) != (null)
      boolean hasRemoteDevice = ageImageRemoteDevice != null;
      if((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= hasRemoteDevice ? 0x8L : 0x4L;
      }
      // read (ageImage.remoteDevice) == (null) ? (View.GONE) : (View.VISIBLE)
      remotePhoneVisibility = hasRemoteDevice ? View.VISIBLE : View.GONE;
    }
    // For a device value of null, the text view gets null and remotePhone becomes GONE. For any
    // non-null string, the text view shows it and remotePhone is VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, ageImageRemoteDevice);
      this.remotePhone.setVisibility(remotePhoneVisibility);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
