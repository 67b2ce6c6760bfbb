/*
 * Implements the detail item binding by filling six text views from one GatherView: the type name,
 * a frequency string built from the count, the total time, the average time, the total capacity
 * and the average capacity. setGatherView and invalidateAll only mark bits in mDirtyFlags and
 * request a rebind. The views are written later in executeBindings, which takes and clears those
 * bits under the object lock. Each average is the integer quotient of a total by the count, and a
 * count of zero gives averages of zero without dividing.
 */
package com.talnovex.newborn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.gather.GatherView;

public class FragmentDailyStatisticsDetailItemBindingImpl extends FragmentDailyStatisticsDetailItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the two layout views found by id to slots 7 and 8 of the bindings array; slots 0 to 6
     * hold the root and the six text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.time_layout, 7);
        sViewsWithIds.put(R.id.capacity_layout, 8);
    }

    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public FragmentDailyStatisticsDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root, the six text views and the two id-mapped layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentDailyStatisticsDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[7]
        );
        // Tags on the root and the text views are cleared once those views have been placed in the
        // bindings array.
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Links this binding to the root view so a later bind call on that view can find it;
        // invalidateAll then schedules the first fill.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR replaces the all-ones starting value with 0x2, which still
            // passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a setter or invalidateAll and the
     * next executeBindings.
     */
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
        // Any other id returns false. A value that is not a GatherView throws ClassCastException
        // on the cast.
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
            // Bit 0x1 marks the variable as changed; OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that gatherView changed.
        notifyPropertyChanged(BR.gatherView);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, which matches the local field count of 0 given to the base
     * constructor, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Because the flags are copied and zeroed under the lock, a setter that runs during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnovex.newborn.dao.gather.GatherView gatherView = mGatherView;
        int gatherViewCapacity = 0;
        java.lang.String gatherViewTypeName = null;
        int gatherViewTime = 0;
        int gatherViewNum = 0;
        java.lang.String stringValueOfGatherViewCapacity = null;
        java.lang.String longToTimeStrGatherViewTime = null;
        java.lang.String mboundView2StringFrequencyGatherViewNum = null;
        boolean gatherViewNumEq0 = false;
        int avgTime = 0;
        int avgCapacity = 0;
        java.lang.String longToTimeStrAvgTime = null;
        java.lang.String stringValueOfAvgCapacity = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null GatherView every number stays 0 and the type name stays null, so the row
            // shows zero counts, totals and averages.
            if (gatherView != null) {
                // read gatherView.capacity
                gatherViewCapacity = gatherView.getCapacity();
                // read gatherView.typeName
                gatherViewTypeName = gatherView.getTypeName();
                // read gatherView.time
                gatherViewTime = gatherView.getTime();
                // read gatherView.num
                gatherViewNum = gatherView.getNum();
            }


            // read String.valueOf(gatherView.capacity)
            stringValueOfGatherViewCapacity = java.lang.String.valueOf(gatherViewCapacity);
            // read UnitUtil.longToTimeStr(gatherView.time)
            longToTimeStrGatherViewTime = com.talnovex.newborn.utils.UnitUtil.longToTimeStr(gatherViewTime);
            // read @string/frequency
            mboundView2StringFrequencyGatherViewNum = mboundView2.getResources().getString(R.string.frequency, gatherViewNum);
            // read gatherView.num == 0
            gatherViewNumEq0 = (gatherViewNum) == (0);
            // Chooses which averages to compute: a nonzero count sets 0x4 and 0x10, which enable
            // the two divisions below, while a zero count sets the other pair and skips them.
            if((dirtyFlags & 0x3L) != 0) {
                if(gatherViewNumEq0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // averages are only computed when gatherView.num is not zero
        if ((dirtyFlags & 0x10L) != 0) {

                // read gatherView.time / gatherView.num
                avgTime = gatherViewTime / gatherViewNum;
        }
        // Integer division truncates: a capacity of 250 over a num of 3 gives 83, and a time of
        // 125 over a num of 2 above gives 62.
        if ((dirtyFlags & 0x4L) != 0) {

                // read gatherView.capacity / gatherView.num
                avgCapacity = gatherViewCapacity / gatherViewNum;
        }
        // The zero-count test is applied again so the formatted averages read 0 when the divisions
        // were skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            // read UnitUtil.longToTimeStr((gatherView.num) == (0) ? 0 : (gatherView.time / gatherView.num))
            longToTimeStrAvgTime = com.talnovex.newborn.utils.UnitUtil.longToTimeStr(((gatherViewNumEq0) ? (0) : (avgTime)));
            // read String.valueOf((gatherView.num) == (0) ? 0 : (gatherView.capacity / gatherView.num))
            stringValueOfAvgCapacity = java.lang.String.valueOf(((gatherViewNumEq0) ? (0) : (avgCapacity)));
        }
        // All six views are written in one pass: 1 type name, 2 frequency, 3 total time, 4 average
        // time, 5 capacity, 6 average capacity.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, gatherViewTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2StringFrequencyGatherViewNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, longToTimeStrGatherViewTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, longToTimeStrAvgTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfGatherViewCapacity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfAvgCapacity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
