/*
 * Binds one click listener to the five share rows of the share-preview layout. The public
 * constructor maps the inflated tree into nine slots, and the private one casts them into the base
 * class fields, clears the binding tags and calls invalidateAll. setOnClickListener and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under the same lock, and pushes the current listener to every share row when
 * either bit is set.
 */
package com.talnovex.newborn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;

public class FragmentSharePreviewBindingImpl extends FragmentSharePreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Views 6 to 8 carry no binding expression and are matched by id. Slots 1 to 5, the share
        // rows that receive the listener, are matched by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.preview_image, 7);
        sViewsWithIds.put(R.id.linear, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentSharePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root at 0, the share rows at 1 to 5 and the id-only views at 6
        // to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSharePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings matched on, so these
        // views no longer carry them.
        this.rootLayout.setTag(null);
        this.shareCollect.setTag(null);
        this.shareMoments.setTag(null);
        this.shareQq.setTag(null);
        this.shareQzone.setTag(null);
        this.shareWx.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them. 0x2 is the full-refresh bit, and it
                // lies inside the 0x3 mask that executeBindings tests.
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
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // The bit is set under the lock because executeBindings swaps the flags to 0 under the
            // same lock. A listener set while a bind pass runs therefore leaves a fresh bit for
            // the next pass instead of being wiped.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of onClickListener on this binding react to the new listener.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the local field count is 0), so a field change never marks
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 is the listener bit 0x1 plus the full-refresh bit 0x2. For example, after
        // setOnClickListener(l) the flags are 0x1, 0x1 & 0x3 is nonzero, and all five rows receive
        // l, even when l is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.shareCollect.setOnClickListener(onClickListener);
            this.shareMoments.setOnClickListener(onClickListener);
            this.shareQq.setOnClickListener(onClickListener);
            this.shareQzone.setOnClickListener(onClickListener);
            this.shareWx.setOnClickListener(onClickListener);
        }
    }
}
