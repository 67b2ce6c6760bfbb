/*
 * Shows action buttons, each a card with an optional icon and optional duration and capacity
 * sections. The adapter passes one listener and one unique code to every holder. Each holder
 * stores the last bound record in a field, so the click handlers set once in its constructor
 * report whichever record the card currently shows. bind first resets the reused views, then turns
 * on only what the record asks for.
 */
package com.talnovex.newborn.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.button.ButtonInfo;
import com.talnovex.newborn.dao.button.ButtonInfoEnum;
import com.talnovex.newborn.databinding.ButtonLayoutBinding;
import com.talnovex.newborn.utils.UrlManager;

public class ButtonInfoAdapter extends ListAdapter<ButtonInfo, ButtonInfoAdapter.ButtonInfoViewHolder> {

    ButtonAdapterListener buttonAdapterListener;
    String uniqueCode;

    /**
     * Both diff checks return false, so each submitted list rebinds every row. uniqueCode is not
     * read here; it is handed back unchanged with every click and long click.
     */
    public ButtonInfoAdapter(ButtonAdapterListener buttonAdapterListener, String uniqueCode) {
        super(new DiffUtil.ItemCallback<ButtonInfo>() {
            @Override
            public boolean areItemsTheSame(ButtonInfo oldItem, ButtonInfo newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(ButtonInfo oldItem, ButtonInfo newItem) {
                return false;
            }
        });
        this.buttonAdapterListener = buttonAdapterListener;
        this.uniqueCode = uniqueCode;
    }

    @NonNull
    @Override
    public ButtonInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ButtonInfoViewHolder(ButtonLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), buttonAdapterListener, uniqueCode);
    }

    @Override
    public void onBindViewHolder(@NonNull ButtonInfoViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public static class ButtonInfoViewHolder extends RecyclerView.ViewHolder {

        /**
         * bind sets this on every call and the handlers read it at click time, so a recycled card
         * reports the record it now displays.
         */
        ButtonInfo buttonInfo;
        ButtonLayoutBinding binding;

        public ButtonInfoViewHolder(@NonNull ButtonLayoutBinding binding, ButtonAdapterListener buttonAdapterListener, String uniqueCode) {
            super(binding.getRoot());
            this.binding = binding;

            binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttonAdapterListener.onClicked(binding, buttonInfo, uniqueCode);
                }
            });

            binding.card.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The listener's return value decides whether the long press is consumed; true
                    // stops Android from also firing a normal click.
                    return buttonAdapterListener.onLongClick(view, buttonInfo, uniqueCode);
                }
            });
        }

        public void bind(ButtonInfo record) {
            buttonInfo = record;

            // Both optional sections are hidden at the start of every bind, so a recycled card
            // keeps no section that was turned on for an earlier record.
            binding.durationTimeLayout.setVisibility(View.GONE);
            binding.capacityLayout.setVisibility(View.GONE);

            binding.setButtonInfo(record);

            // Likewise no icon of the previous record, or one still loading for it, stays shown.
            Glide.with(itemView).clear(binding.iconImage);
            // Clearing the drawable leaves the view empty when the record has no icon or its icon
            // name resolves to no id.
            binding.iconImage.setImageDrawable(null);
            if (record.getIcon() != null) {
                // The icon name is looked up through UrlManager; a null id skips the load and the
                // view stays empty.
                Integer iconId = UrlManager.getResources(itemView.getContext(), record.getIcon());
                if (iconId != null) {
                    Glide.with(itemView)
                            .load(iconId)
                            .placeholder(R.drawable.img_placeholder)
                            .into(binding.iconImage);
                }
            }

            // Each section is tested with its own ButtonInfoEnum value, so a record can show both
            // sections, one, or neither.
            if (record.check(ButtonInfoEnum.TIME.getValue())) {
                binding.durationTimeLayout.setVisibility(View.VISIBLE);
            }
            if (record.check(ButtonInfoEnum.CAPACTITY.getValue())) {
                binding.capacityLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Callbacks to the owner of the list; both receive the tapped record and the adapter's unique
     * code.
     */
    public interface ButtonAdapterListener {

        void onClicked(ButtonLayoutBinding binding, ButtonInfo buttonInfo, String uniqueCode);

        boolean onLongClick(View view, ButtonInfo buttonInfo, String uniqueCode);
    }
}
