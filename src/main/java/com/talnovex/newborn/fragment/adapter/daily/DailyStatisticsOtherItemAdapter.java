/*
 * Displays the secondary GatherView entries of a daily card, binding each entry straight into its
 * layout with no per-item logic.
 */
package com.talnovex.newborn.fragment.adapter.daily;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.dao.gather.GatherView;
import com.talnovex.newborn.databinding.FragmentDailyStatisticsDetailOtherItemBinding;

public class DailyStatisticsOtherItemAdapter extends ListAdapter<GatherView, DailyStatisticsOtherItemAdapter.DailyStatisticsViewHolder> {

    public DailyStatisticsOtherItemAdapter() {
        // Both diff checks return false, so DiffUtil treats every entry as new and each submitList
        // redraws every cell.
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
        return new DailyStatisticsViewHolder(FragmentDailyStatisticsDetailOtherItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DailyStatisticsViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public static class DailyStatisticsViewHolder extends RecyclerView.ViewHolder {

        FragmentDailyStatisticsDetailOtherItemBinding binding;

        public DailyStatisticsViewHolder(FragmentDailyStatisticsDetailOtherItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(GatherView gather) {
            // All display work is left to the layout's data binding expressions.
            binding.setGatherView(gather);
        }
    }
}
