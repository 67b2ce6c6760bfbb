// Stand-in for AutoImageSlider (com.smarteist.autoimageslider): holds the click listener type the
// app's slider adapter reports item taps to.
package com.smarteist.autoimageslider.IndicatorView.draw.controller;

public class DrawController {

    public interface ClickListener {

        void onIndicatorClicked(int position);
    }
}
