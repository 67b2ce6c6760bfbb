/*
 * Declares the diary editor screen's binding: typed fields for a toolbar, a rich-text editor, a
 * button row and twenty-one formatting and action image buttons, plus one bindable click listener.
 * The listener is the layout's only variable. The subclass's setter stores it and schedules a
 * rebind that hands the same listener to all twenty-one image buttons, so one handler receives
 * every button click and must tell them apart by the clicked view. getOnClickListener reads back
 * whatever was last set, which is null until a setter runs.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.talnovex.newborn.widgets.rich.RichEditor;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentDiaryEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonBgColor;

    @NonNull
    public final ImageView buttonBlockquote;

    @NonNull
    public final ImageView buttonBold;

    @NonNull
    public final ImageView buttonH1;

    @NonNull
    public final ImageView buttonH2;

    @NonNull
    public final ImageView buttonH3;

    @NonNull
    public final ImageView buttonH4;

    @NonNull
    public final ImageView buttonH5;

    @NonNull
    public final ImageView buttonH6;

    @NonNull
    public final ImageView buttonImage;

    @NonNull
    public final ImageView buttonIndent;

    @NonNull
    public final ImageView buttonJustifyCenter;

    @NonNull
    public final ImageView buttonJustifyLeft;

    @NonNull
    public final ImageView buttonJustifyRight;

    /**
     * Container for the buttons; it is not a bound view and gets no listener.
     */
    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final ImageView buttonListOl;

    @NonNull
    public final ImageView buttonListUl;

    @NonNull
    public final ImageView buttonOutdent;

    @NonNull
    public final ImageView buttonRichDo;

    @NonNull
    public final ImageView buttonRichUndo;

    @NonNull
    public final ImageView buttonTxtColor;

    @NonNull
    public final ImageView buttonUnderline;

    @NonNull
    public final RichEditor richEditor;

    @NonNull
    public final MaterialToolbar toolbar;

    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Views arrive in field order, while the subclass takes each from a different slot of its
     * bindings array, so the two lists must change together.
     */
    protected FragmentDiaryEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView buttonBgColor, ImageView buttonBlockquote, ImageView buttonBold,
                                       ImageView buttonH1, ImageView buttonH2, ImageView buttonH3, ImageView buttonH4,
                                       ImageView buttonH5, ImageView buttonH6, ImageView buttonImage,
                                       ImageView buttonIndent, ImageView buttonJustifyCenter,
                                       ImageView buttonJustifyLeft, ImageView buttonJustifyRight,
                                       LinearLayout buttonLayout, ImageView buttonListOl, ImageView buttonListUl,
                                       ImageView buttonOutdent, ImageView buttonRichDo, ImageView buttonRichUndo,
                                       ImageView buttonTxtColor, ImageView buttonUnderline, RichEditor richEditor,
                                       MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBgColor = buttonBgColor;
        this.buttonBlockquote = buttonBlockquote;
        this.buttonBold = buttonBold;
        this.buttonH1 = buttonH1;
        this.buttonH2 = buttonH2;
        this.buttonH3 = buttonH3;
        this.buttonH4 = buttonH4;
        this.buttonH5 = buttonH5;
        this.buttonH6 = buttonH6;
        this.buttonImage = buttonImage;
        this.buttonIndent = buttonIndent;
        this.buttonJustifyCenter = buttonJustifyCenter;
        this.buttonJustifyLeft = buttonJustifyLeft;
        this.buttonJustifyRight = buttonJustifyRight;
        this.buttonLayout = buttonLayout;
        this.buttonListOl = buttonListOl;
        this.buttonListUl = buttonListUl;
        this.buttonOutdent = buttonOutdent;
        this.buttonRichDo = buttonRichDo;
        this.buttonRichUndo = buttonRichUndo;
        this.buttonTxtColor = buttonTxtColor;
        this.buttonUnderline = buttonUnderline;
        this.richEditor = richEditor;
        this.toolbar = toolbar;
    }

    /**
     * The subclass implements this to store the listener, mark it dirty and request a rebind; the
     * buttons get the new listener only once bindings execute.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Returns the stored field, not a listener read back from any button.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FragmentDiaryEditBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the editor root is added to the given parent, but the binding
        // still refers to the editor root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDiaryEditBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDiaryEditBinding>inflateInternal(inflater, R.layout.fragment_diary_edit, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDiaryEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDiaryEditBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // With no parent, the root gets no layout params from a container, and the caller attaches
        // the view.
        return ViewDataBinding.<FragmentDiaryEditBinding>inflateInternal(inflater, R.layout.fragment_diary_edit, null, false, component);
    }

    public static FragmentDiaryEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDiaryEditBinding bind(@NonNull View view,
                                                @Nullable Object component) {
        // The cast assumes view is the root of fragment_diary_edit.
        return (FragmentDiaryEditBinding) bind(component, view, R.layout.fragment_diary_edit);
    }
}
