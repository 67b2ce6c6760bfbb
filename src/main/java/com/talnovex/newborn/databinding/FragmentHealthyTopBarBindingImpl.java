/*
 * Creates the top-bar binding from the inflated views and keeps a single dirty flag. mapBindings
 * fills seven slots, root in 0 and the id-matched views in 1 to 6, and the constructor hands them
 * to the base class fields. invalidateAll only sets the flag and schedules a pass, and
 * executeBindings clears it without writing to any view.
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
 * Binds fragment_healthy_top_bar: the app bar root, then the slider, four texts and the toolbar found by id. It has no variables.
 */
public class FragmentHealthyTopBarBindingImpl extends FragmentHealthyTopBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot must match the index cast in the private constructor, e.g. toolbar in 6 is
        // cast to MaterialToolbar.
        sViewsWithIds.put(R.id.imageSlider, 1);
        sViewsWithIds.put(R.id.ht_age_s, 2);
        sViewsWithIds.put(R.id.ht_zodiac, 3);
        sViewsWithIds.put(R.id.ht_constellation, 4);
        sViewsWithIds.put(R.id.ht_birthday, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public FragmentHealthyTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHealthyTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no variables, so no local field is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.smarteist.autoimageslider.SliderView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            );
        // Only the root carries a binding tag; the other views are found by id, so they have no
        // tag to clear.
        this.appbarLayout.setTag(null);
        setRootTag(root);
        // Sets the flag, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag covers the whole binding, since there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work only until executeBindings clears the flag.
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
        // No observable field is registered, so nothing can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock matches invalidateAll, which may set the flag from another thread.
        synchronized(this) {
            // No view takes a bound value, so clearing the flags completes the binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
