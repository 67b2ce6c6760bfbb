/*
 * Shows physiology entries, with each row bound to one PhysiologyView item through data binding
 * and no other logic.
 */
package com.talnovex.newborn.fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.dao.physiology.PhysiologyDiffCallback;
import com.talnovex.newborn.dao.physiology.PhysiologyView;
import com.talnovex.newborn.databinding.FragmentPhysiologyItemBinding;

public class PhysiologyAdapter extends ListAdapter<PhysiologyView, PhysiologyAdapter.PhysiologyViewHolder> {

    public PhysiologyAdapter() {
        // ListAdapter compares old and new lists with PhysiologyDiffCallback, so which rows are
        // moved, changed or bound again depends on the checks in that callback.
        super(new PhysiologyDiffCallback());
    }

    @NonNull
    @Override
    public PhysiologyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhysiologyViewHolder(FragmentPhysiologyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhysiologyViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public static class PhysiologyViewHolder extends RecyclerView.ViewHolder {

        FragmentPhysiologyItemBinding binding;

        public PhysiologyViewHolder(@NonNull FragmentPhysiologyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PhysiologyView physiology) {
            // All display work is done by the layout's binding expressions; the holder only sets
            // the item each time the row is bound.
            binding.setPhysiology(physiology);
        }
    }
}
