/*
 * Binds the about screen's layout, keeping its views in typed fields and applying one click
 * listener to both the informationSharing and otherSdk rows. setOnClickListener and invalidateAll
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits
 * under the object lock, then pushes the listener to the views. The dirty bits start as all ones,
 * so the first pass always applies the listener.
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
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;
import com.google.android.material.appbar.MaterialToolbar;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the bindings array for views found by id. Slots 1 and 2 are
        // missing here because those two views carry expression binding tags in the layout and are
        // found by tag instead.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.head_linear, 4);
        sViewsWithIds.put(R.id.version_txt, 5);
        sViewsWithIds.put(R.id.bottom_linear, 6);
        sViewsWithIds.put(R.id.user_and_private, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexed 0 through 7, cover the root, the two tagged rows and the five views
        // listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means this binding observes no observable objects, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (MaterialToolbar) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        // Clearing the binding tags after lookup keeps the views from being matched again as
        // binding roots.
        this.informationSharing.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherSdk.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 rather than OR-ing it in, yet executeBindings tests the mask 0x3,
                // so a full invalidation still reapplies the listener.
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
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0 marks the listener as changed; it is read and cleared in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // 0x3 covers both bits. After setOnClickListener alone, the flags are 0x1 and 0x1 & 0x3 =
        // 1, so both rows get the new listener, including a null one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.informationSharing.setOnClickListener(onClickListener);
            this.otherSdk.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
