/*
 * Wraps an inflated fragment_report_form_top_bar tree, giving callers the toolbar as a typed field
 * and keeping the root app bar privately. Construction maps the tree into two slots, tags the root
 * with this binding and schedules one pass, which has nothing to write and only zeroes the dirty
 * flag.
 */
package com.talnovex.newborn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;

/**
 * Binds fragment_report_form_top_bar: the app bar root and its toolbar, found by id in slot 1. It has no variables.
 */
public class FragmentReportFormTopBarBindingImpl extends FragmentReportFormTopBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView0;

    public FragmentReportFormTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: slot 0 is the root app bar and slot 1 the toolbar registered by id above.
        // bindings[1] is cast to MaterialToolbar, so the slot numbers must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentReportFormTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no variables, so no local field is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so a later lookup on the root view returns it
        // instead of binding again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag, 0x1, marks a full refresh, and hasPendingBindings reports true
                // until executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
