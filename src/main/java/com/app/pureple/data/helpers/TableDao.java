/*
 * Runs insert, update, delete and query on the one table named at construction. Each call asks the
 * helper for a database, so callers never open or close one. Callers pass where clauses with ?
 * placeholders and their arguments as strings. Rows come back as detached ContentValues, which the
 * mappers turn into models.
 */
package com.app.pureple.data.helpers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the rows of one table as ContentValues; the mappers turn them into models.
 */
public class TableDao {
    private final SQLiteOpenHelper helper;
    private final String table;

    public TableDao(SQLiteOpenHelper helper, String table) {
        this.helper = helper;
        this.table = table;
    }

    public long insert(ContentValues values) {
        // Returns the new row's id, or -1 when SQLite rejects the insert; CalendarRepository
        // relies on that -1.
        return helper.getWritableDatabase().insert(table, null, values);
    }

    public void update(Long id, ContentValues values) {
        // Only the columns present in values are changed. A null id turns into the text "null" and
        // matches no row.
        helper.getWritableDatabase().update(table, values, "id = ?", new String[]{String.valueOf(id)});
    }

    public int delete(String where, String... args) {
        // Returns how many rows were deleted. CalendarRepository treats a count above zero as
        // success.
        return helper.getWritableDatabase().delete(table, where, args);
    }

    /**
     * Rows in id order; a null where gives all rows.
     */
    public List<ContentValues> query(String where, String... args) {
        List<ContentValues> rows = new ArrayList<>();
        // Passing null columns selects every column. The try-with-resources block closes the
        // cursor even if reading a row throws.
        try (Cursor cursor = helper.getReadableDatabase().query(table, null, where, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                // Each row is copied into its own ContentValues, so the list stays valid after the
                // cursor is closed.
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }

    public ContentValues get(Long id) {
        List<ContentValues> rows = query("id = ?", String.valueOf(id));
        // id is the primary key, so the list holds at most one row.
        return rows.isEmpty() ? null : rows.get(0);
    }
}
