/*
 * Binds one growth record (a Grow) to a row of text views and shows or hides the remote-device
 * block. setGrow stores the record and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both
 * schedule a rebind. The later executeBindings call takes and clears the flags under the lock,
 * reads each getter once, formats the date and the three levels, and writes every view in one
 * pass. Grow is not observed, so a change inside the same record shows only after setGrow or
 * invalidateAll is called again.
 */
package com.talnovex.newborn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;

/**
 * Fills one growth record: date, age, the device it came from, the height, weight and head values,
 * and the height, weight and weight-for-height levels in words (UnitUtil.healthy).
 */
public class FragmentHealthyItemBindingImpl extends FragmentHealthyItemBinding  {

    /**
     * No layouts are included, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; mapBindings reads it when it walks the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 10 are found by tag; the four blocks and their labels by id in 11 to 18.
        sViewsWithIds = new SparseIntArray();
        // Each slot here must match the index the private constructor casts, e.g. height_linear
        // lands in slot 11 and is read back as bindings[11], a LinearLayout.
        sViewsWithIds.put(R.id.height_linear, 11);
        sViewsWithIds.put(R.id.corpus1, 12);
        sViewsWithIds.put(R.id.weight_linear, 13);
        sViewsWithIds.put(R.id.corpus2, 14);
        sViewsWithIds.put(R.id.head_linear, 15);
        sViewsWithIds.put(R.id.corpus4, 16);
        sViewsWithIds.put(R.id.h_a_w_linear, 17);
        sViewsWithIds.put(R.id.corpus6, 18);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the remote device name; it is written even when the device is null and its block is
     * hidden.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Height value as the record's string; mboundView6 beside it gets the height level in words.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Height level, from UnitUtil.healthy with type 0.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Weight value; mboundView8 gets its level in words.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Weight level, from UnitUtil.healthy with type 1.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Head value, shown as stored, with no level.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Weight-for-height level, from grow.getStandard() with type 1.
     */
    @NonNull
    private final android.widget.TextView mboundView10;

    /**
     * mapBindings walks the root once and fills 19 slots: tagged views into 0 to 10, id-matched
     * views into 11 to 18.
     */
    public FragmentHealthyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the view types in the layout, or construction fails with
     * ClassCastException.
     */
    private FragmentHealthyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Grow is not observable, so no local field is registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            );
        // The binding tags were only needed by mapBindings to find these views; clearing them
        // frees each view's tag.
        this.date.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.remotePhone.setTag(null);
        this.rootContainer.setTag(null);
        // Links the root view back to this binding, so a later bind on the same root returns it.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if setGrow is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending 0x1 is covered, since executeBindings tests the
                // mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is needed because setGrow may set flags from another thread while this reads
        // them.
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
        // Only BR.grow is accepted; any other id returns false, so a caller setting variables by
        // id can tell it was not applied.
        if (BR.grow == variableId) {
            setGrow((com.talnovex.newborn.dao.grow.Grow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGrow(@Nullable com.talnovex.newborn.dao.grow.Grow Grow) {
        // The field is set before the flag, so the pass that the flag triggers reads the new
        // record.
        this.mGrow = Grow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that its grow property changed.
        notifyPropertyChanged(BR.grow);
        super.requestRebind();
    }

    /**
     * No observable field is registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared together under the lock: a setGrow during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnovex.newborn.dao.grow.Grow grow = mGrow;
        java.lang.Long growCreateDate = null;
        java.lang.String dateStrGrowCreateDate = null;
        java.lang.String growAgeString = null;
        java.lang.String growRemoteDevice = null;
        int remotePhoneVisibility = 0;
        java.lang.String growHeight = null;
        java.lang.String growWeight = null;
        java.lang.String growHead = null;
        java.lang.String healthyGrowHeightStandard = null;
        java.lang.String healthyGrowWeightStandard = null;
        java.lang.String healthyGrowStandard = null;

        // 0x3 = grow (0x1) | full refresh (0x2). A null grow leaves every text empty and hides
        // remotePhone; healthy(null, ...) gives "".
        if ((dirtyFlags & 0x3L) != 0) {
            // These stay null when grow is null, and are passed to UnitUtil.healthy as they are.
            java.lang.Integer growHeightStandard = null;
            java.lang.Integer growWeightStandard = null;
            java.lang.Integer growStandard = null;
            if (grow != null) {
                growCreateDate = grow.getCreateDate();
                growAgeString = grow.getAgeString();
                growRemoteDevice = grow.getRemoteDevice();
                growHeight = grow.getHeight();
                growWeight = grow.getWeight();
                growHead = grow.getHead();
                growHeightStandard = grow.getHeightStandard();
                growWeightStandard = grow.getWeightStandard();
                growStandard = grow.getStandard();
            }
            // read DateUtil.dateStr(grow.createDate)
            dateStrGrowCreateDate = com.talnovex.newborn.utils.DateUtil.dateStr(growCreateDate);
            // read (grow.remoteDevice) != (null) ? (View.VISIBLE) : (View.GONE)
            remotePhoneVisibility = growRemoteDevice != null ? android.view.View.VISIBLE : android.view.View.GONE;
            // Type 0 words a height level; type 1 a weight level, also used for weight for height.
            healthyGrowHeightStandard = com.talnovex.newborn.utils.UnitUtil.healthy(growHeightStandard, 0);
            // Weight and weight for height share type 1, so the same level number gives the same
            // words for both.
            healthyGrowWeightStandard = com.talnovex.newborn.utils.UnitUtil.healthy(growWeightStandard, 1);
            healthyGrowStandard = com.talnovex.newborn.utils.UnitUtil.healthy(growStandard, 1);
        }
        // Same mask as above, so the texts are written only in the pass that computed them.
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter's setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateStrGrowCreateDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, growAgeString);
            // A record with a device shows the block; a null device gives GONE, and the device
            // text below is still set to null.
            this.remotePhone.setVisibility(remotePhoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, growRemoteDevice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, growHeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, healthyGrowHeightStandard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, growWeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, healthyGrowWeightStandard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, growHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, healthyGrowStandard);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): grow
        flag 1 (0x2L): null
    flag mapping end*/
}
