// Stand-in for AutoImageSlider (com.smarteist.autoimageslider): how a page gives way to the next;
// the plain slider just swaps them.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
