/*
 * Fills the top-bar binding from the inflated view tree and keeps its dirty state. The layout
 * binds no variables or expressions, so rebinding does nothing but clear the flag. mapBindings
 * walks the tree into a six-slot array: slot 0 is the tagged root app bar, and slots 1 to 5 are
 * found by id through the table below.
 */
package com.talnovex.newborn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;

public class FragmentDetailTopBarBindingImpl extends FragmentDetailTopBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 1);
        sViewsWithIds.put(R.id.imageSlider, 2);
        sViewsWithIds.put(R.id.age, 3);
        sViewsWithIds.put(R.id.header_overlay, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    public FragmentDetailTopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDetailTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing in this layout is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (com.smarteist.autoimageslider.SliderView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            );
        // Only the root carried a binding tag, so only it is cleared; the views mapped by id need
        // no such step.
        this.appbarLayout.setTag(null);
        // Stores this binding in the root view's tag so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 marks a full refresh; during construction it replaces the
                // field's all-ones start value.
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
        return true;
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
