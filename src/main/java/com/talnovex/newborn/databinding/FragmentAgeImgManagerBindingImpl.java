/*
 * Binds the age image manager layout and sets the bound click listener on addImgsButton. A new
 * listener sets bit 0 of mDirtyFlags, and a full invalidation sets bit 1. Either bit makes
 * executeBindings push the current listener to the button. Those bits are taken and cleared under
 * the object lock before the view is touched.
 */
package com.talnovex.newborn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentAgeImgManagerBindingImpl extends FragmentAgeImgManagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar and the list are found by id. The add button, in slot 1, has a click
    // expression in the layout and so is found by its binding tag.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.bt_rv, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentAgeImgManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at index 0, the button at 1, the toolbar at 2 and the list at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentAgeImgManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order here must match sViewsWithIds and the layout tags; a mismatch makes these
    // casts fail at construction.
    super(bindingComponent, root, 0, (FloatingActionButton) bindings[1]
        , (RecyclerView) bindings[3]
        , (MaterialToolbar) bindings[2]
        );
    // Drops the binding tag so the button is not taken for another binding root.
    this.addImgsButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 1 so that the next executeBindings passes its 0x3 mask check and reapplies the
        // listener.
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
    if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // Bit 0 marks the listener as changed. notifyPropertyChanged then tells outside observers,
      // and requestRebind schedules executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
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
    View.OnClickListener onClickListener = mOnClickListener;
    // Both bits are in 0x3, so either a new listener or a full invalidation reaches the button. A
    // null listener is also passed on.
    if ((dirtyFlags & 0x3L) != 0) {
      this.addImgsButton.setOnClickListener(onClickListener);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
