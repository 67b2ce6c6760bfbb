/*
 * Binds a list of ButtonInfo items to inflated row layouts in a RecyclerView, loading each row's
 * icon with Glide. The icon text is used only when it starts with "R.drawable". In that case the
 * part after the last dot is looked up as a drawable name in the app's own package, and the
 * resulting id is loaded with a placeholder.
 */
package com.talnovex.newborn.fragment.adapter.button;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.button.ButtonInfo;
import com.talnovex.newborn.databinding.FragmentButtonManagerItemBinding;

/**
 * 按钮管理适配器
 */
public class ButtonManagerAdapter extends ListAdapter<ButtonInfo, ButtonManagerAdapter.ButtonInfoViewHolder> {

    /**
     * Both diff checks return false, so DiffUtil treats every item in a newly submitted list as
     * removed and reinserted, and each submitList rebinds every row instead of animating moves or
     * changes.
     */
    public ButtonManagerAdapter() {
        super(new DiffUtil.ItemCallback<ButtonInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull ButtonInfo oldItem, @NonNull ButtonInfo newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull ButtonInfo oldItem, @NonNull ButtonInfo newItem) {
                return false;
            }
        });
    }

    @NonNull
    @Override
    public ButtonInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ButtonInfoViewHolder(FragmentButtonManagerItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ButtonInfoViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public static class ButtonInfoViewHolder extends RecyclerView.ViewHolder {

        ButtonInfo buttonInfo;
        FragmentButtonManagerItemBinding binding;

        public ButtonInfoViewHolder(FragmentButtonManagerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ButtonInfo buttonInfo) {
            this.buttonInfo = buttonInfo;
            binding.setButtonInfo(buttonInfo);
            // A recycled row shows no earlier row's icon, nor one still loading for it.
            Glide.with(itemView).clear(binding.iconImage);
            // Clearing first means a row whose icon is null or lacks the prefix ends up with no
            // image at all.
            binding.iconImage.setImageDrawable(null);
            if (null != buttonInfo.getIcon()) {
                Integer iconId = getResources(buttonInfo.getIcon());
                // iconId is null only when the icon text lacks the "R.drawable" prefix.
                if (null != iconId) {
                    Glide.with(itemView)
                            .load(iconId)
                            .placeholder(R.drawable.img_placeholder)
                            .into(binding.iconImage);
                }
            }
        }

        private Integer getResources(String drawable) {
            if (drawable.startsWith("R.drawable")) {
                // For example "R.drawable.ic_home" gives the name "ic_home".
                String resourceName = drawable.substring(drawable.lastIndexOf(".") + 1);
                return itemView.getContext().getResources().getIdentifier(resourceName
                        , "drawable"
                        , itemView.getContext().getPackageName());
            }
            return null;
        }
    }
}
