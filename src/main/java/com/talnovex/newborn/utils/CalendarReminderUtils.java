/*
 * Writes and removes events in the Android calendar provider. addCalendarEventV1 checks
 * permissions, picks or creates a calendar, inserts the event, and then inserts an alert reminder
 * tied to the new event's row id. deleteCalendarEventById removes events by the same UID text, so
 * the caller's eventId links the two methods. Both return quietly when a permission is missing,
 * and neither reports whether it succeeded.
 */
package com.talnovex.newborn.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.format.DateUtils;

import java.util.TimeZone;

/**
 * Puts reminders into the device's calendar.
 */
public class CalendarReminderUtils {

    /**
     * Used as the name, account name, display name and owner of the local calendar created when
     * the device has none.
     */
    private static final String ACCOUNT_NAME = "newborn";

    /**
     * Adds a one-hour event at startMillis, known by eventId (kept as its iCalendar UID), and an
     * alert previousDays before it. Without the calendar permissions nothing is added; from an activity they are asked for.
     */
    public static void addCalendarEventV1(Context context, String title, String description, long startMillis, int previousDays, Long eventId) {
        if (!hasPermission(context)) {
            return;
        }
        // Negative only when no calendar exists and creating one fails.
        long calendarId = calendarId(context);
        if (calendarId < 0) {
            return;
        }
        ContentValues event = new ContentValues();
        // Stored as text so that deleteCalendarEventById can match it with the same
        // String.valueOf.
        event.put(CalendarContract.Events.UID_2445, String.valueOf(eventId));
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        event.put(CalendarContract.Events.DTEND, startMillis + DateUtils.HOUR_IN_MILLIS);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        // A null uri means the insert failed, so there is no event id to attach a reminder to.
        if (uri == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
        // Minutes before the start: previousDays 3 gives 3 * 24 * 60 = 4320, and 0 alerts at the
        // start time.
        reminder.put(CalendarContract.Reminders.MINUTES, previousDays * 24 * 60);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    public static void deleteCalendarEventById(Context context, Long eventId) {
        if (eventId == null || !hasPermission(context)) {
            return;
        }
        // Deletes every event whose UID matches, so several events added with one eventId are all
        // removed.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.UID_2445 + " = ?", new String[]{String.valueOf(eventId)});
    }

    private static boolean hasPermission(Context context) {
        if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Only an Activity can ask for permissions. The request uses code 0 and returns at once,
        // so this call still returns false and the event is not added this time.
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 0);
        }
        return false;
    }

    /**
     * The first calendar on the device, else a local one made for the app; -1 if neither works.
     */
    private static long calendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // Takes the first row of the unfiltered query, whatever account that calendar belongs
            // to.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // Inserting a calendar requires caller-is-sync-adapter with the account name and type in
        // the URI. The local account type needs no real account on the device.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = context.getContentResolver().insert(uri, calendar);
        // parseId reads the new calendar's row id from the end of the returned URI.
        return created == null ? -1 : ContentUris.parseId(created);
    }
}
