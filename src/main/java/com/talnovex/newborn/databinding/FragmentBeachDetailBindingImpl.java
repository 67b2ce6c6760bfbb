/*
 * Binds the beach detail layout, whose own work is limited to driving an included top bar binding.
 * Invalidation, pending-binding checks and the lifecycle owner are all passed through to the
 * include. The include is observed as local field 0, so a change there sets bit 0 and leads to a
 * rebind. executeBindings clears the local flags and then runs the include's bindings.
 */
package com.talnovex.newborn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;

public class FragmentBeachDetailBindingImpl extends FragmentBeachDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the root at 0, the included top bar at 1 and the list at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Records that the layout at index 0, the root, includes fragment_detail_top_bar and puts its
    // binding in slot 1, which is why the constructor can cast slot 1 to a binding.
    sIncludes.setIncludes(0, 
        new String[] {"fragment_detail_top_bar"},
        new int[] {1},
        new int[] {R.layout.fragment_detail_top_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.post_rv, 2);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  public FragmentBeachDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentBeachDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of one gives the include an observer slot, index 0, which onFieldChange
    // switches on.
    super(bindingComponent, root, 1, (FragmentDetailTopBarBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // Registers the include as a child, so its rebinds are tied to this binding.
    setContainedBinding(this.include);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the child as well makes a full refresh reach the top bar, not only this layout.
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending for this binding too.
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so that LiveData expressions in the top bar follow the same lifecycle.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((FragmentDetailTopBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(FragmentDetailTopBarBinding BindingInclude, int fieldId) {
    switch (fieldId) {
      // _all means every field of the included binding changed
      case BR._all: {
        synchronized(this) {
          // Any field of the include changing marks bit 0 and returns true, which schedules a
          // rebind of this layout.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This layout has no expressions of its own, so clearing the flags and then running the
    // include is the whole pass.
    executeBindingsOn(include);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
