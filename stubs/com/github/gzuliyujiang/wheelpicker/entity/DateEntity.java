// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): a date (month 1 to
// 12).
package com.github.gzuliyujiang.wheelpicker.entity;

public class DateEntity {

    private int year;
    private int month;
    private int day;

    public static DateEntity target(int year, int month, int day) {
        DateEntity entity = new DateEntity();
        entity.year = year;
        entity.month = month;
        entity.day = day;
        return entity;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
