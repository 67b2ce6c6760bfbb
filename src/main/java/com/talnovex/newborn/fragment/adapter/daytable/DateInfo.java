package com.talnovex.newborn.fragment.adapter.daytable;

/**
 * One column head of the day table: the date ("MM-dd") and its weekday.
 */
public class DateInfo {

    private String date;
    private String week;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
