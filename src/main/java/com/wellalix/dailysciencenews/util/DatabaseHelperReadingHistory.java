/*
 * SQLiteOpenHelper for readinghistory.db, which records each post opened as its post id, title and
 * URL. A trigger created alongside the table caps the history at the newest rows. Callers insert
 * entries, list them newest first, search titles, delete by title, clear the table and look up
 * whether a post id is already recorded. Upgrading drops the table and rebuilds it, which clears
 * the history.
 */
package com.wellalix.dailysciencenews.util;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class DatabaseHelperReadingHistory extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "readinghistory.db";
    public static final String TABLE_NAME = "readinghistory";
    private static final String KEY_ID = "ID";
    private static final String post_title = "post_title";
    private static final String post_id ="post_id";
    /**
     * Public so callers can fetch the URL column from the returned cursors by name.
     */
    public static final String post_url="post_url";


    public DatabaseHelperReadingHistory(@Nullable Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                post_id + " INTEGER," +
                post_title + " TEXT," +
                post_url + " TEXT" +
                ")");

        // keeps only the latest 1000 entries by removing the oldest row after each insert
        db.execSQL("CREATE TRIGGER delete_history " +
                " AFTER INSERT " +
                " ON["+TABLE_NAME+"] " +
                " for each row " +
                " WHEN (SELECT COUNT(*) FROM "+TABLE_NAME+") > 1000 " +
                " BEGIN " +
                "  delete from "+TABLE_NAME+" WHERE rowid = (SELECT MIN(rowid) FROM "+TABLE_NAME+");" +
                "  END; ");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Dropping the table also drops its trigger in SQLite, so onCreate can create
        // delete_history again without a conflict.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public boolean insertReadingHistory(int postId, String postTitles, String postUrl) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(post_id, postId);
        contentValues.put(post_title, postTitles);
        contentValues.put(post_url, postUrl);
        long result = database.insert(TABLE_NAME, null, contentValues);
        // Closes the database after the insert. The helper reopens it on the next call.
        database.close();
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    public Cursor getReadingHistory() {
        SQLiteDatabase database = this.getWritableDatabase();
        // Newest reads come first. The caller owns the cursor and must close it.
        @SuppressLint("Recycle") Cursor c = database.rawQuery("SELECT * FROM " + TABLE_NAME +
                " ORDER BY " + KEY_ID + " DESC", null);
        return c;
    }

    public Cursor search(String key) {
        SQLiteDatabase db = this.getReadableDatabase();
        StringBuffer sb = new StringBuffer();
        sb.append("select * from " + TABLE_NAME + " where " + post_title + " like ?");
        return
                db.rawQuery(sb.toString(), new String[]{'%' + key + '%'});
    }

    public Integer deleteData(String title) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every entry with this exact title, so repeated reads of one post all go
        // together.
        return db.delete(TABLE_NAME, "post_title = ? ", new String[]{title});
    }

    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * Returns the cursor itself rather than a boolean, so the caller checks its count and closes
     * it. The id is put in quotes, but it still matches the INTEGER post_id, because SQLite
     * converts the text '42' to a number when comparing it with an integer column.
     */
    public Cursor checkRepeatReadingHistory(int postId) {
        SQLiteDatabase db = this.getWritableDatabase();
        @SuppressLint("Recycle") Cursor c = db.rawQuery("SELECT * FROM "+TABLE_NAME+
                " WHERE "+post_id+" = '"+postId+"'",null);
        return c;
    }
}
