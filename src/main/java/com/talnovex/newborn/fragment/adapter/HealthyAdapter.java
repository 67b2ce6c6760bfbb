/*
 * Shows growth records, one row per record, with sections for height, weight, head measurement and
 * a combined section. Each measured section appears only when its value is present. Each section's
 * background is tinted from its standard value through getColor, which maps the value to a color
 * resource and resolves that resource against the row's context.
 */
package com.talnovex.newborn.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.grow.Grow;
import com.talnovex.newborn.databinding.FragmentHealthyItemBinding;

public class HealthyAdapter extends ListAdapter<Grow, HealthyAdapter.HealthyViewHolder> {

    public HealthyAdapter() {
        // Both diff checks return false, so every submitted list rebinds all rows.
        super(new DiffUtil.ItemCallback<Grow>() {
            @Override
            public boolean areItemsTheSame(Grow oldItem, Grow newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(Grow oldItem, Grow newItem) {
                return false;
            }
        });
    }

    @NonNull
    @Override
    public HealthyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HealthyViewHolder(FragmentHealthyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HealthyViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public static class HealthyViewHolder extends RecyclerView.ViewHolder {

        FragmentHealthyItemBinding binding;

        public HealthyViewHolder(@NonNull FragmentHealthyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Grow grow) {
            binding.setGrow(grow);

            // Visibility and background are set in both branches because holders are reused;
            // without the else branches, a recycled row could keep the section or tint of the
            // previous record.
            if (grow.getHeight() != null) {
                binding.heightLinear.setVisibility(View.VISIBLE);
            } else {
                binding.heightLinear.setVisibility(View.GONE);
            }
            Integer standard = grow.getHeightStandard();
            if (standard != null) {
                binding.heightLinear.setBackgroundColor(getColor(standard));
            } else {
                binding.heightLinear.setBackground(null);
            }

            if (grow.getWeight() != null) {
                binding.weightLinear.setVisibility(View.VISIBLE);
            } else {
                binding.weightLinear.setVisibility(View.GONE);
            }
            standard = grow.getWeightStandard();
            if (standard != null) {
                binding.weightLinear.setBackgroundColor(getColor(standard));
            } else {
                binding.weightLinear.setBackground(null);
            }

            // Unlike height and weight, the head standard is read before the visibility check, but
            // the result is the same: visibility follows getHead() and the tint follows
            // getHeadStandard().
            standard = grow.getHeadStandard();
            if (grow.getHead() != null) {
                binding.headLinear.setVisibility(View.VISIBLE);
            } else {
                binding.headLinear.setVisibility(View.GONE);
            }
            if (standard != null) {
                binding.headLinear.setBackgroundColor(getColor(standard));
            } else {
                binding.headLinear.setBackground(null);
            }

            // The combined section has no value of its own to test, so both its visibility and its
            // tint follow getStandard(), and null hides it.
            standard = grow.getStandard();
            if (standard != null) {
                binding.hAWLinear.setVisibility(View.VISIBLE);
                binding.hAWLinear.setBackgroundColor(getColor(standard));
            } else {
                binding.hAWLinear.setVisibility(View.GONE);
            }
        }

        /**
         * Example: -2 and -1 give the thin color, 0 gives the standard color, and 1 gives the
         * higher color. The parameter is reused to hold the resource id, and the context's
         * getColor turns that id into the color int that setBackgroundColor needs.
         */
        private int getColor(@NonNull int i) {
            switch (i) {
                case -2:
                case -1:
                    i = R.color.thin;
                    break;
                case 0:
                    i = R.color.standard;
                    break;
                case 1:
                    i = R.color.higher;
                    break;
                // Any value other than -2, -1, 0 or 1 gets the higher color.
                default:
                    i = R.color.higher;
                    break;
            }
            return itemView.getContext().getColor(i);
        }
    }
}
