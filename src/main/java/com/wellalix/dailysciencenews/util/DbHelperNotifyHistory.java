/*
 * SQLiteOpenHelper for notifyhistory.db, whose history table logs each notification's title, image
 * URL, link URL and post id. This class only inserts rows and lists them newest first; nothing
 * here removes rows. Upgrading drops the table and rebuilds it.
 */
package com.wellalix.dailysciencenews.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelperNotifyHistory extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "notifyhistory.db";

    private static final String TABLE_NAME = "history";
    /**
     * The name of the AUTOINCREMENT key column, used to order getHistory newest first.
     */
    private static final String id = "id";
    private static final String notify_title = "title";
    private static final String notify_image_url = "imgUrl";
    private static final String notify_original_url = "origUrl";
    private static final String notify_post_id = "postID";

    public DbHelperNotifyHistory(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // imgUrl and origUrl have no declared type. postID is TEXT, which matches the String post
        // id that insertNotifyHistory receives.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                " title TEXT," +
                " imgUrl," +
                " origUrl," +
                "postID TEXT" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    public boolean insertNotifyHistory(String notifyTitle, String notifyImageUrl, String notifyOrigUrl, String notifyId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(notify_title, notifyTitle);
        contentValues.put(notify_image_url, notifyImageUrl);
        contentValues.put(notify_original_url, notifyOrigUrl);
        contentValues.put(notify_post_id, notifyId);

        long result = db.insert(TABLE_NAME, null, contentValues);
        // insert returns -1 when the row could not be written, which becomes false here.
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    public Cursor getHistory() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The most recent notification comes first. The caller must close the cursor it gets back.
        return db.rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY "+id+" DESC ", null);
    }
}
