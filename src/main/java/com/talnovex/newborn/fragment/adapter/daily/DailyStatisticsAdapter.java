/*
 * Shows one card per DailyStatisticsModel. Each card holds a horizontal two-row grid of GatherView
 * entries, an optional second list, and an auto-cycling image slider of photos read from a folder
 * named by uniqueCode and the model's age. Each holder creates its nested adapters and slider
 * once, then bind swaps their contents for each model. Click handlers read the model from the
 * binding when clicked, so a recycled holder reports the age and date of the card it currently
 * shows.
 */
package com.talnovex.newborn.fragment.adapter.daily;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.databinding.FragmentDailyStatisticsItemBinding;
import com.talnovex.newborn.fragment.adapter.slider.SliderAdapter;
import com.talnovex.newborn.fragment.adapter.slider.SliderItem;
import com.talnovex.newborn.fragment.model.DailyStatisticsModel;
import com.talnovex.newborn.manager.FileStorageManager;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DailyStatisticsAdapter extends ListAdapter<DailyStatisticsModel, DailyStatisticsAdapter.DailyStatisticsViewHolder> {

    /**
     * Shared by every holder and called without a null check, so it must be non-null once rows can
     * be clicked.
     */
    DailyAdapterListener listener;
    /**
     * Fixed at construction and copied into each holder, where it forms part of the photo folder
     * path.
     */
    private String uniqueCode;

    public DailyStatisticsAdapter(
            DailyAdapterListener listener,
            String uniqueCode) {
        // Both checks return false, so every submitted list rebinds all cards.
        super(new DiffUtil.ItemCallback<DailyStatisticsModel>() {

            @Override
            public boolean areItemsTheSame(@NonNull DailyStatisticsModel oldItem, @NonNull DailyStatisticsModel newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull DailyStatisticsModel oldItem, @NonNull DailyStatisticsModel newItem) {
                return false;
            }
        });
        this.listener = listener;
        this.uniqueCode = uniqueCode;
    }

    @NonNull
    @Override
    public DailyStatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DailyStatisticsViewHolder(FragmentDailyStatisticsItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false), listener, uniqueCode);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyStatisticsViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public static class DailyStatisticsViewHolder extends RecyclerView.ViewHolder {

        private String uniqueCode;
        private FragmentDailyStatisticsItemBinding binding;
        private DailyStatisticsItemAdapter itemAdapter;
        private DailyStatisticsOtherItemAdapter otherItemAdapter;
        SliderAdapter adapter;

        public DailyStatisticsViewHolder(FragmentDailyStatisticsItemBinding binding, DailyAdapterListener listener, String uniqueCode) {
            super(binding.getRoot());
            this.binding = binding;
            this.uniqueCode = uniqueCode;

            binding.imgUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is read when the click happens, not when the holder is created, so
                    // the age matches the current bind.
                    listener.onPhotoClicked(binding.getGather().getAge());
                }
            });

            binding.moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the slider view along with the card's creation date and age.
                    listener.onMoreClicked(binding.imageSlider, binding.getGather().getCreateDate(), binding.getGather().getAge());
                }
            });

            RecyclerView statisticsItemRv = binding.statisticsItemRv;
            // Two spans with horizontal orientation lay the entries out in two rows, filled column
            // by column.
            GridLayoutManager layoutManager = new GridLayoutManager(binding.getRoot().getContext(), 2);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            statisticsItemRv.setLayoutManager(layoutManager);
            itemAdapter = new DailyStatisticsItemAdapter();
            statisticsItemRv.setAdapter(itemAdapter);

            RecyclerView statisticsOtherItemRv = binding.statisticsOtherItemRv;
            otherItemAdapter = new DailyStatisticsOtherItemAdapter();
            statisticsOtherItemRv.setAdapter(otherItemAdapter);

            SliderView sliderView = binding.imageSlider;
            // The indicator click callback does nothing.
            adapter = new SliderAdapter(binding.getRoot().getContext(), new DrawController.ClickListener() {
                @Override
                public void onIndicatorClicked(int position) {

                }
            });
            sliderView.setSliderAdapter(adapter);
            sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
            sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
            sliderView.setIndicatorSelectedColor(Color.WHITE);
            sliderView.setIndicatorUnselectedColor(Color.GRAY);
            sliderView.setScrollTimeInSec(3);
            sliderView.setAutoCycle(true);
            // Cycling starts when the holder is created, before bind has supplied any slides, and
            // moves every 3 seconds back and forth.
            sliderView.startAutoCycle();
        }


        public void bind(DailyStatisticsModel gather) {
            // The model is set before the lists so the click handlers and layout bindings see the
            // same item.
            binding.setGather(gather);
            itemAdapter.submitList(gather.getList());

            // A null or empty second list hides its section without clearing the previous list
            // from otherItemAdapter.
            if (null == gather.getOtherList() || gather.getOtherList().size() <= 0) {
                binding.otherItemLayout.setVisibility(View.GONE);
            } else {
                binding.otherItemLayout.setVisibility(View.VISIBLE);
                otherItemAdapter.submitList(gather.getOtherList());
            }

            // For example, uniqueCode "abc" and age 3 give the relative path "avatar/abc/3".
            File file = FileStorageManager.getDataFile(itemView.getContext(), "avatar/" + this.uniqueCode + "/" + gather.getAge());
            if (null != file && file.exists()) {
                File[] files = file.listFiles();
                List<SliderItem> sliderItemList = new ArrayList<>();
                // Each entry in the folder becomes one slide holding its file path, in the order
                // listFiles returns.
                for (File subFile : files) {
                    SliderItem sliderItem = new SliderItem();
                    sliderItem.setImageUrl(subFile.getPath());
                    sliderItemList.add(sliderItem);
                }
                adapter.renewItems(sliderItemList);
            } else {
                // Emptying the slider stops a recycled card from showing photos from a different
                // day.
                adapter.renewItems(new ArrayList<>());
            }
        }
    }

    public interface DailyAdapterListener {
        void onMoreClicked(View view, Long date, int age);
        void onPhotoClicked(int age);
    }
}
