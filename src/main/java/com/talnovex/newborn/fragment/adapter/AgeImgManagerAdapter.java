/*
 * Shows a list of stored images in a RecyclerView, with each row sized so the picture fills the
 * row width at its own aspect ratio. onCreateViewHolder gives every holder the base width and base
 * folder passed to the adapter. bind joins that folder with the item's relative file path, reads
 * the image's pixel size and rotation, and sets the image view's height. It then lets Glide load
 * the file into the view.
 */
package com.talnovex.newborn.fragment.adapter;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.ageimg.AgeImage;
import com.talnovex.newborn.databinding.FragmentAgeImgManagerItemBinding;
import com.talnovex.newborn.utils.ImageUtil;

public class AgeImgManagerAdapter extends ListAdapter<AgeImage, AgeImgManagerAdapter.AgeImgViewHolder> {

    int baseWidth;
    String basePath;

    /**
     * Both diff checks return false, so on each new list DiffUtil treats every old item as removed
     * and every new one as inserted, and all rows are bound again. baseWidth is the row width in
     * pixels that heights are scaled to, and basePath is the folder that item file paths are
     * relative to.
     */
    public AgeImgManagerAdapter(int baseWidth, String basePath) {
        super(new DiffUtil.ItemCallback<AgeImage>() {
            @Override
            public boolean areItemsTheSame(AgeImage oldItem, AgeImage newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(AgeImage oldItem, AgeImage newItem) {
                return false;
            }
        });
        this.baseWidth = baseWidth;
        this.basePath = basePath;
    }

    @NonNull
    @Override
    public AgeImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AgeImgViewHolder(
                FragmentAgeImgManagerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), baseWidth, basePath);
    }

    @Override
    public void onBindViewHolder(@NonNull AgeImgViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public static class AgeImgViewHolder extends RecyclerView.ViewHolder {

        FragmentAgeImgManagerItemBinding binding;
        int baseWidth;
        String basePath;

        public AgeImgViewHolder(@NonNull FragmentAgeImgManagerItemBinding binding, int baseWidth, String basePath) {
            super(binding.getRoot());
            this.binding = binding;
            this.baseWidth = baseWidth;
            this.basePath = basePath;
        }

        public void bind(AgeImage ageImage) {
            binding.setAgeImage(ageImage);
            String path = basePath + "/" + ageImage.getFilePath();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeFile reads only the header into outWidth and
            // outHeight and loads no pixels, so sizing a row stays cheap.
            BitmapFactory.decodeFile(path, options);

            options.inSampleSize = 1;
            options.inJustDecodeBounds = false;

            // Scale the item height to the base width, swapping sides for images turned sideways
            int itemHeight;
            // A quarter turn (90 or 270 degrees) means width and height swap roles; a half turn
            // keeps them.
            int degree = ImageUtil.readPictureDegree(path);
            // Example with a base width of 1080: a 4000 by 3000 picture with no turn gives 3000 /
            // (4000 / 1080) = 810, and turned 90 degrees it gives 4000 / (3000 / 1080) = 1440.
            if (degree % 180 != 0) {
                itemHeight = (int) (options.outWidth / (options.outHeight * 1.0f / baseWidth));
            } else {
                itemHeight = (int) (options.outHeight / (options.outWidth * 1.0f / baseWidth));
            }

            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight
            );
            // The height is fixed before the load starts, so the row already has its final size
            // while the placeholder shows.
            binding.iconImage.setLayoutParams(layoutParams);

            // sizeMultiplier(0.5f) makes Glide load at half the size of the target view.
            Glide.with(itemView)
                    .load(path)
                    .sizeMultiplier(0.5f)
                    .placeholder(R.drawable.img_placeholder)
                    .into(binding.iconImage);
        }
    }
}
