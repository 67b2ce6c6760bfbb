// Stand-in for AutoImageSlider (com.smarteist.autoimageslider): how the page indicator moves; the
// plain slider's dots do not animate.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
