/*
 * Implements the daily statistics entry binding. From a DailyStatisticsModel it formats the age
 * through a string resource and the creation date through DateUtil, then writes both into their
 * text views. The other views are only located and passed to the base class. Setters and
 * invalidateAll mark bits in mDirtyFlags and request a rebind, and executeBindings takes and
 * clears those bits under the lock before formatting and writing.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;
import com.talnovex.newborn.fragment.model.DailyStatisticsModel;
import com.google.android.material.card.MaterialCardView;
import com.smarteist.autoimageslider.SliderView;

public class FragmentDailyStatisticsItemBindingImpl extends FragmentDailyStatisticsItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.imageSlider, 4);
        sViewsWithIds.put(R.id.img_update, 5);
        sViewsWithIds.put(R.id.statistics_item_rv, 6);
        sViewsWithIds.put(R.id.other_item_layout, 7);
        sViewsWithIds.put(R.id.statistics_other_item_rv, 8);
        sViewsWithIds.put(R.id.more_text, 9);
    }

    public FragmentDailyStatisticsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all, matching the ten views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentDailyStatisticsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (MaterialCardView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (SliderView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[8]
        );
        // Only the three views without an id entry have their tags cleared; the id-mapped views
        // are left as they are.
        this.age.setTag(null);
        this.container.setTag(null);
        this.createDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone satisfies the 0x3 check, so the first pass formats both texts even before
            // a model is set.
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
        // Under the gather id, a value of any other type throws ClassCastException at the cast.
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.gather == variableId) {
            setGather((DailyStatisticsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGather(@Nullable DailyStatisticsModel Gather) {
        this.mGather = Gather;
        synchronized(this) {
            // OR with 0x1 keeps any pending 0x2, so the pass still runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gather);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means a setGather that lands during this pass
        // sets a new bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int gatherAge = 0;
        java.lang.String androidStringHomeDayGatherAge = null;
        java.lang.String dateStrGatherGetCreateDate = null;
        // The date is a boxed Long, so a missing model passes null to DateUtil.dateStr rather than
        // a number.
        java.lang.Long gatherGetCreateDate = null;
        com.talnovex.newborn.fragment.model.DailyStatisticsModel gather = mGather;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves the age at 0, so the home_day text is formatted with 0.
            if (gather != null) {
                // read gather.age
                gatherAge = gather.getAge();
                // read gather.createDate
                gatherGetCreateDate = gather.getCreateDate();
            }


            // read @string/home_day
            androidStringHomeDayGatherAge = age.getResources().getString(R.string.home_day, gatherAge);
            // read com.talnovex.newborn.utils.DateUtil.dateStr(gather.createDate)
            dateStrGatherGetCreateDate = com.talnovex.newborn.utils.DateUtil.dateStr(gatherGetCreateDate);
        }
        // Both texts are written on every pass, whether the model or invalidateAll set the bit.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.age, androidStringHomeDayGatherAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createDate, dateStrGatherGetCreateDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
