/*
 * SQLiteOpenHelper for offlinenews.db, whose webData table stores a page's title, URL and full
 * HTML so the page can be shown offline. Callers insert pages, list them newest first, search
 * titles, delete by title, check whether a URL is already stored and clear the table. Upgrading
 * drops the table and rebuilds it, which discards every saved page.
 */
package com.wellalix.dailysciencenews.util;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelperOffline extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "offlinenews.db";
    public static final String webData_TABLE = "webData";
    private static final String KEY_ID = "ID";
    private static final String pageTitle = "pageTitle";
    private static final String pageURL = "pageURL";
    private static final String pageHtml = "pageHtml";


    public DatabaseHelperOffline(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // pageHtml is TEXT, so a whole page's markup sits in one row next to its title and URL.
        db.execSQL("CREATE TABLE " + webData_TABLE + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                pageTitle + " TEXT," +
                pageURL + " TEXT," +
                pageHtml + " TEXT" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS " + webData_TABLE);
        onCreate(db);
    }

    public boolean insertData(String pageTitles, String pageURLS, String pageHtmls) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(pageTitle, pageTitles);
        contentValues.put(pageURL, pageURLS);
        contentValues.put(pageHtml, pageHtmls);
        long result = database.insert(webData_TABLE, null, contentValues);
        // Closes the database once the insert is done. The next getWritableDatabase or
        // getReadableDatabase call opens it again.
        database.close();
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    public Cursor getAllData() {
        SQLiteDatabase database = this.getWritableDatabase();
        // Newest pages come first by ID. The lint warning is suppressed because the caller
        // receives the cursor and must close it.
        @SuppressLint("Recycle") Cursor c = database.rawQuery("SELECT * FROM " + webData_TABLE + " ORDER BY " + KEY_ID + " DESC", null);
        return c;
    }

    public Cursor search(String key) {
        SQLiteDatabase db = this.getReadableDatabase();
        StringBuffer sb = new StringBuffer();
        sb.append("select * from " + webData_TABLE + " where " + pageTitle + " like ?");
        return
                db.rawQuery(sb.toString(), new String[]{'%' + key + '%'});
    }


    public Integer deleteRecord(String title) {
        SQLiteDatabase database = this.getWritableDatabase();
        // Removes every page with exactly this title and returns the count deleted.
        return database.delete(
                webData_TABLE,
                pageTitle + " = ?",
                new String[]{title});
    }

    /**
     * Returns true when no stored page has this URL, and also when the query threw and the cursor
     * stayed null.
     */
    public boolean checkRepeatOffline(String url) {
        boolean notExist = true;
        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();

        String checkQuery = "SELECT * FROM " + webData_TABLE + " where " + pageURL + " = ?";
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

    public void deleteAllOffline() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes all rows but keeps the table, so inserts keep working afterwards.
        db.delete(webData_TABLE, null, null);
    }

}
