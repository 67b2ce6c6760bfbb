package com.talnovex.newborn.fragment.adapter.slider;

/**
 * One page of the image slider: the image to load and an optional caption (null hides it).
 */
public class SliderItem {

    private String description;
    private String imageUrl;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
