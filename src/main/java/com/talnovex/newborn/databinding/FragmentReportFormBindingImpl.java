/*
 * Connects the report form's views to its one variable. Setting onClickListener stores it, sets
 * flag 0x2 and requests a rebind; executeBindings later puts the listener on all three buttons.
 * The included top bar is a nested binding: invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass on to it, and a change it reports sets flag 0x1. mDirtyFlags is
 * shared under the object's lock. Setters OR bits into it, and executeBindings copies it and
 * clears it before acting on the copy.
 */
package com.talnovex.newborn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Sets the onClickListener variable on the three chart buttons and flushes the included top bar.
 */
public class FragmentReportFormBindingImpl extends FragmentReportFormBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 are the tagged buttons. The include sits directly under the root (index 0) and
    // goes to slot 4; line_chart is found by id in slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"fragment_report_form_top_bar"},
        new int[] {4},
        new int[] {R.layout.fragment_report_form_top_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line_chart, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentReportFormBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and returns a six-slot array laid out by sIncludes and
    // sViewsWithIds. The array is built in the this(...) call so it can go into super, which has
    // to run first.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentReportFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The constructor's argument order, not the slot number, decides which field gets which view:
    // buttonCenter takes slot 2 and buttonOne takes slot 1. The 1 is the local field count, and
    // that field is the include, handled as field 0 in onFieldChange.
    super(bindingComponent, root, 1, (Button) bindings[2]
        , (Button) bindings[1]
        , (Button) bindings[3]
        , (FragmentReportFormTopBarBinding) bindings[4]
        , (LineChart) bindings[5]
        );
    // These tags are what let mapBindings find the views. Once the views are captured, the tags
    // are cleared.
    this.buttonCenter.setTag(null);
    this.buttonOne.setTag(null);
    this.buttonThree.setTag(null);
    // Marks this binding as the include's container, so rebind requests from the top bar are
    // routed through here.
    setContainedBinding(this.include);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first pass goes through flag 0x4, so the buttons get the listener even if it is still
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. 0x4 alone already makes executeBindings set the listener,
        // so the bits it replaces add nothing.
        mDirtyFlags = 0x4L;
    }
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
    // Pending work in the top bar also counts, because the top bar is flushed from this binding's
    // executeBindings.
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id is ignored and false is returned, which tells the caller that the variable does
    // not belong to this layout.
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
      // The OR keeps any other pending bits. requestRebind schedules executeBindings instead of
      // running it at once, so several setter calls share one pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The top bar gets the same owner, so both bindings follow one lifecycle.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the include, the only field this binding observes.
        return onChangeInclude((FragmentReportFormTopBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(FragmentReportFormTopBarBinding BindingInclude, int fieldId) {
    switch (fieldId) {
      // Only a whole-binding change of the top bar is counted. It sets 0x1, and returning true
      // makes the base class request a rebind.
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
      // The copy and the clear happen in one locked step. A setter that runs during the pass
      // therefore sets fresh bits and gets its own rebind, and its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;
    // 0x6 = onClickListener (0x2) | full refresh (0x4). A null listener is set as it stands.
    if ((dirtyFlags & 0x6L) != 0) {
      this.buttonCenter.setOnClickListener(onClickListener);
      this.buttonOne.setOnClickListener(onClickListener);
      this.buttonThree.setOnClickListener(onClickListener);
    }
    // Runs on every pass, whatever the flags hold, so the top bar's own pending work is flushed
    // together with this binding.
    executeBindingsOn(include);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): onClickListener
      flag 2 (0x4L): null
  flag mapping end*/
}
