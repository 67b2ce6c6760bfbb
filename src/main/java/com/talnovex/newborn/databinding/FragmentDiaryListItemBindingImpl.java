/*
 * Drives one diary list item: it writes the title and formatted creation time from a DiaryInfo,
 * shows or hides a checkbox from one ObservableBoolean, and keeps a second ObservableBoolean in
 * two-way sync with that checkbox. Setters store the value, set a dirty bit and request a rebind.
 * The two observables are also registered in slots 0 and 1, so their later set calls reach
 * onFieldChange and set the same bits. executeBindings copies and clears the bits, reads only
 * inputs whose bits are set and updates only the affected views. Checkbox changes flow back
 * through checkBoxCheckedAttrChanged into the checked observable.
 */
package com.talnovex.newborn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;

public class FragmentDiaryListItemBindingImpl extends FragmentDiaryListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no expression get fixed slots: cover_image 4 and other_item_layout 5. Slots 0
        // to 3 (card, title, time, checkbox) come from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 4);
        sViewsWithIds.put(R.id.other_item_layout, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.checkbox.MaterialCheckBox mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkBoxCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox reports a checked-state change and copies isChecked into the
        // bound checked observable.
        @Override
        public void onChange() {
            // Inverse of checked.get()
            //         is checked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView3.isChecked();
            // localize variables for thread safety
            // checked
            androidx.databinding.ObservableBoolean checked = mChecked;
            // mChecked != null
            boolean mCheckedJavaLangObjectNull = false;
            // checked != null
            boolean checkedJavaLangObjectNull = false;



            // When no observable is bound, nothing is written back and the checkbox alone holds
            // the new state.
            mCheckedJavaLangObjectNull = (mChecked) != (null);
            if (mCheckedJavaLangObjectNull) {




                checkedJavaLangObjectNull = (checked) != (null);
                if (checkedJavaLangObjectNull) {


                    // This set fires onChangeChecked, which sets bit 0x1, and the next rebind
                    // passes the same value back to the checkbox.
                    checked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentDiaryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, as laid out above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDiaryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for checked and 1 for visible, matching updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.card.setTag(null);
        this.mboundView3 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.timeTxtview.setTag(null);
        this.titleTxtview.setTag(null);
        setRootTag(root);
        // Sets only 0x8, the initial-bind bit. Every mask in executeBindings (0x9, 0xa, 0xc, 0x8)
        // includes it, so the first pass writes check state, visibility, both texts and the
        // inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced; 0x8 alone is
                // enough to drive a full pass.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false.
        if (BR.checked == variableId) {
            setChecked((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.diaryInfo == variableId) {
            setDiaryInfo((com.talnovex.newborn.dao.diary.DiaryInfo) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChecked(@Nullable androidx.databinding.ObservableBoolean Checked) {
        // updateRegistration drops the listener from any previous observable in slot 0 and
        // attaches it to this one, so later checked.set calls reach onFieldChange; a null leaves
        // the slot empty.
        updateRegistration(0, Checked);
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    public void setDiaryInfo(@Nullable com.talnovex.newborn.dao.diary.DiaryInfo DiaryInfo) {
        // No registration here, so diaryInfo's fields are read only when a pass runs with bit 0x4
        // or 0x8.
        this.mDiaryInfo = DiaryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.diaryInfo);
        super.requestRebind();
    }
    public void setVisible(@Nullable androidx.databinding.ObservableBoolean Visible) {
        updateRegistration(1, Visible);
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChecked(androidx.databinding.ObservableBoolean Checked, int fieldId) {
        switch (fieldId) {
            // _all is the whole-object change that ObservableBoolean.set reports.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Returning false for any other field id means no rebind is requested.
        return false;
    }
    private boolean onChangeVisible(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under one lock lets a change that arrives mid-pass set a fresh bit
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.databinding.ObservableBoolean checked = mChecked;
        com.talnovex.newborn.dao.diary.DiaryInfo diaryInfo = mDiaryInfo;
        androidx.databinding.ObservableBoolean visible = mVisible;
        // These defaults stand when an input is null. A null diaryInfo passes null to dateTimeStr
        // and sets a null title, and a null checked leaves the checkbox unchecked.
        java.lang.Long diaryInfoCreateDate = null;
        java.lang.String dateUtilDateTimeStrDiaryInfoCreateDate = null;
        int visibleGetViewVISIBLEViewGONE = 0;
        boolean checkedGet = false;
        java.lang.String diaryInfoTitle = null;
        boolean visibleGet = false;


        // 0x9 is the checked bit 0x1 plus the initial bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {



                if (checked != null) {
                    // read checked.get()
                    checkedGet = checked.get();
                }
        }
        // 0xc is the diaryInfo bit 0x4 plus the initial bit 0x8; title and date are always read
        // together.
        if ((dirtyFlags & 0xcL) != 0) {



                if (diaryInfo != null) {
                    // read diaryInfo.getCreateDate()
                    diaryInfoCreateDate = diaryInfo.getCreateDate();
                    // read diaryInfo.getTitle()
                    diaryInfoTitle = diaryInfo.getTitle();
                }


                // read DateUtil.dateTimeStr(diaryInfo.getCreateDate())
                dateUtilDateTimeStrDiaryInfoCreateDate = com.talnovex.newborn.utils.DateUtil.dateTimeStr(diaryInfoCreateDate);
        }
        // 0xa is the visible bit 0x2 plus 0x8, and a null visible reads as false, hiding the
        // checkbox. For example, visible.set(false) sets bit 0x2; in the next pass 0x2 & 0xa is
        // nonzero, giving GONE, while 0x2 & 0x9 and 0x2 & 0xc are zero, so check state and texts
        // are left alone.
        if ((dirtyFlags & 0xaL) != 0) {



                if (visible != null) {
                    // read visible.get()
                    visibleGet = visible.get();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(visibleGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read visible.get() ? View.VISIBLE : View.GONE
                visibleGetViewVISIBLEViewGONE = ((visibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, checkedGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView3.setVisibility(visibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the initial pass: it attaches checkBoxCheckedAttrChanged with no plain
            // OnCheckedChangeListener, and later passes leave that listener in place.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The time text is DateUtil.dateTimeStr applied to the create date, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTxtview, dateUtilDateTimeStrDiaryInfoCreateDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTxtview, diaryInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): visible
        flag 2 (0x4L): diaryInfo
        flag 3 (0x8L): null
        flag 4 (0x10L): visible.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): visible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
