// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): the platform date
// and time pickers, one above the other, held to a range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;

import java.time.LocalDateTime;
import java.time.ZoneId;

public class DatimeWheelLayout extends LinearLayout {

    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private LocalDateTime start = LocalDateTime.MIN;
    private LocalDateTime end = LocalDateTime.MAX;

    public DatimeWheelLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // the spinner form, so that the time picker fits below it
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        timePicker = new TimePicker(context);
        addView(datePicker);
        addView(timePicker);
    }

    /**
     * The date picker always shows year, month and day.
     */
    public void setDateMode(int dateMode) {
    }

    /**
     * Modes 0 and 1 are 24-hour clocks, 2 and 3 12-hour ones; the time picker shows no seconds.
     */
    public void setTimeMode(int timeMode) {
        timePicker.setIs24HourView(timeMode < 2);
    }

    public void setRange(DatimeEntity startValue, DatimeEntity endValue) {
        start = startValue.toLocalDateTime();
        end = endValue.toLocalDateTime();
        datePicker.setMinDate(start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        datePicker.setMaxDate(end.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    public void setDefaultValue(DatimeEntity value) {
        LocalDateTime dateTime = value.toLocalDateTime();
        datePicker.updateDate(dateTime.getYear(), dateTime.getMonthValue() - 1, dateTime.getDayOfMonth());
        timePicker.setHour(dateTime.getHour());
        timePicker.setMinute(dateTime.getMinute());
    }

    /**
     * The pickers name their own fields.
     */
    public void setDateLabel(String year, String month, String day) {
    }

    public void setTimeLabel(String hour, String minute, String second) {
    }

    /**
     * The date and time the pickers show, moved into the range.
     */
    public LocalDateTime getSelectedValue() {
        LocalDateTime value = LocalDateTime.of(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute());
        if (value.isBefore(start)) {
            return start;
        }
        return value.isAfter(end) ? end : value;
    }
}
