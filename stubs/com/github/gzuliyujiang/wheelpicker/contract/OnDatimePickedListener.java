// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): told the picked
// date-time when the picker's OK button is pressed.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimePickedListener {

    /**
     * month is 1 to 12.
     */
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
