/*
 * Implements the fragment_chart binding by mapping the inflated views into three slots and
 * treating the included top bar as a child binding. The parent has no variables of its own; its
 * job is to keep the include in step. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to the include, and an all-fields change reported by the
 * include marks the parent dirty. The constructor registers the include before invalidating, so
 * the first pass binds both.
 */
package com.talnovex.newborn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;
import com.github.mikephil.charting.charts.LineChart;

public class FragmentChartBindingImpl extends FragmentChartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include sits directly under the root (index 0), and its binding goes to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"fragment_chart_top_bar"},
        new int[] {1},
        new int[] {R.layout.fragment_chart_top_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line_chart1, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentChartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: root 0, the included top bar 1, and line_chart1 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentChartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves local field 0 for observing the include.
    super(bindingComponent, root, 1, (FragmentChartTopBarBinding) bindings[1]
        , (LineChart) bindings[2]
        );
    // Links the include to this binding, so its rebinds run inside this binding's pass instead of
    // on their own.
    setContainedBinding(this.include);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh flag; 0x1 is set only when the include reports a change.
        mDirtyFlags = 0x2L;
    }
    // Invalidating the include as well makes a full refresh reach its views too.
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
    // The include's own pending work counts, so waiting for no pending bindings also waits for the
    // top bar.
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
    // Forwarded so the include observes LiveData with the same owner as the parent.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((FragmentChartTopBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(FragmentChartTopBarBinding BindingInclude, int fieldId) {
    switch (fieldId) {
      // Only BR._all marks the parent dirty; any other field id returns false and sets no flag.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Nothing of its own is bound; a pass only flushes the include.
    executeBindingsOn(include);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
