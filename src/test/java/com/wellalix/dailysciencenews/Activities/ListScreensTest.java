/*
 * Checks the search, saved-search, reading-history and offline-news screens: what each list shows,
 * which screen a tap starts, and what a long press or a menu delete removes from the SQLite
 * helpers behind it. Small helpers do the shared work. They read titles from a ListView adapter or
 * from a RecyclerView's laid-out children, press the latest dialog's positive button and then idle
 * the main looper, and count cursor rows while closing the cursor. Screens backed by the database
 * are seeded through the helpers before the activity is built. Screens backed by the feed are
 * awaited with FeedServerRule.idleMainLooperUntil.
 */
package com.wellalix.dailysciencenews.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.dailysciencenews.FeedServerRule;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.constants.DatabaseOperations;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.DatabaseHelperOffline;
import com.wellalix.dailysciencenews.util.DatabaseHelperReadingHistory;
import com.wellalix.dailysciencenews.util.DatabaseHelperSavedSearches;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Rule
    public final FeedServerRule feed = new FeedServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads items straight from the adapter, so it sees every row, not only those on screen. Each
     * item is cast to String.
     */
    private static List<String> shown(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add((String) list.getAdapter().getItem(i));
        }
        return titles;
    }

    /**
     * Reads only the children that are currently laid out, so it returns visible rows rather than
     * the whole adapter. Each row must contain an R.id.title TextView.
     */
    private static List<String> shown(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /**
     * Presses the most recent dialog's positive button, then runs queued main-looper work, so any
     * work the click posts has finished before the next assertion.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calls the long-click listener directly, passing the position as the id too, then confirms
     * the dialog it opens. Position 0 is the top row.
     */
    private static void longPressAndConfirm(ListView list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        confirm();
    }

    /**
     * The cursor is closed after counting, so repeated calls leave no cursor open and the passed
     * cursor cannot be used afterwards.
     */
    private static int rows(Cursor cursor) {
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void searchListsFeedMatchesOpensOneAndSavesTheTextOnce() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The same query is submitted twice, yet the saved-search table later holds one row, so a
        // repeated text is stored only once.
        search.searchView.setQuery("black hole", true);
        search.searchView.setQuery("black hole", true);
        // Waits until exactly two result rows are laid out, the number of feed posts that match
        // the query.
        FeedServerRule.idleMainLooperUntil(() -> {
            RecyclerView list = search.findViewById(R.id.recycler_view);
            return list != null && list.getChildCount() == 2;
        });
        RecyclerView results = search.findViewById(R.id.recycler_view);
        assertEquals(List.of("Second black hole found in a nearby galaxy", "Black hole caught swallowing a neutron star"),
                shown(results));
        assertEquals(1, rows(new DatabaseHelperSavedSearches(context).getListContentsSaved()));

        // Clicking the second row starts NewsLoaderNew with that post's id, which is 101 here.
        results.getChildAt(1).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(NewsLoaderNew.class.getName(), opened.getComponent().getClassName());
        assertEquals(101, opened.getIntExtra("id", 0));
    }

    @Test
    public void savedSearchesListNewestFirstRerunRemoveAndDeleteAll() {
        DatabaseHelperSavedSearches saved = new DatabaseHelperSavedSearches(context);
        // The searches are added oldest first, and the screen lists newest first, so "black hole"
        // ends up on top.
        saved.addDataSaved("comet");
        saved.addDataSaved("black hole");
        SavedSearches screen = Robolectric.buildActivity(SavedSearches.class).setup().get();
        assertEquals(List.of("black hole", "comet"), shown(screen.listView));

        // Tapping row 1 ("comet") reruns that search. The started intent, fed to a new
        // SearchActivity, fills both the search box and the results fragment's "query" argument.
        screen.listView.performItemClick(null, 1, 1);
        Intent rerun = shadowOf(screen).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, rerun).setup().get();
        assertEquals("comet", search.searchView.getQuery().toString());
        assertEquals("comet", search.getSupportFragmentManager().findFragmentById(R.id.search_results)
                .getArguments().getString("query"));

        // Long-pressing row 0 removes "black hole". deleteAll then clears the rest from both the
        // list and the table.
        longPressAndConfirm(screen.listView, 0);
        assertEquals(List.of("comet"), shown(screen.listView));
        shadowOf(screen).clickMenuItem(R.id.deleteAll);
        confirm();
        assertEquals(List.of(), shown(screen.listView));
        assertEquals(0, rows(saved.getListContentsSaved()));
    }

    @Test
    public void readingHistoryListsOpensInCompleteNewsAndRemoves() {
        // Two entries are inserted, and the screen shows the later one first.
        DatabaseOperations.insertReadingHistory(context, 101, "Black hole caught", "https://phys.org.example/a.html");
        DatabaseOperations.insertReadingHistory(context, 105, "Mars rover finds rocks", "https://phys.org.example/b.html");
        ReadingHistory screen = Robolectric.buildActivity(ReadingHistory.class).setup().get();
        assertEquals(List.of("Mars rover finds rocks", "Black hole caught"), shown(screen.listView));

        // Row 1 is the earlier entry. Its URL and title reach CompleteNews as the "URL" and
        // "TITLE" extras.
        screen.listView.performItemClick(null, 1, 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompleteNews.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://phys.org.example/a.html", opened.getStringExtra("URL"));
        assertEquals("Black hole caught", opened.getStringExtra("TITLE"));

        longPressAndConfirm(screen.listView, 0);
        assertEquals(List.of("Black hole caught"), shown(screen.listView));
        // One row left in the table shows that the long press deleted from the database, not only
        // from the list.
        assertEquals(1, rows(new DatabaseHelperReadingHistory(context).getReadingHistory()));
    }

    @Test
    public void offlineDownloadIsForSubscribersStoresFeedPostsOnceEachAndTheListShowsAndOpensThem() throws Exception {
        // Without a subscription, the download item shows the upgrade dialog instead of
        // downloading.
        MainActivity unpaid = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(unpaid).clickMenuItem(R.id.action_download);
        assertEquals(context.getString(R.string.upgrade_to_premium_dialog_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        AppPreferences.saveSubscriptionStatus(context, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_download);
        DatabaseHelperOffline offline = new DatabaseHelperOffline(context);
        // The download finishes asynchronously, so the test polls until at least 30 rows exist. It
        // then checks that the stored URLs hold 30 distinct values.
        FeedServerRule.idleMainLooperUntil(() -> rows(offline.getAllData()) >= 30);
        assertEquals("News Download Started", ShadowToast.getTextOfLatestToast());
        List<String> urls = new ArrayList<>();
        Cursor cursor = offline.getAllData();
        cursor.moveToFirst();
        // Column 3 of the first row is kept as the stored HTML and column 2 of each row as the
        // post URL. Both are compared below with what the web view loads for row 0.
        String firstHtml = cursor.getString(3);
        do {
            urls.add(cursor.getString(2));
        } while (cursor.moveToNext());
        cursor.close();
        assertEquals(30, new HashSet<>(urls).size());

        OfflineNewsList screen = Robolectric.buildActivity(OfflineNewsList.class).setup().get();
        assertEquals(30, new HashSet<>(shown(screen.listView)).size());
        // Tapping row 0 makes the web view visible and loads the stored HTML, with the post URL as
        // the base URL.
        screen.listView.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, screen.webView.getVisibility());
        assertEquals(urls.get(0), shadowOf(screen.webView).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals(firstHtml, shadowOf(screen.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void emptyStoresShowEachScreensEmptyCase() {
        // Each screen toasts its own message when its store is empty. The offline list also ends
        // with an empty adapter that is still set.
        Robolectric.buildActivity(SavedSearches.class).setup();
        assertEquals("No saved searches", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(ReadingHistory.class).setup();
        assertEquals("No reading history", ShadowToast.getTextOfLatestToast());
        OfflineNewsList offline = Robolectric.buildActivity(OfflineNewsList.class).setup().get();
        assertEquals("No offline news", ShadowToast.getTextOfLatestToast());
        assertEquals(0, offline.listView.getAdapter().getCount());
    }
}
