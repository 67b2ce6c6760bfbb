package com.talnovex.newborn.utils;

import android.text.format.DateUtils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

/**
 * Date conversions and texts. Timestamps are epoch milliseconds in the device's time zone; a
 * LocalDate's timestamp is the start of that day. Dates are written "yyyy-MM-dd" (the same as
 * DateTimeFormatter.ISO_DATE gives), date-times "yyyy-MM-dd HH:mm".
 */
public class DateUtil {

    public static final DateTimeFormatter fmtDate = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter fmtDateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    public static final DateTimeFormatter fmtTimeV1 = DateTimeFormatter.ofPattern("HH:mm");
    public static final DateTimeFormatter monthAndDayFormat = DateTimeFormatter.ofPattern("MM-dd");

    public static Long localDateToTimestamp(LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static LocalDate localDatefromTimestamp(long timestamp) {
        return Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public static long localDateTimeToTimestamp(LocalDateTime dateTime) {
        return dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static LocalDateTime localDateTimefromTimestamp(long timestamp) {
        return Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    /**
     * Whole days from start to end: the age in days when start is the birthday.
     */
    public static int differDay(LocalDate start, LocalDate end) {
        return (int) ChronoUnit.DAYS.between(start, end);
    }

    public static LocalDate strDate(String date) {
        return LocalDate.parse(date, fmtDate);
    }

    public static String dateStr(LocalDate date) {
        return date.format(fmtDate);
    }

    /**
     * Null stays null (an unbound item shows no date).
     */
    public static String dateStr(Long timestamp) {
        if (timestamp == null) {
            return null;
        }
        return dateStr(localDatefromTimestamp(timestamp));
    }

    public static String dateTimeStr(LocalDateTime dateTime) {
        return dateTime.format(fmtDateTime);
    }

    public static String dateTimeStr(Long timestamp) {
        if (timestamp == null) {
            return null;
        }
        return dateTimeStr(localDateTimefromTimestamp(timestamp));
    }

    /**
     * The inverse of dateTimeStr(LocalDateTime).
     */
    public static LocalDateTime strToLocalDateTime(String dateTime) {
        return LocalDateTime.parse(dateTime, fmtDateTime);
    }

    /**
     * Month and day of a timestamp, the day label of the weekly chart.
     */
    public static String simpleDateStr(long timestamp) {
        return localDatefromTimestamp(timestamp).format(monthAndDayFormat);
    }

    /**
     * The part of the day now: 0 morning (05:00-11:59), 1 afternoon (12:00-17:59), 2 evening
     * and night.
     */
    public static int getStringTime() {
        int hour = LocalTime.now().getHour();
        if (hour >= 5 && hour < 12) {
            return 0;
        } else if (hour >= 12 && hour < 18) {
            return 1;
        }
        return 2;
    }

    /**
     * The time of day of the last record, "HH:mm"; null without a record.
     */
    public static String timeStr(LocalDateTime dateTime) {
        if (dateTime == null) {
            return null;
        }
        return dateTime.format(fmtTimeV1);
    }

    /**
     * The day of the last record relative to today ("Today", "Yesterday", ...), in the device's
     * language; null without a record.
     */
    public static String timeToday(LocalDateTime dateTime) {
        if (dateTime == null) {
            return null;
        }
        return DateUtils.getRelativeTimeSpanString(localDateTimeToTimestamp(dateTime),
                System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString();
    }

    /**
     * How long ago the last record was ("5 minutes ago", ...), in the device's language; null
     * without a record.
     */
    public static String timeDistance(LocalDateTime dateTime) {
        if (dateTime == null) {
            return null;
        }
        return DateUtils.getRelativeTimeSpanString(localDateTimeToTimestamp(dateTime),
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
