/*
 * Creates the app's whole SQLite schema the first time wardrobe.db is opened, and hands out one
 * TableDao per table. onCreate builds eleven name tables and seeds each with NOT_CATEGORIZED;
 * season also gets the four season names. It then creates the wardrobe, outfit and suggestion
 * tables and two schedule tables. Every provide method returns a new TableDao bound to this
 * helper, so all of them go through the same database.
 */
package com.app.pureple.data.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database. Lists inside a row are stored as JSON text.
 */
public class DaoHelper extends SQLiteOpenHelper {
    /**
     * BaseRepository moves rows with exactly this name to the end of a page. CategoryRepository
     * finds the fallback category by this name.
     */
    public static final String NOT_CATEGORIZED = "Not Categorized";
    /**
     * The category and attribute tables, each seeded with NOT_CATEGORIZED.
     */
    private static final String[] NAME_TABLES = {"category", "occasion", "season", "color", "brand", "size",
            "location", "material", "status", "pattern", "rating"};

    public DaoHelper(Context context) {
        // The application context keeps the helper from holding on to an activity.
        super(context.getApplicationContext(), "wardrobe.db", null, 1);
    }

    /**
     * SQLiteOpenHelper calls onCreate only when the database file does not exist yet. Edits to
     * this schema therefore reach only databases created after the change.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : NAME_TABLES) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL,"
                    + " is_opened INTEGER NOT NULL DEFAULT 0)");
            // Seeding right after CREATE TABLE gives NOT_CATEGORIZED id 1 in each table. In
            // season, Spring through Winter then take ids 2 to 5.
            insertName(db, table, NOT_CATEGORIZED);
        }
        for (String season : new String[]{"Spring", "Summer", "Fall", "Winter"}) {
            insertName(db, "season", season);
        }
        // The list columns hold JSON text written by BaseMapper, and is_private holds a boolean as
        // 0 or 1.
        db.execSQL("CREATE TABLE wardrobe (id INTEGER PRIMARY KEY AUTOINCREMENT, img_url TEXT, notes TEXT,"
                + " uploaded_image_name TEXT, uploaded_by_user TEXT, is_private INTEGER, price REAL, extra_images TEXT,"
                + " categories TEXT, occasions TEXT, seasons TEXT, colors TEXT, brands TEXT, sizes TEXT, locations TEXT,"
                + " materials TEXT, statuses TEXT, patterns TEXT)");
        db.execSQL("CREATE TABLE outfit (id INTEGER PRIMARY KEY AUTOINCREMENT, img_url TEXT, notes TEXT,"
                + " occasions TEXT, seasons TEXT)");
        // entity_ids is a JSON array of strings. Both is_liked and image must be set on every
        // insert.
        db.execSQL("CREATE TABLE suggestion (id INTEGER PRIMARY KEY AUTOINCREMENT, entity_ids TEXT,"
                + " is_liked INTEGER NOT NULL, image INTEGER NOT NULL)");
        // ref_id is the scheduled item's or outfit's id, day the local start of the day in ms
        for (String table : new String[]{"item_schedule", "outfit_schedule"}) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, ref_id INTEGER NOT NULL,"
                    + " day INTEGER NOT NULL)");
        }
    }

    private void insertName(SQLiteDatabase db, String table, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        db.insert(table, null, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Each call builds a new TableDao that holds only this helper and the table name.
     */
    public TableDao provideCategoryDao() {
        return new TableDao(this, "category");
    }

    public TableDao provideWardrobeDao() {
        return new TableDao(this, "wardrobe");
    }

    public TableDao provideOccasionDao() {
        return new TableDao(this, "occasion");
    }

    public TableDao provideSeasonDao() {
        return new TableDao(this, "season");
    }

    public TableDao provideColorDao() {
        return new TableDao(this, "color");
    }

    public TableDao provideBrandDao() {
        return new TableDao(this, "brand");
    }

    public TableDao provideSizeDao() {
        return new TableDao(this, "size");
    }

    public TableDao provideLocationDao() {
        return new TableDao(this, "location");
    }

    public TableDao provideMaterialdao() {
        return new TableDao(this, "material");
    }

    public TableDao provideStatusDao() {
        return new TableDao(this, "status");
    }

    public TableDao providePatternDao() {
        return new TableDao(this, "pattern");
    }

    public TableDao provideRatingDao() {
        return new TableDao(this, "rating");
    }

    public TableDao provideOutfitDao() {
        return new TableDao(this, "outfit");
    }

    public TableDao provideSuggestionDao() {
        return new TableDao(this, "suggestion");
    }

    public TableDao provideItemScheduleDao() {
        return new TableDao(this, "item_schedule");
    }

    public TableDao provideOutfitScheduleDao() {
        return new TableDao(this, "outfit_schedule");
    }
}
