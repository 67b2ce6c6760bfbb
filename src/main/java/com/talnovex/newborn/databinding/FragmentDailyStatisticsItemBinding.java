/*
 * Declares the binding for one daily statistics list entry and holds a bindable
 * DailyStatisticsModel. It exposes ten views as public final fields, among them a card, an image
 * slider, two RecyclerViews, an extra-item layout and several text views. Callers create it
 * through the inflate or bind factories, which all point at the same layout resource, and pass the
 * model through setGather. The subclass fills only the age and creation date text from the model;
 * the binding itself gives the other views no data.
 */
package com.talnovex.newborn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.R;
import com.talnovex.newborn.fragment.model.DailyStatisticsModel;
import com.google.android.material.card.MaterialCardView;
import com.smarteist.autoimageslider.SliderView;

public abstract class FragmentDailyStatisticsItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView age;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView createDate;

    @NonNull
    public final SliderView imageSlider;

    @NonNull
    public final TextView imgUpdate;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final LinearLayout otherItemLayout;

    /**
     * The binding sets no adapter on either RecyclerView, so their rows come from code outside it.
     */
    @NonNull
    public final RecyclerView statisticsItemRv;

    @NonNull
    public final RecyclerView statisticsOtherItemRv;

    /**
     * Model for the entry; null until setGather runs, and a null model leaves the age formatted
     * with 0.
     */
    @Bindable
    protected DailyStatisticsModel mGather;

    /**
     * Parameters come in name order, while the subclass takes each from its own slot in the
     * bindings array, so the two orders differ.
     */
    protected FragmentDailyStatisticsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 TextView age, MaterialCardView card, ConstraintLayout container,
                                                 TextView createDate, SliderView imageSlider, TextView imgUpdate,
                                                 TextView moreText, LinearLayout otherItemLayout, RecyclerView statisticsItemRv,
                                                 RecyclerView statisticsOtherItemRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.age = age;
        this.card = card;
        this.container = container;
        this.createDate = createDate;
        this.imageSlider = imageSlider;
        this.imgUpdate = imgUpdate;
        this.moreText = moreText;
        this.otherItemLayout = otherItemLayout;
        this.statisticsItemRv = statisticsItemRv;
        this.statisticsOtherItemRv = statisticsOtherItemRv;
    }

    /**
     * Implementations store the model in mGather and request a rebind so the age and date text
     * follow it.
     */
    public abstract void setGather(@Nullable DailyStatisticsModel gather);

    @Nullable
    public DailyStatisticsModel getGather() {
        return mGather;
    }

    /**
     * Delegates with the default binding component; giving the parent lets inflation use its
     * layout parameters even when attachToRoot is false.
     */
    @NonNull
    public static FragmentDailyStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDailyStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument relies on this layout resource always producing this binding class.
        return ViewDataBinding.<FragmentDailyStatisticsItemBinding>inflateInternal(inflater, R.layout.fragment_daily_statistics_item, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root is neither attached nor sized by a container's layout
     * parameters.
     */
    @NonNull
    public static FragmentDailyStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDailyStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        return ViewDataBinding.<FragmentDailyStatisticsItemBinding>inflateInternal(inflater, R.layout.fragment_daily_statistics_item, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static FragmentDailyStatisticsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDailyStatisticsItemBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        return (FragmentDailyStatisticsItemBinding) ViewDataBinding.bind(component, view, R.layout.fragment_daily_statistics_item);
    }
}
