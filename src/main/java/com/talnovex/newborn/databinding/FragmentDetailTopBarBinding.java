/*
 * Exposes the views of the collapsing top-bar layout as final public fields and supplies static
 * methods that inflate fragment_detail_top_bar or attach to an existing view. Every overload
 * without a component passes DataBindingUtil.getDefaultComponent() to a deprecated overload that
 * takes one. That overload calls the ViewDataBinding helper with this layout id.
 * FragmentDayTableDetailBinding keeps this same binding type in its include field when the layout
 * is nested.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.smarteist.autoimageslider.SliderView;

public abstract class FragmentDetailTopBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView age;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final View headerOverlay;

    @NonNull
    public final SliderView imageSlider;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Arguments follow the field declaration order, not the slot order the subclass reads from its
     * bindings array. When a view is added, both this parameter list and the subclass's indices
     * must be kept in step.
     */
    protected FragmentDetailTopBarBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, TextView age, AppBarLayout appbarLayout,
                                          CollapsingToolbarLayout collapsingToolbarLayout, View headerOverlay,
                                          SliderView imageSlider, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.age = age;
        this.appbarLayout = appbarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.headerOverlay = headerOverlay;
        this.imageSlider = imageSlider;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentDetailTopBarBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root, but the returned binding
        // still refers to the top-bar root, not to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDetailTopBarBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDetailTopBarBinding>inflateInternal(inflater, R.layout.fragment_detail_top_bar, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDetailTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDetailTopBarBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // With no parent, the root gets no layout params from a container, and the caller must add
        // it somewhere.
        return ViewDataBinding.<FragmentDetailTopBarBinding>inflateInternal(inflater, R.layout.fragment_detail_top_bar, null, false, component);
    }

    public static FragmentDetailTopBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDetailTopBarBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        return (FragmentDetailTopBarBinding) bind(component, view, R.layout.fragment_detail_top_bar);
    }
}
