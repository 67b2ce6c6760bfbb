/*
 * Connects the diary editor layout to its one variable, the shared click listener. Construction
 * maps 25 view slots, stores them, clears their binding tags and marks the binding dirty.
 * setOnClickListener then records the listener, raises bit 0x1, notifies BR.onClickListener
 * observers and asks for a rebind. When executeBindings runs, it snapshots and clears the bits
 * under the lock. If either the listener bit or the full-refresh bit 0x2 is set, it gives the
 * current listener to every image button at once.
 */
package com.talnovex.newborn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;

public class FragmentDiaryEditBindingImpl extends FragmentDiaryEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 22 to 24 are located by id; slots 0 to 21 are the root and the buttons, which
        // mapBindings places by their binding tags.
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.rich_Editor, 23);
        sViewsWithIds.put(R.id.button_layout, 24);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDiaryEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 slots are the root, 21 buttons, the toolbar, the editor and the button row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentDiaryEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the listener is a plain variable, not an observable, so onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (com.talnovex.newborn.widgets.rich.RichEditor) bindings[23]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[22]
            );
        // Clears the binding tags that mapBindings used to place each button in its slot.
        this.buttonBgColor.setTag(null);
        this.buttonBlockquote.setTag(null);
        this.buttonBold.setTag(null);
        this.buttonH1.setTag(null);
        this.buttonH2.setTag(null);
        this.buttonH3.setTag(null);
        this.buttonH4.setTag(null);
        this.buttonH5.setTag(null);
        this.buttonH6.setTag(null);
        this.buttonImage.setTag(null);
        this.buttonIndent.setTag(null);
        this.buttonJustifyCenter.setTag(null);
        this.buttonJustifyLeft.setTag(null);
        this.buttonJustifyRight.setTag(null);
        this.buttonListOl.setTag(null);
        this.buttonListUl.setTag(null);
        this.buttonOutdent.setTag(null);
        this.buttonRichDo.setTag(null);
        this.buttonRichUndo.setTag(null);
        this.buttonTxtColor.setTag(null);
        this.buttonUnderline.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with the 0x3 mask below, it makes the
                // first executeBindings assign listeners before any setter has run, so each button
                // starts with a null listener.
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
        // Any id other than BR.onClickListener returns false so the caller sees the variable was
        // not accepted; a value of the wrong type for that id fails the cast.
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        // Setting the same listener again still dirties the binding, because there is no equality
        // check.
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of onClickListener hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.onClickListener);
        // Only schedules the rebind; the buttons keep their old listener until executeBindings
        // runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so a setter call that arrives during the rebind
            // raises a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // The 0x3 mask covers the listener bit and the full-refresh bit. After invalidateAll,
        // dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so all 21 buttons are updated; after only
        // setOnClickListener it is 0x1, with the same result; with 0, no button is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonBgColor.setOnClickListener(onClickListener);
            this.buttonBlockquote.setOnClickListener(onClickListener);
            this.buttonBold.setOnClickListener(onClickListener);
            this.buttonH1.setOnClickListener(onClickListener);
            this.buttonH2.setOnClickListener(onClickListener);
            this.buttonH3.setOnClickListener(onClickListener);
            this.buttonH4.setOnClickListener(onClickListener);
            this.buttonH5.setOnClickListener(onClickListener);
            this.buttonH6.setOnClickListener(onClickListener);
            this.buttonImage.setOnClickListener(onClickListener);
            this.buttonIndent.setOnClickListener(onClickListener);
            this.buttonJustifyCenter.setOnClickListener(onClickListener);
            this.buttonJustifyLeft.setOnClickListener(onClickListener);
            this.buttonJustifyRight.setOnClickListener(onClickListener);
            this.buttonListOl.setOnClickListener(onClickListener);
            this.buttonListUl.setOnClickListener(onClickListener);
            this.buttonOutdent.setOnClickListener(onClickListener);
            this.buttonRichDo.setOnClickListener(onClickListener);
            this.buttonRichUndo.setOnClickListener(onClickListener);
            this.buttonTxtColor.setOnClickListener(onClickListener);
            this.buttonUnderline.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
