/*
 * Tests the calendar features over a fresh local database: items and outfits are scheduled and
 * unscheduled from their detail screens, and the Calendar tab, opened after saving a subscription,
 * marks days that have plans and lists a selected day's entries. Helpers open the first picture of
 * a wardrobe or outfit group, find a day's grid cell by locating the cell that shows 1 and
 * counting on, and tap a day in the schedule dialog's picker by asking the month view for that
 * day's bounds through reflection. The days used are computed from the current date, so the test
 * runs do not depend on a fixed calendar.
 */
package com.app.pureple.ui.calendar;

import static com.app.pureple.UiTestHelper.click;
import static com.app.pureple.UiTestHelper.dialog;
import static com.app.pureple.UiTestHelper.idle;
import static com.app.pureple.UiTestHelper.layout;
import static com.app.pureple.UiTestHelper.tap;
import static com.app.pureple.UiTestHelper.text;
import static com.app.pureple.TabSteps.category;
import static com.app.pureple.TabSteps.db;
import static com.app.pureple.TabSteps.item;
import static com.app.pureple.TabSteps.occasion;
import static com.app.pureple.TabSteps.outfit;
import static com.app.pureple.TabSteps.row;
import static com.app.pureple.TabSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.TestDatabase;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.ui.main.MainActivity;
import com.app.pureple.ui.main.MainActivityTest;
import com.app.pureple.ui.outfit.OutfitDetailActivity;
import com.app.pureple.ui.wardrobe.ItemDetailActivity;
import com.app.pureple.utils.helper.CalendarHelper;
import com.app.pureple.utils.helper.DateHelper;
import com.app.pureple.utils.helper.SharedPreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

