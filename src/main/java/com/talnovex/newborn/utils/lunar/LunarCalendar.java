package com.talnovex.newborn.utils.lunar;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * A solar date (1900-01-31 to 2100) as a date of the Chinese lunar calendar.
 */
public class LunarCalendar {

    /**
     * Lunar 1900-01-01, the first day LunarData covers.
     */
    private static final LocalDate FIRST_DAY = LocalDate.of(1900, 1, 31);

    private int lunarMonth;
    private int dayOfLunarMonth;

    /**
     * month is 0-based, as in java.util.Calendar: (2020, 2, 15) is 15 March 2020.
     */
    public LunarCalendar(int year, int month, int day) {
        int offset = (int) ChronoUnit.DAYS.between(FIRST_DAY, LocalDate.of(year, month + 1, day));
        int lunarYear = LunarData.FIRST_YEAR;
        while (offset >= LunarData.yearDays(lunarYear)) {
            offset -= LunarData.yearDays(lunarYear);
            lunarYear++;
        }
        int leap = LunarData.leapMonth(lunarYear);
        lunarMonth = 1;
        while (true) {
            int days = LunarData.monthDays(lunarYear, lunarMonth);
            if (offset < days) {
                break;
            }
            offset -= days;
            // The leap month follows the ordinary month of the same number, and has its number.
            if (lunarMonth == leap) {
                days = LunarData.leapDays(lunarYear);
                if (offset < days) {
                    break;
                }
                offset -= days;
            }
            lunarMonth++;
        }
        dayOfLunarMonth = offset + 1;
    }

    public int getLunarMonth() {
        return lunarMonth;
    }

    public int getDayOfLunarMonth() {
        return dayOfLunarMonth;
    }
}
