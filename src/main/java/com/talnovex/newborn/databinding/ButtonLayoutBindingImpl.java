/*
 * Fills the button card from a ButtonInfo and its PhysiologyModel: the name, a count, three
 * end-time strings, the elapsed duration, the capacity and the visibility of one row. Two
 * observables are watched, the ButtonInfo as local field 0 and its PhysiologyModel as field 1.
 * Their change callbacks only set bits in mDirtyFlags, and requestRebind later runs
 * executeBindings. That pass takes and clears the bits, recomputes only the values whose mask
 * overlaps them and writes only those views. Bit 7 comes from invalidateAll and is part of every
 * mask, so it makes every view be rewritten.
 */
package com.talnovex.newborn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;

public class ButtonLayoutBindingImpl extends ButtonLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no expressions take slots 9 to 14; slots 0 to 8 hold the views
        // that the layout binds to expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 9);
        sViewsWithIds.put(R.id.duration_time_layout, 10);
        sViewsWithIds.put(R.id.time_loding, 11);
        sViewsWithIds.put(R.id.capacity_layout, 12);
        sViewsWithIds.put(R.id.icon_layout, 13);
        sViewsWithIds.put(R.id.icon_image, 14);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ButtonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover the 9 bound views and the 6 id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for the ButtonInfo and slot 1 for its PhysiologyModel, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.card.setTag(null);
        this.dateStr.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 7 is set. Because every mask in executeBindings includes 0x80, the next
                // pass recomputes and rewrites all views.
                mDirtyFlags = 0x80L;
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
        if (BR.buttonInfo == variableId) {
            setButtonInfo((com.talnovex.newborn.dao.button.ButtonInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonInfo(@Nullable com.talnovex.newborn.dao.button.ButtonInfo ButtonInfo) {
        // Moves the change listener in slot 0 to the new ButtonInfo before storing it, so later
        // changes from the old object no longer mark this binding dirty.
        updateRegistration(0, ButtonInfo);
        this.mButtonInfo = ButtonInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that buttonInfo changed, then schedules a rebind rather
        // than binding at once.
        notifyPropertyChanged(BR.buttonInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the ButtonInfo, 1 for the
        // PhysiologyModel.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonInfo((com.talnovex.newborn.dao.button.ButtonInfo) object, fieldId);
            case 1 :
                return onChangeButtonInfoPhysiologyModel((com.talnovex.newborn.fragment.model.PhysiologyModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonInfo(com.talnovex.newborn.dao.button.ButtonInfo ButtonInfo, int fieldId) {
        // Changes to individual ButtonInfo properties are ignored here, and the physiologyModel
        // value is re-read on the next pass anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonInfoPhysiologyModel(com.talnovex.newborn.fragment.model.PhysiologyModel ButtonInfoPhysiologyModel, int fieldId) {
        // Each PhysiologyModel property sets one bit. Any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.totalNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.endtTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.duration) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.capacity) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnovex.newborn.dao.button.ButtonInfo buttonInfo = mButtonInfo;
        com.talnovex.newborn.fragment.model.PhysiologyModel buttonInfoPhysiologyModel = null;
        java.lang.String buttonInfoName = null;
        int buttonInfoPhysiologyModelVisibility = 0;
        int buttonInfoPhysiologyModelTotalNum = 0;
        java.lang.String buttonInfoPhysiologyModelTotalNumFrequency = null;
        java.time.LocalDateTime buttonInfoPhysiologyModelEndtTime = null;
        java.lang.String buttonInfoPhysiologyModelEndtTimeTimeDistance = null;
        java.lang.String buttonInfoPhysiologyModelEndtTimeTimeStr = null;
        java.lang.String buttonInfoPhysiologyModelEndtTimeTimeToday = null;
        java.lang.String buttonInfoPhysiologyModelCapacityString = null;
        java.lang.String buttonInfoPhysiologyModelDurationFormatElapsedTime = null;

        // 0xff covers all eight bits, so any dirty bit leads to re-reading the model.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                if (buttonInfo != null) {
                    buttonInfoName = buttonInfo.getName();
                }
            }
            // The model is read again on each pass, because a new ButtonInfo or a model change may
            // have replaced it.
            if (buttonInfo != null) {
                buttonInfoPhysiologyModel = buttonInfo.getPhysiologyModel();
            }
            // Points slot 1 at whatever model is current, so that model's later property changes
            // reach onChangeButtonInfoPhysiologyModel.
            updateRegistration(1, buttonInfoPhysiologyModel);

            // 0x8b is bits 0, 1, 3 and 7: a new ButtonInfo, a new model, a totalNum change or
            // invalidateAll. With no model the count stays 0, and the frequency string is still
            // formatted with 0.
            if ((dirtyFlags & 0x8bL) != 0) {
                if (buttonInfoPhysiologyModel != null) {
                    buttonInfoPhysiologyModelTotalNum = buttonInfoPhysiologyModel.getTotalNum();
                }
                buttonInfoPhysiologyModelTotalNumFrequency = mboundView2.getResources().getString(R.string.frequency, buttonInfoPhysiologyModelTotalNum);
            }
            // 0x93 uses bit 4 for endtTime. With no model, null is passed to all three DateUtil
            // calls.
            if ((dirtyFlags & 0x93L) != 0) {
                if (buttonInfoPhysiologyModel != null) {
                    buttonInfoPhysiologyModelEndtTime = buttonInfoPhysiologyModel.getEndtTime();
                }
                buttonInfoPhysiologyModelEndtTimeTimeDistance = com.talnovex.newborn.utils.DateUtil.timeDistance(buttonInfoPhysiologyModelEndtTime);
                buttonInfoPhysiologyModelEndtTimeTimeStr = com.talnovex.newborn.utils.DateUtil.timeStr(buttonInfoPhysiologyModelEndtTime);
                buttonInfoPhysiologyModelEndtTimeTimeToday = com.talnovex.newborn.utils.DateUtil.timeToday(buttonInfoPhysiologyModelEndtTime);
            }
            // 0xc3 uses bit 6 for capacity. safeUnbox maps a missing model or a null capacity to
            // 0, so the view then shows 0.
            if ((dirtyFlags & 0xc3L) != 0) {
                buttonInfoPhysiologyModelCapacityString = String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(buttonInfoPhysiologyModel != null ? buttonInfoPhysiologyModel.getCapacity() : null));
            }
            // 0xa3 uses bit 5 for duration, which formatElapsedTime takes as seconds. For example
            // 125 becomes 02:05, and a null duration becomes 00:00.
            if ((dirtyFlags & 0xa3L) != 0) {
                buttonInfoPhysiologyModelDurationFormatElapsedTime = android.text.format.DateUtils.formatElapsedTime(androidx.databinding.ViewDataBinding.safeUnbox(buttonInfoPhysiologyModel != null ? buttonInfoPhysiologyModel.getDuration() : null));
            }
            // 0x87 uses bit 2. Without a model visibility stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x87L) != 0) {
                if (buttonInfoPhysiologyModel != null) {
                    buttonInfoPhysiologyModelVisibility = buttonInfoPhysiologyModel.getVisibility();
                }
            }
        }
        // Each view is written only under the same mask that computed its value, so a value left
        // at null or 0 reaches a view only when its own bits were dirty.
        if ((dirtyFlags & 0x93L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateStr, buttonInfoPhysiologyModelEndtTimeTimeToday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, buttonInfoPhysiologyModelEndtTimeTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, buttonInfoPhysiologyModelEndtTimeTimeDistance);
        }
        if ((dirtyFlags & 0x87L) != 0) {
            this.mboundView1.setVisibility(buttonInfoPhysiologyModelVisibility);
        }
        // Worked case: if only totalNum changes, dirtyFlags is 0x8, which overlaps only the 0x8b
        // mask, so mboundView2 is the single view rewritten.
        if ((dirtyFlags & 0x8bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, buttonInfoPhysiologyModelTotalNumFrequency);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, buttonInfoPhysiologyModelDurationFormatElapsedTime);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, buttonInfoPhysiologyModelCapacityString);
        }
        // The name depends only on the ButtonInfo itself, so changes to model properties leave it
        // alone.
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, buttonInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonInfo
        flag 1 (0x2L): buttonInfo.physiologyModel
        flag 2 (0x4L): buttonInfo.physiologyModel.visibility
        flag 3 (0x8L): buttonInfo.physiologyModel.totalNum
        flag 4 (0x10L): buttonInfo.physiologyModel.endtTime
        flag 5 (0x20L): buttonInfo.physiologyModel.duration
        flag 6 (0x40L): buttonInfo.physiologyModel.capacity
        flag 7 (0x80L): null
    flag mapping end*/
}
