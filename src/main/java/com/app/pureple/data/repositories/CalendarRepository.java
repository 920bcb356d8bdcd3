/*
 * Keeps item schedules and outfit schedules in two tables of (ref_id, day) rows. Every method
 * first turns its Date into the day's start with startOfDay, so any time within one day reaches
 * the same row. Reads fetch the scheduled rows and then load each wardrobe or outfit row by id,
 * converting it with the matching mapper. Returns of true or false report the database result, not
 * whether the id exists.
 */
package com.app.pureple.data.repositories;

import android.content.ContentValues;

import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.OutfitMapper;
import com.app.pureple.data.mapper.WardrobeMapper;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.utils.helper.CalendarHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

/**
 * Items and outfits scheduled on days. A day is the local start of the day; each item or outfit
 * has at most one row per day. Lists are never null and skip items or outfits that are gone.
 */
public class CalendarRepository {
    private final TableDao itemScheduleDao;
    private final TableDao outfitScheduleDao;
    private final TableDao wardrobeDao;
    private final TableDao outfitDao;
    private final WardrobeMapper wardrobeMapper;
    private final OutfitMapper outfitMapper;

    public CalendarRepository(TableDao itemScheduleDao, TableDao outfitScheduleDao, TableDao wardrobeDao,
                              TableDao outfitDao, WardrobeMapper wardrobeMapper, OutfitMapper outfitMapper) {
        this.itemScheduleDao = itemScheduleDao;
        this.outfitScheduleDao = outfitScheduleDao;
        this.wardrobeDao = wardrobeDao;
        this.outfitDao = outfitDao;
        this.wardrobeMapper = wardrobeMapper;
        this.outfitMapper = outfitMapper;
    }

    /**
     * Also returns true when the item is already scheduled that day.
     */
    public boolean scheduleItemToDate(Long itemId, Date date) {
        return schedule(itemScheduleDao, itemId, date);
    }

    public boolean scheduleOutfitToDate(Long outfitId, Date date) {
        return schedule(outfitScheduleDao, outfitId, date);
    }

    public List<Date> getScheduledDatesForItem(Long itemId) {
        return days(itemScheduleDao.query("ref_id = ?", String.valueOf(itemId)));
    }

    public List<Date> getScheduledDatesForOutfit(Long outfitId) {
        return days(outfitScheduleDao.query("ref_id = ?", String.valueOf(outfitId)));
    }

    public boolean removeItemFromDate(Long itemId, Date date) {
        // Returns true only if a row was actually deleted, and false for a day with nothing
        // scheduled.
        return itemScheduleDao.delete("ref_id = ? AND day = ?", String.valueOf(itemId), startOfDay(date)) > 0;
    }

    public boolean removeOutfitFromDate(Long outfitId, Date date) {
        return outfitScheduleDao.delete("ref_id = ? AND day = ?", String.valueOf(outfitId), startOfDay(date)) > 0;
    }

    public boolean removeAllSchedulesForItem(Long itemId) {
        // Returns true whether or not any schedules existed.
        itemScheduleDao.delete("ref_id = ?", String.valueOf(itemId));
        return true;
    }

    public boolean removeAllSchedulesForOutfit(Long outfitId) {
        outfitScheduleDao.delete("ref_id = ?", String.valueOf(outfitId));
        return true;
    }

    /**
     * The distinct days from start to end (both included) with an item or an outfit, ascending.
     */
    public List<Date> getDatesWithScheduledItems(Date start, Date end) {
        // start is rounded down to its day's start, but end is used as given. A day counts when
        // its start is at or before end, so an end of 10:00 on the 5th includes the 5th. Because
        // day has INTEGER affinity, SQLite compares these text arguments as numbers.
        String[] range = {startOfDay(start), String.valueOf(end.getTime())};
        List<ContentValues> rows = itemScheduleDao.query("day BETWEEN ? AND ?", range);
        // Item and outfit rows are merged before days(), so a day with both appears only once.
        rows.addAll(outfitScheduleDao.query("day BETWEEN ? AND ?", range));
        return days(rows);
    }

    public List<EntityModel> getScheduledItemsForDate(Date date) {
        List<EntityModel> items = new ArrayList<>();
        for (ContentValues schedule : itemScheduleDao.query("day = ?", startOfDay(date))) {
            // A schedule whose item row is gone is skipped. Items come back in the order their
            // schedule rows were created.
            ContentValues row = wardrobeDao.get(schedule.getAsLong("ref_id"));
            if (row != null) {
                items.add(wardrobeMapper.toModel(row));
            }
        }
        return items;
    }

    public List<OutfitModel> getScheduledOutfitsForDate(Date date) {
        List<OutfitModel> outfits = new ArrayList<>();
        for (ContentValues schedule : outfitScheduleDao.query("day = ?", startOfDay(date))) {
            ContentValues row = outfitDao.get(schedule.getAsLong("ref_id"));
            if (row != null) {
                outfits.add(outfitMapper.toModel(row));
            }
        }
        return outfits;
    }

    private boolean schedule(TableDao scheduleDao, Long id, Date date) {
        String day = startOfDay(date);
        // An existing row makes this return true without inserting, which keeps one row per
        // reference per day.
        if (!scheduleDao.query("ref_id = ? AND day = ?", String.valueOf(id), day).isEmpty()) {
            return true;
        }
        ContentValues row = new ContentValues();
        row.put("ref_id", id);
        // The day is stored as a Long, so the column holds an integer that matches the numeric
        // comparisons.
        row.put("day", Long.valueOf(day));
        // insert returns -1 on failure, and that turns into false.
        return scheduleDao.insert(row) != -1;
    }

    private static List<Date> days(List<ContentValues> rows) {
        // The TreeSet removes duplicate days and sorts them; for example, days 200, 100, 200
        // become dates 100, 200.
        TreeSet<Long> days = new TreeSet<>();
        for (ContentValues row : rows) {
            days.add(row.getAsLong("day"));
        }
        List<Date> dates = new ArrayList<>();
        for (Long day : days) {
            dates.add(new Date(day));
        }
        return dates;
    }

    /**
     * The local start of the date's day in ms, as a query argument.
     */
    private static String startOfDay(Date date) {
        return String.valueOf(CalendarHelper.getStartOfDay(date).getTime());
    }
}
