/*
 * Provides the diary list screen's binding base: a floating add button, a RecyclerView and a
 * toolbar as final fields, plus a bindable click listener whose setter is left to a subclass. The
 * static inflate and bind methods fix the layout to R.layout.fragment_diary_list. They use
 * DataBindingUtil's default component unless one is given.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentDiaryListBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton addDiaryButton;

    /**
     * List container; this class sets neither its adapter nor its layout manager.
     */
    @NonNull
    public final RecyclerView btRv;

    @NonNull
    public final MaterialToolbar toolbar;

    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FragmentDiaryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FloatingActionButton addDiaryButton, RecyclerView btRv,
                                       MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDiaryButton = addDiaryButton;
        this.btRv = btRv;
        this.toolbar = toolbar;
    }

    /**
     * The subclass stores the value and decides which views receive it; this base applies it to no
     * view.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        // Returns the last value stored by the subclass's setter, or null if none has run.
        return mOnClickListener;
    }

    @NonNull
    public static FragmentDiaryListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDiaryListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDiaryListBinding>inflateInternal(inflater, R.layout.fragment_diary_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDiaryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDiaryListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // With no parent and no attaching, the caller must place the returned root view.
        return ViewDataBinding.<FragmentDiaryListBinding>inflateInternal(inflater, R.layout.fragment_diary_list, null, false, component);
    }

    public static FragmentDiaryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDiaryListBinding bind(@NonNull View view,
                                                @Nullable Object component) {
        // Expects view to be the root of fragment_diary_list.
        return (FragmentDiaryListBinding) bind(component, view, R.layout.fragment_diary_list);
    }
}
