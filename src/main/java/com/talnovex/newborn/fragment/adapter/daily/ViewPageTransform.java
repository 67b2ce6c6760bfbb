/*
 * Shifts and scales ViewPager2 pages so neighbouring pages sit slightly smaller beside the current
 * one. Position 0 is the centred page, and -1 and 1 are one page to either side.
 */
package com.talnovex.newborn.fragment.adapter.daily;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPageTransform implements ViewPager2.PageTransformer {

    ViewPager2 viewPager2;
    float defaultF = 0.9F;
    float defaultTrans = 3.6F;

    public ViewPageTransform(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages are offset 40 px per page of position, mirrored under right-to-left layout, and
        // along Y in vertical mode.
        Float _position = 40 * position;
        if (viewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {

            if (isRtl()) {
                page.setTranslationX(-_position);
            } else {
                page.setTranslationX(_position);
            }
        } else {
            page.setTranslationY(_position);
        }
        // Pages a full step or more away keep a fixed 0.9 scale and a 3.6 px X shift, replacing
        // the X offset set above.
        if (position <= -1.f) {
            //左侧item的位置
            page.setScaleX(defaultF);
            page.setScaleY(defaultF);
            page.setTranslationX(defaultTrans);
        } else if (position <= 0) {
            //左侧item滑动中的变化
            float _scale = (position / 10) + 1;
            float _transX = (0 - position) * defaultF;
            page.setScaleX(_scale);
            page.setScaleY(_scale);
            page.setTranslationX(_transX);
        } else if (position <= 1) {
            //右侧item滑动中的变化
            float _scale = (1 - position / 10);
            float _transX = (0 - position) * defaultF;
            page.setScaleX(_scale);
            page.setScaleY(_scale);
            page.setTranslationX(_transX);
        } else {
            //右侧item的位置
            page.setScaleX(defaultF);
            page.setScaleY(defaultF);
            page.setTranslationX(defaultTrans);
        }
    }

    private boolean isRtl() {
        return View.LAYOUT_DIRECTION_RTL == viewPager2.getLayoutDirection();
    }
}
