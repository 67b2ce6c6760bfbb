/*
 * Declares the binding for the detail other item layout, a simpler row that exposes only its root
 * ConstraintLayout and holds one bindable GatherView. Instances come from the inflate and bind
 * factories, which all use the same layout resource, and a subclass applies the GatherView through
 * setGatherView. The field and getter use the same gatherView name as the detail item binding.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.gather.GatherView;

public abstract class FragmentDailyStatisticsDetailOtherItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    /**
     * Row data that the subclass reads while rebinding; null until it is set.
     */
    @Bindable
    protected GatherView mGatherView;

    protected FragmentDailyStatisticsDetailOtherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                            ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Implementations store the value in mGatherView so that getGatherView and the rebinding both
     * see it.
     */
    public abstract void setGatherView(@Nullable GatherView gatherView);

    @Nullable
    public GatherView getGatherView() {
        return mGatherView;
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    @NonNull
    public static FragmentDailyStatisticsDetailOtherItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDailyStatisticsDetailOtherItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument relies on this layout resource always producing this binding class.
        return ViewDataBinding.<FragmentDailyStatisticsDetailOtherItemBinding>inflateInternal(inflater, R.layout.fragment_daily_statistics_detail_other_item, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no container supplies layout parameters and the caller
     * attaches the root.
     */
    @NonNull
    public static FragmentDailyStatisticsDetailOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDailyStatisticsDetailOtherItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable Object component) {
        return ViewDataBinding.<FragmentDailyStatisticsDetailOtherItemBinding>inflateInternal(inflater, R.layout.fragment_daily_statistics_detail_other_item, null, false, component);
    }

    /**
     * For a view already inflated from this layout; uses the default binding component.
     */
    @NonNull
    public static FragmentDailyStatisticsDetailOtherItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the library result to this type and passes the component argument through unchanged.
     */
    @Deprecated
    public static FragmentDailyStatisticsDetailOtherItemBinding bind(@NonNull View view,
                                                                     @Nullable Object component) {
        return (FragmentDailyStatisticsDetailOtherItemBinding) ViewDataBinding.bind(component, view, R.layout.fragment_daily_statistics_detail_other_item);
    }
}
