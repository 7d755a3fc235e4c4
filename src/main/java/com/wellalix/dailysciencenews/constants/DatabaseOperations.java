/*
 * Adds a post to the reading history only when checkRepeatReadingHistory finds no row for its id,
 * so repeated calls for one post leave a single entry; the cursor and helper are closed before
 * returning.
 */
package com.wellalix.dailysciencenews.constants;

import android.content.Context;
import android.database.Cursor;

import com.wellalix.dailysciencenews.util.DatabaseHelperReadingHistory;

public class DatabaseOperations {

    public static void insertReadingHistory(Context context, int postID, String title, String url) {

        DatabaseHelperReadingHistory databaseHelperReadingHistory = new DatabaseHelperReadingHistory(context);
        Cursor duplication = databaseHelperReadingHistory.checkRepeatReadingHistory(postID);
        if (!(duplication.moveToNext())) {
            databaseHelperReadingHistory.insertReadingHistory(postID, title, url);
        }
        duplication.close();
        databaseHelperReadingHistory.close();
    }
}
