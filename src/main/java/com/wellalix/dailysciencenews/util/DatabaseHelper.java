/*
 * SQLiteOpenHelper for mylist.db, which holds two tables: mylist_data keeps saved headline titles
 * with their URLs, and saved_searches keeps topics. Callers add rows, list them newest first,
 * search titles, delete by title or topic, clear the list and check whether a URL is already
 * saved. The schema is version 1, and an upgrade drops both tables and rebuilds them, so all rows
 * are lost. Methods that return a Cursor leave closing it to the caller.
 */
package com.wellalix.dailysciencenews.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    //mylist table
    private static final String DATABASE_NAME = "mylist.db";
    private static final String TABLE_NAME = "mylist_data";
    private static final String KEY_ID = "ID";
    /**
     * Public so callers can read the ID column from the cursors returned here.
     */
    public static final String COL_ID = "ID";
    private static final String COL_TITLE = "ITEM1";
    private static final String COL_URL = "URL";

    //saved searches  table
    private static final String TABLE_SAVED_SEARCHES = "saved_searches";
    private static final String COL_SAVED = "topic";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // URL has no declared type, so SQLite keeps each value with whatever type it was given.
        String createTable = "CREATE TABLE " + TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                "ITEM1 TEXT, URL)";
        db.execSQL(createTable);

        // The column is declared as TOPIC while COL_SAVED is "topic". This works because SQLite
        // column names are case-insensitive.
        String createTableSaved = "CREATE TABLE " + TABLE_SAVED_SEARCHES + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                "TOPIC)";
        db.execSQL(createTableSaved);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Both tables are dropped first so that onCreate can recreate them without an "already
        // exists" error.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SAVED_SEARCHES);
        onCreate(db);
    }

    /*
     * inserting news headline title into my list table
     */
    public boolean addData(String item, String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_TITLE, item);
        contentValues.put(COL_URL, url);

        long result = db.insert(TABLE_NAME, null, contentValues);
        // insert returns -1 if the row could not be inserted
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    public Cursor getListContents() {
        SQLiteDatabase db = this.getWritableDatabase();
        // AUTOINCREMENT ids only grow, so ordering by ID DESC lists the most recently added item
        // first.
        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY " + KEY_ID + " DESC", null);
        return data;
    }

    public Integer deleteData(String title) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row whose title matches exactly, so duplicate titles all go at once. The
        // return value is the number of rows deleted.
        return db.delete(TABLE_NAME, "ITEM1 = ? ", new String[]{title});
    }

    public Cursor search(String key) {
        SQLiteDatabase db = this.getReadableDatabase();
        StringBuffer sb = new StringBuffer();
        sb.append("select * from " + TABLE_NAME + " where " + COL_TITLE + " like ?");
        return
                db.rawQuery(sb.toString(), new String[]{'%' + key + '%'});
    }

    /* inserting data into saved searches table */
    public boolean addDataSaved(String item) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_SAVED, item);
        long result = db.insert(TABLE_SAVED_SEARCHES, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    public Cursor getListContentsSaved() {
        SQLiteDatabase db = this.getWritableDatabase();
        // There is no ORDER BY here, unlike getListContents, so the row order is whatever SQLite
        // returns.
        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_SAVED_SEARCHES, null);
        return data;
    }

    public Integer deleteDataSaved(String title) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every saved search with this exact topic and returns how many rows went.
        return db.delete(TABLE_SAVED_SEARCHES, "topic = ? ", new String[]{title});
    }

    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Empties only mylist_data; saved_searches keeps its rows.
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * Returns true when no saved row has this URL, meaning it can be added. It also returns true
     * when the query threw, because the cursor then stays null.
     */
    public boolean checkRepeat(String link) {
        boolean notExist = true;
        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();

        String checkQuery = "SELECT * FROM " + TABLE_NAME + " where " + COL_URL + " = ?";
        try {
            cursor = db.rawQuery(checkQuery, new String[]{link});
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            if (cursor.getCount() == 0) {
                notExist = true;
            } else {
                notExist = false;
            }
            // Closed here because only the row count is needed.
            cursor.close();
        }
        return notExist;
    }
}
