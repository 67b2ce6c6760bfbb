/*
 * Keeps the top bar's text views in step with a GrowModel that is watched for property changes.
 * setGrowModel registers the model in observable slot 0 and sets bit 0x1. Later property
 * notifications reach onFieldChange, which maps each field id to its own bit. executeBindings
 * snapshots the bits under the lock and recomputes only the texts whose mask overlaps them. A name
 * change therefore touches one view, while a new model or invalidateAll refreshes all five.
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
 * Fills five text views from GrowModel: centerText from babySide, and mboundView2 to 5 from name,
 * ageString, formatted height and formatted weight.
 */
public class FragmentTopBarBindingImpl extends FragmentTopBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 0 to 5 are absent here. The app bar root (0), centerText (1) and mboundView2 to 5
        // are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 6);
        sViewsWithIds.put(R.id.imageSlider, 7);
        sViewsWithIds.put(R.id.baby_tip_text, 8);
        sViewsWithIds.put(R.id.content_txt, 9);
        sViewsWithIds.put(R.id.header_anima, 10);
        sViewsWithIds.put(R.id.header_overlay, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
    }
    /**
     * These four text views are not exposed by the base class. They are reached only through
     * binding slots 2 to 5.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentTopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one past the highest slot index, 12, given to the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the GrowModel that setGrowModel
        // registers.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[12]
            );
        // Clears the binding tags that mapBindings matched on, leaving these views without those
        // markers.
        this.appbarLayout.setTag(null);
        this.centerText.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is part of every mask executeBindings tests.
                // All five texts are therefore recomputed from whatever model is stored, null
                // included.
                mDirtyFlags = 0x20L;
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
        if (BR.growModel == variableId) {
            setGrowModel((com.talnovex.newborn.fragment.model.GrowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGrowModel(@Nullable com.talnovex.newborn.fragment.model.GrowModel GrowModel) {
        // Detaches the listener from the previously stored model and attaches one to the new
        // model, so a replaced model's notifications stop reaching this binding. Passing null only
        // detaches.
        updateRegistration(0, GrowModel);
        this.mGrowModel = GrowModel;
        synchronized(this) {
            // Bit 0x1 means a whole-model change. It is in every text mask, so all five views are
            // recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.growModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered observable, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGrowModel((com.talnovex.newborn.fragment.model.GrowModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGrowModel(com.talnovex.newborn.fragment.model.GrowModel GrowModel, int fieldId) {
        // BR._all arrives when the model reports that all of its properties changed. It is treated
        // like a new model and sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.ageString) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.height) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.weight) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field id sets no bit and returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A notification arriving mid-bind sets a fresh bit
            // that the next pass picks up instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView5AndroidStringHomeWeightGrowModelWeight = null;
        com.talnovex.newborn.fragment.model.GrowModel growModel = mGrowModel;
        java.lang.String growModelAgeString = null;
        java.lang.String mboundView4AndroidStringHomeHeightGrowModelHeight = null;
        java.lang.String growModelBabySide = null;
        java.lang.String growModelName = null;

        // 0x3f is all six bits. When none of them is set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Each mask is the field's own bit plus 0x1 and 0x20. For example, ageString uses 0x4
            // | 0x1 | 0x20 = 0x25. After a name-only change (0x2), 0x2 & 0x25 is 0, so ageString
            // is neither read nor set.
            if ((dirtyFlags & 0x25L) != 0) {
                if (growModel != null) {
                    // read growModel.ageString
                    growModelAgeString = growModel.getAgeString();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (growModel != null) {
                    // read growModel.name
                    growModelName = growModel.getName();
                }
            }
            // Height is passed as the format argument of the home_height string. The formatting
            // runs even when growModel is null, with a null argument.
            if ((dirtyFlags & 0x29L) != 0) {
                if (growModel != null) {
                    // read growModel.height
                    mboundView4AndroidStringHomeHeightGrowModelHeight = growModel.getHeight();
                }

                // read @string/home_height
                mboundView4AndroidStringHomeHeightGrowModelHeight = mboundView4.getResources().getString(R.string.home_height, mboundView4AndroidStringHomeHeightGrowModelHeight);
            }
            // Same pattern as height, using home_weight and bit 0x10: 0x10 | 0x1 | 0x20 = 0x31.
            if ((dirtyFlags & 0x31L) != 0) {
                if (growModel != null) {
                    // read growModel.weight
                    mboundView5AndroidStringHomeWeightGrowModelWeight = growModel.getWeight();
                }

                // read @string/home_weight
                mboundView5AndroidStringHomeWeightGrowModelWeight = mboundView5.getResources().getString(R.string.home_weight, mboundView5AndroidStringHomeWeightGrowModelWeight);
            }
            // babySide has no field bit of its own, so its mask 0x21 reacts only to a new model or
            // a full refresh.
            if ((dirtyFlags & 0x21L) != 0) {
                if (growModel != null) {
                    // read growModel.babySide
                    growModelBabySide = growModel.getBabySide();
                }
            }
        }
        // The write pass repeats the read masks, so a view is written only when its value was just
        // recomputed. With a null model, each setter receives null.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerText, growModelBabySide);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, growModelName);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, growModelAgeString);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringHomeHeightGrowModelHeight);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringHomeWeightGrowModelWeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): growModel
        flag 1 (0x2L): growModel.name
        flag 2 (0x4L): growModel.ageString
        flag 3 (0x8L): growModel.height
        flag 4 (0x10L): growModel.weight
        flag 5 (0x20L): null
    flag mapping end*/
}
