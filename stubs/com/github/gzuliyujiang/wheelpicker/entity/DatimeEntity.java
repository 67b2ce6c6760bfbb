// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): a date and a time.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.time.LocalDateTime;

public class DatimeEntity {

    private DateEntity date;
    private TimeEntity time;

    public static DatimeEntity now() {
        return of(LocalDateTime.now());
    }

    /**
     * Now moved by days (negative: into the past).
     */
    public static DatimeEntity dayOnFuture(int days) {
        return of(LocalDateTime.now().plusDays(days));
    }

    private static DatimeEntity of(LocalDateTime dateTime) {
        DatimeEntity entity = new DatimeEntity();
        entity.setDate(DateEntity.target(dateTime.getYear(), dateTime.getMonthValue(), dateTime.getDayOfMonth()));
        entity.setTime(TimeEntity.target(dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond()));
        return entity;
    }

    public LocalDateTime toLocalDateTime() {
        return LocalDateTime.of(date.getYear(), date.getMonth(), date.getDay(),
                time.getHour(), time.getMinute(), time.getSecond());
    }

    public void setDate(DateEntity date) {
        this.date = date;
    }

    public void setTime(TimeEntity time) {
        this.time = time;
    }
}
