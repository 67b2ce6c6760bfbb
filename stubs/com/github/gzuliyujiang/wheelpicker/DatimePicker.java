// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): a plain dialog
// holding a DatimeWheelLayout; OK reports the picked date-time.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ScrollView;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

import java.time.LocalDateTime;

public class DatimePicker extends AlertDialog {

    private final DatimeWheelLayout wheelLayout;
    private OnDatimePickedListener onDatimePickedListener;

    public DatimePicker(Activity activity) {
        super(activity);
        wheelLayout = new DatimeWheelLayout(activity);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(wheelLayout);
        setView(scrollView);
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LocalDateTime value = wheelLayout.getSelectedValue();
                // Unlike the library, which skips the call when no listener is set, this throws
                // NullPointerException then; second is always 0, as the layout's value has no
                // seconds.
                onDatimePickedListener.onDatimePicked(value.getYear(), value.getMonthValue(), value.getDayOfMonth(),
                        value.getHour(), value.getMinute(), value.getSecond());
            }
        });
    }

    public DatimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatimePickedListener(OnDatimePickedListener onDatimePickedListener) {
        this.onDatimePickedListener = onDatimePickedListener;
    }
}
