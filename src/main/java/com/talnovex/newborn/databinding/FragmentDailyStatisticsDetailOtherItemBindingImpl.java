/*
 * Implements the detail other item binding, which writes a frequency string built from the count,
 * and the type name, of a GatherView into two text views. Setting the variable or invalidating
 * marks bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock before writing the views. Unlike the detail item binding, it computes no
 * totals or averages, so it needs no count check.
 */
package com.talnovex.newborn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.gather.GatherView;

public class FragmentDailyStatisticsDetailOtherItemBindingImpl extends FragmentDailyStatisticsDetailOtherItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No view is located by id, so the bindings array holds only the root and the two text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public FragmentDailyStatisticsDetailOtherItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root container, and 1 and 2 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentDailyStatisticsDetailOtherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
        );
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags with 0x2 still satisfies the 0x3 test, so both views are
            // rewritten on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The detail item binding takes the same gatherView id, so one setVariable call fits
        // either binding. Other ids return false.
        if (BR.gatherView == variableId) {
            setGatherView((GatherView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGatherView(@Nullable GatherView GatherView) {
        this.mGatherView = GatherView;
        synchronized(this) {
            // OR with 0x1 keeps any pending 0x2 set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gatherView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset under the lock let a setter that runs concurrently queue another
        // pass rather than be overwritten.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gatherViewTypeName = null;
        com.talnovex.newborn.dao.gather.GatherView gatherView = mGatherView;
        java.lang.String mboundView1AndroidStringFrequencyGatherViewNum = null;
        int gatherViewNum = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null GatherView leaves the count at 0 and the type name null, so the frequency
            // string is formatted with 0.
            if (gatherView != null) {
                // read gatherView.typeName
                gatherViewTypeName = gatherView.getTypeName();
                // read gatherView.num
                gatherViewNum = gatherView.getNum();
            }


            // read @string/frequency
            mboundView1AndroidStringFrequencyGatherViewNum = mboundView1.getResources().getString(R.string.frequency, gatherViewNum);
        }
        // The first text view gets the frequency string and the second gets the type name, the
        // reverse of the detail item binding.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringFrequencyGatherViewNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, gatherViewTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
