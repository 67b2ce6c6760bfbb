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
import com.talnovex.newborn.fragment.model.GrowModel;
import com.talnovex.newborn.fragment.model.HomeModel;

/**
 * Passes homeModel.growModel to the included top bar (bind:growModel), which observes it and
 * fills the header texts.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The top bar is included directly under the root (index 0), and its binding goes to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"fragment_top_bar"},
        new int[] {1},
        new int[] {R.layout.fragment_top_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buttons_rv, 2);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: root 0, the included top bar 1, and buttons_rv 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (RecyclerView) bindings[2]
        , (FragmentTopBarBinding) bindings[1]
        );
    // The top bar shares this binding's rebind scheduling.
    setContainedBinding(this.topBarInclude);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    topBarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (topBarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.homeModel == variableId) {
      setHomeModel((HomeModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHomeModel(@Nullable HomeModel HomeModel) {
    // HomeModel is not observable, so it is only stored; the top bar observes its GrowModel.
    this.mHomeModel = HomeModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.homeModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    topBarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTopBarInclude((FragmentTopBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTopBarInclude(FragmentTopBarBinding TopBarInclude, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeModel homeModel = mHomeModel;
    GrowModel homeModelGrowModel = null;

    // 0x6 = homeModel (0x2) | full refresh (0x4). A null homeModel hands null to the top bar.
    if ((dirtyFlags & 0x6L) != 0) {
      if (homeModel != null) {
        // read homeModel.growModel
        homeModelGrowModel = homeModel.getGrowModel();
      }
      this.topBarInclude.setGrowModel(homeModelGrowModel);
    }
    executeBindingsOn(topBarInclude);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): topBarInclude
      flag 1 (0x2L): homeModel
      flag 2 (0x4L): null
  flag mapping end*/
}
