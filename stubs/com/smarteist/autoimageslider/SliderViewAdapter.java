// Stand-in for AutoImageSlider (com.smarteist.autoimageslider): the adapter a SliderView shows one
// item of at a time.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    private SliderView sliderView;

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getCount();

    void setSliderView(SliderView sliderView) {
        this.sliderView = sliderView;
    }

    /**
     * Shows the items anew on the slider this adapter is set on.
     */
    public void notifyDataSetChanged() {
        if (sliderView != null) {
            sliderView.refresh();
        }
    }

    public static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
