/*
 * Holds typed references to the three views of the day-table detail layout and offers the static
 * entry points that create or attach such a binding. Every inflate and bind overload ends in a
 * ViewDataBinding helper called with R.layout.fragment_day_table_detail, so the layout id is fixed
 * here. A concrete subclass supplies the view references through the protected constructor.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated forms that take one.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.kelin.scrollablepanel.library.ScrollablePanel;

public abstract class FragmentDayTableDetailBinding extends ViewDataBinding {
    /**
     * This is the binding of the included top-bar layout, not a plain view, and its own fields
     * reach the toolbar and slider inside that layout.
     */
    @NonNull
    public final FragmentDetailTopBarBinding include;

    @NonNull
    public final NestedScrollView scrollMessages;

    @NonNull
    public final ScrollablePanel scrollablePanel;

    /**
     * _localFieldCount is the number of observable slots the superclass tracks; the subclass
     * passes 1 so the included binding can be watched.
     */
    protected FragmentDayTableDetailBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, FragmentDetailTopBarBinding include,
                                            NestedScrollView scrollMessages, ScrollablePanel scrollablePanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.scrollMessages = scrollMessages;
        this.scrollablePanel = scrollablePanel;
    }

    @NonNull
    public static FragmentDayTableDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDayTableDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDayTableDetailBinding>inflateInternal(inflater, R.layout.fragment_day_table_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDayTableDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDayTableDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // With a null parent and attachToRoot false, the root gets no layout params from a
        // container, and the caller must add the returned root view itself.
        return ViewDataBinding.<FragmentDayTableDetailBinding>inflateInternal(inflater, R.layout.fragment_day_table_detail, null, false, component);
    }

    public static FragmentDayTableDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDayTableDetailBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        // The cast relies on view being the root of fragment_day_table_detail.
        return (FragmentDayTableDetailBinding) bind(component, view, R.layout.fragment_day_table_detail);
    }
}
