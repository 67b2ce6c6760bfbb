/*
 * Tells RecyclerView's DiffUtil how to compare PhysiologyView rows. The same id means the same
 * item, and equal hash codes mean that its content is unchanged.
 */
package com.talnovex.newborn.dao.physiology;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public class PhysiologyDiffCallback extends DiffUtil.ItemCallback<PhysiologyView> {
    @Override
    public boolean areItemsTheSame(@NonNull PhysiologyView oldItem, @NonNull PhysiologyView newItem) {
        return oldItem.getId().equals(newItem.getId());
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull PhysiologyView oldItem, @NonNull PhysiologyView newItem) {
        return oldItem.hashCode() == newItem.hashCode();
    }
}
