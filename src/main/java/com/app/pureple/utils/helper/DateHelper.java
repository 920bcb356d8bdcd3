package com.app.pureple.utils.helper;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    /**
     * Below this a time is taken as seconds since 1970 (it would be early 1973 in milliseconds).
     */
    private static final long SECONDS_LIMIT = 100_000_000_000L;

    public static String getCalendarDateString(Date date) {
        return new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.getDefault()).format(date);
    }

    /**
     * The start of the given day; the month is zero-based, as Calendar's.
     */
    public static Date getDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /**
     * "just now", "5 minutes ago", "3 days ago", …; the time may be in seconds or milliseconds.
     */
    public static String getTimeAgo(long time) {
        long millis = time < SECONDS_LIMIT ? time * 1000 : time;
        long now = System.currentTimeMillis();
        if (now - millis < DateUtils.MINUTE_IN_MILLIS) return "just now";
        return DateUtils.getRelativeTimeSpanString(millis, now, DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
