/*
 * Shows a list of SliderItem entries as pages of an auto image slider. Each page loads its image
 * through Glide and shows a white caption on a shadow frame when the item has a description.
 * renewItems, addItem and deleteItem each call notifyDataSetChanged, so the slider reads getCount
 * again and rebinds its pages. A tap on a page passes that page's position to the
 * DrawController.ClickListener given to the constructor. The crop flag set at construction decides
 * whether images are center-cropped.
 */
package com.talnovex.newborn.fragment.adapter.slider;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.talnovex.newborn.R;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends
        SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    private List<SliderItem> mSliderItems = new ArrayList<>();
    private Context context;
    private DrawController.ClickListener clickListener;

    /**
     * Starts as true, so the two-argument constructor always center-crops; only the three-argument
     * constructor can turn cropping off.
     */
    boolean isCrop = true;

    public SliderAdapter(Context context, DrawController.ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public SliderAdapter(Context context, DrawController.ClickListener clickListener, boolean isCrop ) {
        this.context = context;
        this.clickListener = clickListener;
        this.isCrop = isCrop;
    }

    public void renewItems(List<SliderItem> sliderItems) {
        // The caller's list object is kept as is, so addItem and deleteItem later change that same
        // list, and it must allow add and remove.
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // An index outside 0 to size minus 1 makes List.remove throw IndexOutOfBoundsException
        // before any refresh happens.
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(SliderItem sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // With a null root, the layout_ attributes on the root of the item layout are not turned
        // into LayoutParams at inflation.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        SliderItem sliderItem = mSliderItems.get(position);

        // Only a null description hides the shadow container; an empty string still shows the
        // container with blank text.
        if (sliderItem.getDescription() != null){
            viewHolder.flShadowContainer.setVisibility(View.VISIBLE);
            viewHolder.textViewDescription.setText(sliderItem.getDescription());
            viewHolder.textViewDescription.setTextSize(16);
            viewHolder.textViewDescription.setTextColor(Color.WHITE);
        }else{
            viewHolder.flShadowContainer.setVisibility(View.GONE);
        }

        // sizeMultiplier(0.8f) loads the image at 80 percent of the target size, so a 1000 px wide
        // view gets an 800 px image. CenterCrop is added only when isCrop is set, and the
        // placeholder is shown in both cases until the load finishes.
        RequestBuilder requestBuilder = Glide.with(viewHolder.itemView)
                .load(sliderItem.getImageUrl())
                .sizeMultiplier(0.8f);

        ((RequestBuilder) (isCrop ? requestBuilder.transform(new CenterCrop()) : requestBuilder ).placeholder(R.drawable.img_placeholder))
                .into(viewHolder.imageViewBackground);

        // The listener is set again on every bind, so it always reports the position this view was
        // last bound to.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onIndicatorClicked(position);
            }
        });

    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }

    /**
     * Looks up the page's views once, when the page is inflated, so onBindViewHolder can use the
     * stored fields.
     */
    public static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;
        ImageView imageGifContainer;
        TextView textViewDescription;
        FrameLayout flShadowContainer;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            flShadowContainer = itemView.findViewById(R.id.fl_shadow_container);
            this.itemView = itemView;
        }
    }
}
