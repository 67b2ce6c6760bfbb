package com.talnovex.newborn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.BR;
import com.talnovex.newborn.R;

/**
 * Binds a ButtonInfo's name to the text and its status both ways to the switch: turning the switch
 * enables or disables the button, and submit then saves that status.
 */
public class FragmentButtonManagerItemBindingImpl extends FragmentButtonManagerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 (name) and 2 (switch) are found by tag, icon_image by id in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the switch state back into buttonInfo.status. With no ButtonInfo bound, the tap
        // changes only the view.
        @Override
        public void onChange() {
            // Inverse of buttonInfo.status
            //         is buttonInfo.setStatus((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView2.isChecked();
            com.talnovex.newborn.dao.button.ButtonInfo buttonInfo = mButtonInfo;
            if (buttonInfo != null) {
                buttonInfo.setStatus(callbackArg_0);
            }
        }
    };

    public FragmentButtonManagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentButtonManagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is buttonInfo.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind flag, the only one that attaches the switch listener.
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
        updateRegistration(0, ButtonInfo);
        this.mButtonInfo = ButtonInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonInfo((com.talnovex.newborn.dao.button.ButtonInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonInfo(com.talnovex.newborn.dao.button.ButtonInfo ButtonInfo, int fieldId) {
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
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnovex.newborn.dao.button.ButtonInfo buttonInfo = mButtonInfo;
        java.lang.String buttonInfoName = null;
        boolean buttonInfoStatus = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb = buttonInfo (0x1) | name (0x2) | full refresh (0x8).
            if ((dirtyFlags & 0xbL) != 0) {
                if (buttonInfo != null) {
                    // read buttonInfo.name
                    buttonInfoName = buttonInfo.getName();
                }
            }
            // 0xd = buttonInfo (0x1) | status (0x4) | full refresh (0x8). A null status shows the
            // switch off.
            if ((dirtyFlags & 0xdL) != 0) {
                if (buttonInfo != null) {
                    // read buttonInfo.status
                    buttonInfoStatus = java.lang.Boolean.TRUE.equals(buttonInfo.getStatus());
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, buttonInfoName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter skips an equal state, so the inverse listener does not echo back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, buttonInfoStatus);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonInfo
        flag 1 (0x2L): buttonInfo.name
        flag 2 (0x4L): buttonInfo.status
        flag 3 (0x8L): null
    flag mapping end*/
}
