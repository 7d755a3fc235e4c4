/*
 * Exercises the app's SQLite helpers and preference stores under Robolectric. The tables covered
 * are bookmarks and saved searches in DatabaseHelper, offline pages, a separate saved-search
 * helper, notification history and reading history; preference defaults and consent values are
 * checked too. column() drains one column of a cursor into a list and closes the cursor. Each
 * query's order and content can then be compared with List.of.
 */
package com.wellalix.dailysciencenews.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.wellalix.dailysciencenews.Gdpr.GdprPreferences;
import com.wellalix.dailysciencenews.Gdpr.GdprPreferencesKeys;
import com.wellalix.dailysciencenews.constants.DatabaseOperations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads forward from the current position, so a fresh cursor yields every row; the cursor is
     * closed afterwards and cannot be reused.
     */
    private static List<String> column(Cursor cursor, int index) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(index));
        }
        cursor.close();
        return values;
    }

    @Test
    public void bookmarksListNewestFirstSearchAndDelete() {
        DatabaseHelper db = new DatabaseHelper(context);
        // checkRepeat is true while the url is absent and becomes false once it is stored.
        assertTrue(db.checkRepeat("https://a.example/1"));
        db.addData("Life on Mars", "https://a.example/1");
        db.addData("Ocean tides", "https://a.example/2");
        db.addData("Mars rover", "https://a.example/3");
        assertFalse(db.checkRepeat("https://a.example/1"));
        // Rows come back newest first, the reverse of insertion order.
        assertEquals(List.of("Mars rover", "Ocean tides", "Life on Mars"), column(db.getListContents(), 1));
        // Search matches part of the title regardless of case: lowercase mars finds both Mars
        // titles but not Ocean tides.
        assertEquals(List.of("Life on Mars", "Mars rover"), column(db.search("mars"), 1));
        assertEquals(1, (int) db.deleteData("Ocean tides"));
        // Delete matches the whole title, so a partial title removes nothing and returns 0.
        assertEquals(0, (int) db.deleteData("Ocean"));
        db.addDataSaved("comets");
        // deleteAll clears bookmarks only; the saved searches in the same helper survive.
        db.deleteAll();
        assertEquals(0, db.getListContents().getCount());
        assertEquals(List.of("comets"), column(db.getListContentsSaved(), 1));
        assertEquals(1, (int) db.deleteDataSaved("comets"));
    }

    @Test
    public void offlinePagesSavedSearchesAndNotificationHistory() {
        DatabaseHelperOffline offline = new DatabaseHelperOffline(context);
        offline.insertData("First page", "https://a.example/1", "<p>one</p>");
        offline.insertData("Second page", "https://a.example/2", "<p>two</p>");
        // Same convention as checkRepeat: false for a stored url, true for a new one.
        assertFalse(offline.checkRepeatOffline("https://a.example/2"));
        assertTrue(offline.checkRepeatOffline("https://a.example/3"));
        assertEquals(List.of("<p>two</p>", "<p>one</p>"), column(offline.getAllData(), 3));
        // A fragment from the middle of a title still matches.
        assertEquals(List.of("First page"), column(offline.search("irst"), 1));
        assertEquals(1, (int) offline.deleteRecord("First page"));
        offline.deleteAllOffline();
        assertEquals(0, offline.getAllData().getCount());

        DatabaseHelperSavedSearches saved = new DatabaseHelperSavedSearches(context);
        saved.addDataSaved("black holes");
        saved.addDataSaved("vaccines");
        // The saved-search check is an exact match: the stored term gives false, while the shorter
        // vaccine gives true as absent.
        assertFalse(saved.checkRepeatSaved("vaccines"));
        assertTrue(saved.checkRepeatSaved("vaccine"));
        assertEquals(List.of("vaccines", "black holes"), column(saved.getListContentsSaved(), 1));
        assertEquals(1, (int) saved.deleteDataSaved("vaccines"));
        saved.deleteAllSaved();
        assertEquals(0, saved.getListContentsSaved().getCount());

        DbHelperNotifyHistory history = new DbHelperNotifyHistory(context);
        history.insertNotifyHistory("Older", "img1", "url1", "7");
        history.insertNotifyHistory("Newer", "img2", "url2", "7");
        // History is also newest first; the shared last argument does not merge the two rows.
        assertEquals(List.of("Newer", "Older"), column(history.getHistory(), 1));
    }

    @Test
    public void upgradeDropsAndRecreatesEachTable() {
        DatabaseHelper db = new DatabaseHelper(context);
        db.addData("Old", "https://a.example/1");
        // onUpgrade is called directly with versions 1 to 2. It drops and recreates the tables, so
        // the old row is gone while new inserts still work, including in the second table.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        db.addData("New", "https://a.example/2");
        db.addDataSaved("comets");
        assertEquals(List.of("New"), column(db.getListContents(), 1));
        assertEquals(List.of("comets"), column(db.getListContentsSaved(), 1));

        DatabaseHelperOffline offline = new DatabaseHelperOffline(context);
        offline.insertData("Old page", "https://a.example/1", "<p>one</p>");
        offline.onUpgrade(offline.getWritableDatabase(), 1, 2);
        offline.insertData("New page", "https://a.example/2", "<p>two</p>");
        assertEquals(List.of("New page"), column(offline.getAllData(), 1));

        DatabaseHelperSavedSearches saved = new DatabaseHelperSavedSearches(context);
        saved.addDataSaved("black holes");
        saved.onUpgrade(saved.getWritableDatabase(), 1, 2);
        saved.addDataSaved("vaccines");
        assertEquals(List.of("vaccines"), column(saved.getListContentsSaved(), 1));

        DbHelperNotifyHistory history = new DbHelperNotifyHistory(context);
        history.insertNotifyHistory("Older", "img1", "url1", "7");
        history.onUpgrade(history.getWritableDatabase(), 1, 2);
        // insertNotifyHistory reports true when the insert into the recreated table succeeds.
        assertTrue(history.insertNotifyHistory("Newer", "img2", "url2", "8"));
        assertEquals(List.of("Newer"), column(history.getHistory(), 1));
    }

    @Test
    public void readingHistoryRecordsAPostOnceAndKeepsTheNewest1000() {
        DatabaseOperations.insertReadingHistory(context, 5, "Five", "https://a.example/5");
        // The second insert of the same post id through DatabaseOperations adds no row, as the
        // count of 1 shows.
        DatabaseOperations.insertReadingHistory(context, 5, "Five", "https://a.example/5");
        DatabaseHelperReadingHistory history = new DatabaseHelperReadingHistory(context);
        assertEquals(1, history.getReadingHistory().getCount());
        // Another 1000 rows bring the total to 1001, one over the limit.
        for (int i = 1; i <= 1000; i++) {
            history.insertReadingHistory(1000 + i, "Post " + i, "https://a.example/p" + i);
        }
        Cursor all = history.getReadingHistory();
        // The count stays at 1000, the last row is Post 1 and post 5 is gone: 1 plus 1000 inserts,
        // minus the one oldest row trimmed.
        assertEquals(1000, all.getCount());
        all.moveToLast();
        assertEquals("Post 1", all.getString(2));
        // The lookup returns a cursor of matching rows, which is empty once the post has been
        // trimmed.
        assertEquals(0, history.checkRepeatReadingHistory(5).getCount());
        // The term Post 1000 matches only that title, since it is longer than Post 1 or Post 100.
        assertEquals(List.of("Post 1000"), column(history.search("Post 1000"), 2));
    }

    @Test
    public void preferencesDefaultsAndConsentValues() {
        // Defaults on a fresh store: notifications on, sound status off, translation language
        // auto, no subscription and skip summary off.
        assertTrue(AppPreferences.getNotificationPre(context));
        assertFalse(AppPreferences.getNotificationSoundStatus(context));
        assertEquals("auto", AppPreferences.getTranslationLanguageCode(context));
        assertFalse(AppPreferences.checkSubcriptionStatus(context));
        assertFalse(AppPreferences.checkSkipSummaryStatus(context));
        // getSubscribeData is null until subscription JSON is stored, then returns a parsed object
        // whose productId can be read.
        assertEquals(null, AppPreferences.getSubscribeData(context));
        AppPreferences.setSubscriptionPre(context, "{\"productId\":\"china_ad_removal_subscription\",\"autoRenewing\":true}");
        assertEquals("china_ad_removal_subscription", AppPreferences.getSubscribeData(context).productId);

        assertEquals(GdprPreferencesKeys.UNKNOWN, GdprPreferences.getConsentStatus(context));
        GdprPreferences.setUserConsentInfo(GdprPreferencesKeys.NON_PERSONALIZED_ADS, context);
        // A value that is not a known consent key is ignored, so the earlier status stays.
        GdprPreferences.setUserConsentInfo("SOMETHING_ELSE", context);
        assertEquals(GdprPreferencesKeys.NON_PERSONALIZED_ADS, GdprPreferences.getConsentStatus(context));
        assertFalse(GdprPreferences.getUpdateConsentButtonStatus(context));
    }
}