/**
 * Scheduling an item and an outfit on a day and removing them; the Calendar tab's month with its
 * dots and a day's plan with its entries.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTabTest {

    /**
     * Restarts the database helper on a new database so rows from an earlier test don't show up.
     */
    @Before
    public void setUp() throws Exception {
        TestDatabase.fresh();
    }

    private static Activity openCalendar() {
        // Saved before MainActivity starts so the subscription-gated tab opens.
        SharedPreferenceHelper.getInstance().saveSubscription(true);
        MainActivity main = MainActivityTest.start();
        click(main, R.id.layout_calendar);
        return main;
    }

    /**
     * Expands the tab's group if needed and taps its first picture.
     */
    private static <T extends Activity> T openFirst(Activity main, int listId, String group, int gridId, Class<T> screen) {
        // The group's row is found by its text, and its picture grid is expanded by tapping the
        // category name only when the grid is not already showing.
        RecyclerView list = main.findViewById(listId);
        View row = row(list, group);
        if (row.findViewById(gridId).getVisibility() != View.VISIBLE) row.findViewById(R.id.tv_category_name).performClick();
        // Laying out again gives the just-expanded grid its child views before its first cell is
        // clicked.
        layout(list);
        ((RecyclerView) row.findViewById(gridId)).getChildAt(0).findViewById(R.id.image_container).performClick();
        return started(main, screen);
    }

    /**
     * The grid cell of the shown month's day.
     */
    private static View cell(Activity screen, int day) {
        RecyclerView grid = screen.findViewById(R.id.recycler_calendar_grid);
        layout(grid);
        // Cells before the first of the month are skipped by finding the cell showing 1; for
        // example, if that is child 3, day 10 is child 12.
        int first = 0;
        while (!"1".contentEquals(((TextView) grid.getChildAt(first).findViewById(R.id.tv_day_number)).getText())) first++;
        // The loop expects a cell showing 1 and would run past the grid's children without one.
        return grid.getChildAt(first + day - 1);
    }

    /**
     * VISIBLE when the day has something scheduled, GONE otherwise, as the tests assert.
     */
    private static int dot(Activity screen, int day) {
        return cell(screen, day).findViewById(R.id.tv_item_count).getVisibility();
    }

    /**
     * Taps a day of the month that the schedule dialog's calendar opens on, its pager's first page.
     */
    private static void pick(int day) throws Exception {
        ViewGroup picker = dialog().findViewById(R.id.calendar_picker);
        // Picker child 0, its child 0, then that one's child 0 is taken as the month view of the
        // first page.
        View month = ((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0)).getChildAt(0);
        Rect bounds = new Rect();
        // getBoundsForDay is called by reflection and fills bounds with the day's rectangle; the
        // tap goes to its centre.
        month.getClass().getMethod("getBoundsForDay", int.class, Rect.class).invoke(month, day, bounds);
        tap(month, SystemClock.uptimeMillis(), bounds.exactCenterX(), bounds.exactCenterY());
        idle();
    }

    @Test
    public void scheduleAnItemAndAnOutfitOnADayAndRemoveThem() throws Exception {
        EntityModel shirt = item(category("Tops"), Color.RED);
        OutfitModel party = outfit(occasion("Party"));
        // No subscription: only the Calendar tab is gated, not scheduling from the detail screens.
        MainActivity main = MainActivityTest.start();
        // The detail screen is reached as a user would, from the first Tops picture in the
        // wardrobe list.
        ItemDetailActivity itemScreen = openFirst(main, R.id.recycler_wardrobe, "Tops", R.id.recycler_wardrobe_image, ItemDetailActivity.class);
        click(itemScreen, R.id.layout_calendar);
        // A new item has no schedules yet.
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.tv_no_schedules).getVisibility());
        // The month's last day, later than today unless today is the last; yesterday can't be picked.
        Calendar day = Calendar.getInstance();
        int today = day.get(Calendar.DAY_OF_MONTH);
        day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH));
        // For example, on the 15th of a 30-day month this picks the 30th and then tries the 14th.
        pick(day.get(Calendar.DAY_OF_MONTH));
        // On the 1st there is no earlier day this month, so the second pick is skipped; when made,
        // it must not add a date, as the status text below confirms.
        if (today > 1) pick(today - 1);
        // The schedule button must be on screen inside the dialog, not only present in its layout.
        assertTrue(dialog().findViewById(R.id.btn_schedule).getGlobalVisibleRect(new Rect()));
        click(dialog(), R.id.btn_schedule);
        assertFalse(dialog().isShowing());
        assertEquals("Scheduled for 1 date", text(itemScreen, R.id.tv_calendar_status));
        // The repository stores the start of the picked day, returned first in the item's list.
        Date picked = CalendarHelper.getStartOfDay(day.getTime());
        assertEquals(picked, db().getCalendarRepository().getScheduledDatesForItem(shirt.getId()).get(0));

        // Reopening the dialog lists the stored date, formatted as DateHelper formats calendar
        // dates.
        click(itemScreen, R.id.layout_calendar);
        RecyclerView dates = dialog().findViewById(R.id.recycler_current_schedules);
        layout(dates);
        assertEquals(DateHelper.getCalendarDateString(picked),
                ((TextView) dates.getChildAt(0).findViewById(R.id.tv_scheduled_date)).getText().toString());
        dates.getChildAt(0).findViewById(R.id.iv_remove_date).performClick();
        idle();
        // Removing a date keeps the dialog open, shows the empty message and already resets the
        // status on the detail screen.
        assertTrue(dialog().isShowing());
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.tv_no_schedules).getVisibility());
        assertEquals("Tap to add item to calendar", text(itemScreen, R.id.tv_calendar_status));
        click(dialog(), R.id.btn_cancel);

        click(main, R.id.layout_outfits);
        OutfitDetailActivity outfitScreen = openFirst(main, R.id.recycler_outfit, "Party", R.id.recycler_outfit_image, OutfitDetailActivity.class);
        click(outfitScreen, R.id.layout_calendar);
        // Scheduling without picking a day still gives one date, per the status text.
        click(dialog(), R.id.btn_schedule);
        assertEquals("Scheduled for 1 date", text(outfitScreen, R.id.tv_calendar_status));
        click(outfitScreen, R.id.layout_calendar);
        // Remove all closes the dialog and clears the outfit's dates in the repository.
        click(dialog(), R.id.btn_remove_all);
        assertFalse(dialog().isShowing());
        assertEquals("Tap to add outfit to calendar", text(outfitScreen, R.id.tv_calendar_status));
        assertTrue(db().getCalendarRepository().getScheduledDatesForOutfit(party.getId()).isEmpty());
    }

    @Test
    public void browseTheMonthWithItsDotsAndOpenADaysPlan() {
        EntityModel shirt = item(category("Tops"), Color.RED);
        // The notes text is what the day's plan shows, so it is used below to find the item's row.
        shirt.setNotes("Blue shirt");
        db().getWardrobeRepository().update(shirt.getId(), shirt);
        OutfitModel party = outfit(occasion("Party"));
        Calendar calendar = Calendar.getInstance();
        // The tenth of next month holds both the item and the outfit.
        calendar.setTime(CalendarHelper.getNextMonth(new Date()));
        calendar.set(Calendar.DAY_OF_MONTH, 10);
        Date tenth = calendar.getTime();
        db().getCalendarRepository().scheduleItemToDate(shirt.getId(), tenth);
        db().getCalendarRepository().scheduleOutfitToDate(party.getId(), tenth);

        Activity screen = openCalendar();
        // The tab opens on the current month, where day 10 has no dot.
        assertEquals(CalendarHelper.getMonthYearString(new Date()), text(screen, R.id.tv_month_year));
        assertEquals(View.GONE, dot(screen, 10));
        click(screen, R.id.iv_next_month);
        assertEquals(CalendarHelper.getMonthYearString(tenth), text(screen, R.id.tv_month_year));
        // After moving forward, only the scheduled day has a dot; the day after it has none.
        assertEquals(View.VISIBLE, dot(screen, 10));
        assertEquals(View.GONE, dot(screen, 11));

        // A day without plans shows the empty state; the scheduled day then hides it.
        cell(screen, 11).performClick();
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty_state).getVisibility());
        cell(screen, 10).performClick();
        idle();
        assertEquals(DateHelper.getCalendarDateString(tenth), text(screen, R.id.tv_selected_date));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty_state).getVisibility());
        RecyclerView plan = screen.findViewById(R.id.recycler_scheduled_items);
        // The plan's rows start detail screens; the item's intent is built into a screen to show
        // it finds the same single scheduled date.
        row(plan, "Blue shirt").performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
        assertEquals("Scheduled for 1 date", text(detail, R.id.tv_calendar_status));
        // The outfit's row is found by the text "Outfit", and its intent carries the outfit model
        // with the same id.
        row(plan, "Outfit").performClick();
        intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(OutfitDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(party.getId(), ((OutfitModel) intent.getSerializableExtra("outfitModel")).getId());

        // The previous-month arrow returns to the current month.
        click(screen, R.id.iv_prev_month);
        assertEquals(CalendarHelper.getMonthYearString(new Date()), text(screen, R.id.tv_month_year));
    }
}
