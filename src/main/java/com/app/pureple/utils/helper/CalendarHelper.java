/*
 * Every method works on a fresh Calendar in the default time zone. Results are normalised through
 * getStartOfDay and getMonthStart, so they fall on midnight boundaries, and month moves always
 * start from the 1st. generateCalendarDays builds the month grid from these helpers and flags each
 * cell as in the month or not and as today or not.
 */
package com.app.pureple.utils.helper;

import com.app.pureple.data.models.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Month and day arithmetic for the calendar tab, in local time. Weeks start on Sunday.
 */
public class CalendarHelper {

    public static Date getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Midnight on the 1st of the date's month.
     */
    public static Date getMonthStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getStartOfDay(date));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * The last moment of the month: its last day at 23:59:59.999.
     */
    public static Date getMonthEnd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getMonthStart(date));
        // Adding a month to the 1st and then stepping back one millisecond gives the month's last
        // day without knowing its length; a 29-day February ends on the 29th this way.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    public static Date getPreviousMonth(Date date) {
        return addMonths(date, -1);
    }

    public static Date getNextMonth(Date date) {
        return addMonths(date, 1);
    }

    public static String getMonthYearString(Date date) {
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(date);
    }

    public static boolean isSameDay(Date first, Date second) {
        return getStartOfDay(first).equals(getStartOfDay(second));
    }

    public static int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The grid cells of the month's weeks, Sunday to Saturday; the days of the months before and
     * after that fill the first and last week are marked as not in the month.
     */
    public static List<CalendarDay> generateCalendarDays(Date monthStart) {
        List<CalendarDay> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getMonthStart(monthStart));
        int month = calendar.get(Calendar.MONTH);
        // Steps back to the Sunday on or before the 1st: if the 1st is a Wednesday (4), it moves 1
        // - 4 = -3 days.
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        Date today = new Date();
        // The loop goes on while the day is in the month, or until the last week row is full. The
        // isEmpty check is needed when the grid starts in the previous month: there the first cell
        // is outside the month with size 0, and the loop would otherwise stop at once. A grid
        // holds 28, 35 or 42 cells.
        while (calendar.get(Calendar.MONTH) == month || days.size() % 7 != 0 || days.isEmpty()) {
            Date day = calendar.getTime();
            days.add(new CalendarDay(day, calendar.get(Calendar.MONTH) == month, isSameDay(day, today)));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * Starting from the 1st avoids Calendar's day clamping: the 31st plus one month would land on
     * the next month's last day, but here it gives the next month's 1st.
     */
    private static Date addMonths(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getMonthStart(date));
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }
}
