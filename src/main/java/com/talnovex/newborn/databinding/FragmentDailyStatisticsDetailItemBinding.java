/*
 * Declares the binding for the daily statistics detail item layout. It exposes three layout views
 * as final fields, holds the bindable GatherView that feeds the row, and supplies static
 * factories. Callers get an instance from an inflate or bind factory and then pass a GatherView to
 * setGatherView, which a subclass implements to schedule the views for refresh. Every factory
 * resolves to the same layout resource, so the object returned is whatever binding the data
 * binding library maps to that resource.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.gather.GatherView;

public abstract class FragmentDailyStatisticsDetailItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout capacityLayout;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout timeLayout;

    /**
     * Current row data; null until setGatherView runs, and returned unchanged by getGatherView.
     */
    @Bindable
    protected GatherView mGatherView;

    /**
     * The view arguments arrive already resolved from the inflated hierarchy; the local field
     * count goes to the base class unchanged.
     */
    protected FragmentDailyStatisticsDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       LinearLayout capacityLayout, ConstraintLayout container, LinearLayout timeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.capacityLayout = capacityLayout;
        this.container = container;
        this.timeLayout = timeLayout;
    }

    /**
     * Implementations must store the value in mGatherView and request a rebind, since
     * getGatherView only returns that field.
     */
    public abstract void setGatherView(@Nullable GatherView gatherView);

    @Nullable
    public GatherView getGatherView() {
        return mGatherView;
    }

    /**
     * Uses the default binding component; with attachToRoot false the parent only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentDailyStatisticsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDailyStatisticsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument relies on this layout resource always producing this binding class.
        return ViewDataBinding.<FragmentDailyStatisticsDetailItemBinding>inflateInternal(inflater, R.layout.fragment_daily_statistics_detail_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root view
     * itself.
     */
    @NonNull
    public static FragmentDailyStatisticsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDailyStatisticsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        return ViewDataBinding.<FragmentDailyStatisticsDetailItemBinding>inflateInternal(inflater, R.layout.fragment_daily_statistics_detail_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default binding component.
     */
    @NonNull
    public static FragmentDailyStatisticsDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDailyStatisticsDetailItemBinding bind(@NonNull View view,
                                                                @Nullable Object component) {
        return (FragmentDailyStatisticsDetailItemBinding) ViewDataBinding.bind(component, view, R.layout.fragment_daily_statistics_detail_item);
    }
}
