/*
 * SQLiteOpenHelper for mysavedlist.db, which keeps one saved_searches table of topic strings.
 * Callers check for a duplicate topic, add one, list them newest first, delete one topic or clear
 * them all. The table has the same shape as saved_searches in DatabaseHelper, but it sits in a
 * different database file, so the two never share rows. Upgrading drops the table and rebuilds it.
 */
package com.wellalix.dailysciencenews.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelperSavedSearches extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "mysavedlist.db";


    private static final String KEY_ID = "ID";

    //saved searches  table
    public static final String TABLE_SAVED_SEARCHES = "saved_searches";
    /**
     * Public so callers can read the topic column from the cursor by name.
     */
    public static final String COL_SAVED = "topic";
    public DatabaseHelperSavedSearches(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // TOPIC is declared in upper case but queried as "topic"; SQLite column names are
        // case-insensitive.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_SAVED_SEARCHES + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                "TOPIC)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_SAVED_SEARCHES);
        onCreate(sqLiteDatabase);
    }

    /**
     * Despite its name, the argument is compared with the topic column. Returns true when the
     * topic is absent, and also when the query threw and the cursor stayed null.
     */
    public boolean checkRepeatSaved(String url) {
        boolean notExist = true;
        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();

        String checkQuery = "SELECT * FROM " + TABLE_SAVED_SEARCHES + " where " + COL_SAVED + " = ?";
        try {
            cursor = db.rawQuery(checkQuery, new String[]{url});
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            if (cursor.getCount() == 0) {
                notExist = true;
            } else {
                notExist = false;
            }
            cursor.close();
        }
        return notExist;
    }

    /* inserting data into saved searches table */
    public boolean addDataSaved(String item) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_SAVED, item);
        // insert returns -1 when the row could not be written, which becomes false here.
        long result = db.insert(TABLE_SAVED_SEARCHES, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    public Cursor getListContentsSaved() {
        SQLiteDatabase db = this.getWritableDatabase();
        // ID DESC puts the most recently saved topic first.
        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_SAVED_SEARCHES + " ORDER BY " + KEY_ID + " DESC", null);
        return data;
    }

    public Integer deleteDataSaved(String topic) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row with exactly this topic and returns how many were deleted.
        return db.delete(TABLE_SAVED_SEARCHES, "topic = ? ", new String[]{topic});
    }

    public void deleteAllSaved() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Clears every row but keeps the table.
        db.delete(TABLE_SAVED_SEARCHES, null, null);
    }


}
