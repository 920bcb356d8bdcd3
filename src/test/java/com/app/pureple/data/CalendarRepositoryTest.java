/*
 * Each test gets its database from TestDatabase.fresh and checks CalendarRepository scheduling by
 * calendar day. The at helper builds dates in next month, so every date is in the future and all
 * of them share one month. The assertions show that an item keeps one row per day, that the hour
 * is ignored on lookup and removal, and that dates come back sorted.
 */
package com.app.pureple.data;

import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.data.repositories.CalendarRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CalendarRepositoryTest {
    private DatabaseHelper db;
    private CalendarRepository calendar;

    @Before
    public void setUp() throws Exception {
        db = TestDatabase.fresh();
        calendar = db.getCalendarRepository();
    }

    @Test
    public void schedulesKeepOneRowPerDayAndAreFoundByDayAndRange() {
        EntityModel item = new EntityModel();
        item.setNotes("shirt");
        db.getWardrobeRepository().create(item);
        OutfitModel outfit = new OutfitModel();
        db.getOutfitRepository().create(outfit);

        assertTrue(calendar.scheduleItemToDate(item.getId(), at(10, 0)));
        // Scheduling the same item on the same day a second time still reports true, yet the date
        // list below holds that day once.
        assertTrue(calendar.scheduleItemToDate(item.getId(), at(10, 0)));
        // Day 3 is added after day 10, so the ordered result below shows dates come back sorted,
        // not in insertion order.
        assertTrue(calendar.scheduleItemToDate(item.getId(), at(3, 0)));
        assertTrue(calendar.scheduleOutfitToDate(outfit.getId(), at(20, 0)));

        assertEquals(Arrays.asList(at(3, 0), at(10, 0)), calendar.getScheduledDatesForItem(item.getId()));
        // Both ends of the range count, so day 20 at the upper bound is returned, and it is there
        // only because of the outfit.
        assertEquals(Arrays.asList(at(3, 0), at(10, 0), at(20, 0)),
                calendar.getDatesWithScheduledItems(at(1, 0), at(20, 0)));
        // Ending the range at day 9 leaves day 10 out.
        assertEquals(Arrays.asList(at(3, 0)), calendar.getDatesWithScheduledItems(at(1, 0), at(9, 0)));
        // Hour 17 on day 10 still finds the item scheduled at midnight, so lookups go by day.
        assertEquals("shirt", calendar.getScheduledItemsForDate(at(10, 17)).get(0).getNotes());
        assertEquals(outfit.getId(), calendar.getScheduledOutfitsForDate(at(20, 9)).get(0).getId());
        // Item and outfit schedules are kept apart: day 10 has an item but no outfit.
        assertTrue(calendar.getScheduledOutfitsForDate(at(10, 0)).isEmpty());

        // Once the wardrobe item is deleted, it no longer shows up on its scheduled day.
        db.getWardrobeRepository().delete(item.getId());
        assertTrue(calendar.getScheduledItemsForDate(at(10, 0)).isEmpty());
    }

    @Test
    public void schedulesAreRemovedByDayOrAll() {
        // Id 7 is never created, so schedules are stored by id alone; the same id for an item and
        // an outfit shows the two are kept apart.
        calendar.scheduleItemToDate(7L, at(5, 0));
        calendar.scheduleItemToDate(7L, at(6, 0));
        calendar.scheduleOutfitToDate(7L, at(5, 0));

        // Removal matches the day, not the hour: 12:00 on day 5 removes the midnight entry and
        // reports true.
        assertTrue(calendar.removeItemFromDate(7L, at(5, 12)));
        // A second removal on that day finds nothing and reports false.
        assertFalse(calendar.removeItemFromDate(7L, at(5, 0)));
        assertEquals(Arrays.asList(at(6, 0)), calendar.getScheduledDatesForItem(7L));

        // Clearing every schedule of outfit 7 leaves item 7's day-6 schedule in place.
        assertTrue(calendar.removeAllSchedulesForOutfit(7L));
        assertTrue(calendar.getScheduledDatesForOutfit(7L).isEmpty());
        assertEquals(1, calendar.getScheduledDatesForItem(7L).size());
    }

    /**
     * A day of next month at the given hour, local time.
     */
    private static Date at(int day, int hour) {
        // Moves one month ahead of today before setting the day; the days used here, at most 20,
        // exist in every month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
