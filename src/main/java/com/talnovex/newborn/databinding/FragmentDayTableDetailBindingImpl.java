/*
 * Wires the day-table detail layout to its binding. The constructor maps the inflated views into
 * an array, stores them, registers the included top-bar binding as a contained child and marks
 * everything dirty. Change tracking runs through one long of dirty bits: bit 0x1 is set when the
 * included binding reports a change, and bit 0x2 is set by invalidateAll. executeBindings has no
 * expressions of its own, so it only clears the bits and runs the included binding's pending work.
 * hasPendingBindings, invalidateAll and setLifecycleOwner likewise forward to that child.
 */
package com.talnovex.newborn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;

public class FragmentDayTableDetailBindingImpl extends FragmentDayTableDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: the root at slot 0 contains the fragment_detail_top_bar
        // include, whose binding mapBindings places at slot 1, and slots 2 and 3 come from the id
        // table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_detail_top_bar"},
            new int[] {1},
            new int[] {R.layout.fragment_detail_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_messages, 2);
        sViewsWithIds.put(R.id.scrollable_panel, 3);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentDayTableDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDayTableDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the include be observed as local field 0, the only case
        // onFieldChange checks.
        super(bindingComponent, root, 1
            , (com.talnovex.newborn.databinding.FragmentDetailTopBarBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.kelin.scrollablepanel.library.ScrollablePanel) bindings[3]
            );
        // Registers the include as a child binding so that its property changes are reported here
        // as local field 0.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full refresh already covers any bit set
                // earlier.
                mDirtyFlags = 0x2L;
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
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.talnovex.newborn.databinding.FragmentDetailTopBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all is handled; any other field id returns false, so such a change does not mark
     * this binding dirty.
     */
    private boolean onChangeInclude(com.talnovex.newborn.databinding.FragmentDetailTopBarBinding include, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
