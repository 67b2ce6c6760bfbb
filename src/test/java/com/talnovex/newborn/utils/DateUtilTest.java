package com.talnovex.newborn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Round-trips DateUtil's string, LocalDateTime and millisecond conversions and checks its day
 * counting.
 */
public class DateUtilTest {

    @Test
    public void datesAndTimesReadBackAsWritten() {
        // A leap day, so the string checks cover February 29.
        LocalDate date = LocalDate.of(2024, 2, 29);
        assertEquals("2024-02-29", DateUtil.dateStr(date));
        // The dialogs and VaccinesAdapter write ISO dates, which strDate must read too.
        assertEquals(date, DateUtil.strDate(date.format(DateTimeFormatter.ISO_DATE)));
        LocalDateTime dateTime = LocalDateTime.of(2024, 3, 1, 7, 5);
        assertEquals(dateTime, DateUtil.strToLocalDateTime(DateUtil.dateTimeStr(dateTime)));
        assertEquals(dateTime, DateUtil.localDateTimefromTimestamp(DateUtil.localDateTimeToTimestamp(dateTime)));
        // A day's timestamp is its first instant, so every record of the day maps to it.
        long dayStart = DateUtil.localDateToTimestamp(date);
        assertEquals(DateUtil.localDateTimeToTimestamp(date.atStartOfDay()), dayStart);
        // 86_399_999 ms is one millisecond before the next day, so the day's last instant still
        // maps to it.
        assertEquals(date, DateUtil.localDatefromTimestamp(dayStart + 86_399_999L));
        assertEquals("2024-02-29", DateUtil.dateStr(DateUtil.localDateTimeToTimestamp(date.atTime(23, 59))));
        // The cast picks the Long overload; a null time gives null rather than throwing.
        assertNull(DateUtil.dateStr((Long) null));
        assertNull(DateUtil.timeStr(null));
    }

    @Test
    public void ageInDaysCountsWholeDaysAcrossMonthsAndLeapYears() {
        LocalDate birthday = LocalDate.of(2024, 1, 31);
        assertEquals(0, DateUtil.differDay(birthday, birthday));
        // January 31 to February 29 of 2024 is 29 days; the full year from it spans the leap day,
        // so 366.
        assertEquals(29, DateUtil.differDay(birthday, LocalDate.of(2024, 2, 29)));
        assertEquals(366, DateUtil.differDay(birthday, LocalDate.of(2025, 1, 31)));
    }
}
