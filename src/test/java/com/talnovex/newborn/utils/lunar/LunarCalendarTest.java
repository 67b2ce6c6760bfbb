package com.talnovex.newborn.utils.lunar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LunarCalendarTest {

    /**
     * month0 is 0-based, as HealthyDetailFragment passes it.
     */
    private static void assertLunar(int year, int month0, int day, int lunarMonth, int lunarDay) {
        LunarCalendar calendar = new LunarCalendar(year, month0, day);
        assertEquals(lunarMonth, calendar.getLunarMonth());
        assertEquals(lunarDay, calendar.getDayOfLunarMonth());
    }

    @Test
    public void solarDatesGiveTheirLunarMonthAndDay() {
        assertLunar(1900, 0, 31, 1, 1);  // the table's first day
        assertLunar(2024, 1, 10, 1, 1);  // Spring Festival 2024
        assertLunar(2024, 1, 9, 12, 30); // its eve, the end of a 30-day month
        assertLunar(2023, 8, 29, 8, 15); // Mid-Autumn 2023
        assertLunar(2020, 4, 23, 4, 1);  // the leap fourth month of 2020 keeps its number
        assertLunar(2020, 5, 21, 5, 1);  // and the fifth follows it
    }

    @Test
    public void monthsAndDaysHaveTheirChineseNames() {
        assertEquals("(正月初一)", String.format("(%s月%s)", LunarData.getMonthName(1), LunarData.getDayName(1)));
        assertEquals("冬", LunarData.getMonthName(11));
        assertEquals("腊", LunarData.getMonthName(12));
        assertEquals("初十", LunarData.getDayName(10));
        assertEquals("十五", LunarData.getDayName(15));
        assertEquals("二十", LunarData.getDayName(20));
        assertEquals("廿一", LunarData.getDayName(21));
        assertEquals("三十", LunarData.getDayName(30));
    }
}
