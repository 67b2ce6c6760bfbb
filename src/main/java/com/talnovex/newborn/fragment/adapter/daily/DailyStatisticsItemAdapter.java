/*
 * Displays GatherView entries as detail cells inside a daily card, as the grid
 * DailyStatisticsAdapter builds. The time and capacity sections appear only when their value is
 * above zero.
 */
package com.talnovex.newborn.fragment.adapter.daily;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.dao.gather.GatherView;
import com.talnovex.newborn.databinding.FragmentDailyStatisticsDetailItemBinding;

public class DailyStatisticsItemAdapter extends ListAdapter<GatherView, DailyStatisticsItemAdapter.DailyStatisticsViewHolder> {

    public DailyStatisticsItemAdapter() {
        // Both checks return false, so each submitted list rebinds every cell.
        super(new DiffUtil.ItemCallback<GatherView>() {
            @Override
            public boolean areItemsTheSame(@NonNull GatherView oldItem, @NonNull GatherView newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull GatherView oldItem, @NonNull GatherView newItem) {
                return false;
            }
        });
    }

    @NonNull
    @Override
    public DailyStatisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DailyStatisticsViewHolder(FragmentDailyStatisticsDetailItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DailyStatisticsViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public static class DailyStatisticsViewHolder extends RecyclerView.ViewHolder {

        FragmentDailyStatisticsDetailItemBinding binding;

        public DailyStatisticsViewHolder(FragmentDailyStatisticsDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(GatherView gather) {
            binding.setGatherView(gather);
            // Both sections are hidden first so a recycled cell does not keep sections from its
            // previous entry. For example, time 0 with capacity 5 shows only the capacity section.
            binding.timeLayout.setVisibility(View.GONE);
            binding.capacityLayout.setVisibility(View.GONE);
            if (gather.getTime() > 0) {
                binding.timeLayout.setVisibility(View.VISIBLE);
            }
            if (gather.getCapacity() > 0) {
                binding.capacityLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
