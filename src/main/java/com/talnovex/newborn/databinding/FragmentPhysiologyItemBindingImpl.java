/*
 * Binds one PhysiologyView record to five text views in a LinearLayout row. setPhysiology stores
 * the record and sets bit 0x1, and invalidateAll sets bit 0x2; each schedules a rebind.
 * executeBindings takes and clears the flags under the lock, reads the five getters once, formats
 * both times with DateUtil.dateTimeStr, the duration with UnitUtil.longToTimeStr and the volume
 * with String.valueOf, then writes the texts in slot order. Because the record is not observed, a
 * recycled row must call setPhysiology again to show new data.
 */
package com.talnovex.newborn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.BR;

/**
 * Fills one record row from a PhysiologyView: button name, start and end time, duration and
 * volume.
 */
public class FragmentPhysiologyItemBindingImpl extends FragmentPhysiologyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found by tag: the root in slot 0 and the five texts in slots 1 to 5.
        sIncludes = null;
        // A null id map means mapBindings finds views only by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Button (type) name.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Start date and time.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * End date and time.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Duration as a time string.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Volume as a plain number.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentPhysiologyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in 0 and the five texts in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPhysiologyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // PhysiologyView is not observable, so no local field is registered.
        super(bindingComponent, root, 0
            );
        // The root is tagged too, so its tag is cleared like the others.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so the row shows its no-record texts before any setPhysiology.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bit 0x1; the 0x3 test in executeBindings covers both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because setPhysiology may write the flags from another thread.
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
        // Any id other than BR.physiology returns false and leaves the record unchanged.
        if (BR.physiology == variableId) {
            setPhysiology((com.talnovex.newborn.dao.physiology.PhysiologyView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhysiology(@Nullable com.talnovex.newborn.dao.physiology.PhysiologyView Physiology) {
        // Stored before the flag is raised, so the scheduled pass reads this record.
        this.mPhysiology = Physiology;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that the physiology property changed.
        notifyPropertyChanged(BR.physiology);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock: a setPhysiology during this pass raises a fresh bit and
        // triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnovex.newborn.dao.physiology.PhysiologyView physiology = mPhysiology;
        java.lang.String physiologyTypeName = null;
        java.lang.Long physiologyStartDate = null;
        java.lang.Long physiologyEndDate = null;
        java.lang.Integer physiologyDuration = null;
        java.lang.Integer physiologyCapacity = null;
        java.lang.String dateTimeStrPhysiologyStartDate = null;
        java.lang.String dateTimeStrPhysiologyEndDate = null;
        java.lang.String longToTimeStrPhysiologyDuration = null;
        java.lang.String stringValueOfPhysiologyCapacity = null;

        // 0x3 = physiology (0x1) | full refresh (0x2). With no record, the times are null, the
        // duration reads 0 seconds and the volume 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a record all five values stay null and are passed on to the formatters as
            // null.
            if (physiology != null) {
                // read physiology.typeName
                physiologyTypeName = physiology.getTypeName();
                // read physiology.startDate
                physiologyStartDate = physiology.getStartDate();
                // read physiology.endDate
                physiologyEndDate = physiology.getEndDate();
                // read physiology.duration
                physiologyDuration = physiology.getDuration();
                // read physiology.capacity
                physiologyCapacity = physiology.getCapacity();
            }
            // Start and end use the same formatter, so both show the same date-and-time form.
            dateTimeStrPhysiologyStartDate = com.talnovex.newborn.utils.DateUtil.dateTimeStr(physiologyStartDate);
            dateTimeStrPhysiologyEndDate = com.talnovex.newborn.utils.DateUtil.dateTimeStr(physiologyEndDate);
            // duration is in seconds, as the timer dialog saves it
            longToTimeStrPhysiologyDuration = com.talnovex.newborn.utils.UnitUtil.longToTimeStr(physiologyDuration);
            // safeUnbox turns a null capacity into 0 before formatting; a capacity of 120 shows
            // "120".
            stringValueOfPhysiologyCapacity = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(physiologyCapacity));
        }
        // Same mask as the computing block, so the texts are written only in the pass that
        // produced them.
        if ((dirtyFlags & 0x3L) != 0) {
            // The type name goes in unchanged; a null name gives an empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, physiologyTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dateTimeStrPhysiologyStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dateTimeStrPhysiologyEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, longToTimeStrPhysiologyDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfPhysiologyCapacity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): physiology
        flag 1 (0x2L): null
    flag mapping end*/
}
