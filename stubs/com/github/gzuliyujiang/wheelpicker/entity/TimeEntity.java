// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): a time of day.
package com.github.gzuliyujiang.wheelpicker.entity;

public class TimeEntity {

    private int hour;
    private int minute;
    private int second;

    public static TimeEntity target(int hour, int minute, int second) {
        TimeEntity entity = new TimeEntity();
        entity.hour = hour;
        entity.minute = minute;
        entity.second = second;
        return entity;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
