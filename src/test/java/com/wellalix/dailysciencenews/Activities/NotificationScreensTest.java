/*
 * Drives the screens a notification tap opens, in Robolectric, against the local feed server that
 * FeedServerRule runs for each test. NotificationActivity loads a post by id, and
 * NewsUrlLoaderActivity loads a link; each reports its notify id to the server, whose per-id count
 * the tests read through count(). openPost is the shared setup: it waits until the page is loaded
 * and the report is in before the tests check the history, the bookmarks, the translate link and
 * the exit paths. The last test reads the history list that earlier openings fill.
 */
package com.wellalix.dailysciencenews.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.dailysciencenews.FeedServerRule;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.DatabaseHelper;
import com.wellalix.dailysciencenews.util.DbHelperNotifyHistory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationScreensTest {

    @Rule
    public final FeedServerRule feed = new FeedServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens NotificationActivity with the extras a post message's notification carries; waits for the post and the count. */
    private NotificationActivity openPost(int id, String title) throws Exception {
        // The nanoTime suffix makes every notify id new, so the server's count for it starts at
        // zero and exactly one report is expected, even when the same post is opened twice.
        String notifyId = "post-" + id + "-" + System.nanoTime();
        // The action and extras match what a post notification carries. The originalURL is the
        // link that the bookmark checks compare against, so the first test seeds its bookmark with
        // this same URL.
        Intent tap = new Intent("com.wellalix.chinanews.OPEN_POST_NOTIFICATION").putExtra("notify_id", notifyId)
                .putExtra("title", title).putExtra("postID", Integer.valueOf(id))
                .putExtra("originalURL", "https://feed.example/post-" + id + "/")
                .putExtra("imageUrl", "https://feed.example/wp-content/uploads/" + id + ".png");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webview_post_notify_activity));
        // The page content and the server report arrive separately and later than setup, so both
        // are awaited together before the count is asserted.
        FeedServerRule.idleMainLooperUntil(() -> web.getLastLoadDataWithBaseURL() != null && count(notifyId) == 1);
        assertEquals(1, count(notifyId));
        return activity;
    }

    /**
     * Any failure in the server query becomes an AssertionError, so callers and wait conditions
     * need no throws clause, and a broken query fails the test.
     */
    private static int count(String notifyId) {
        try {
            return FeedServerRule.server().count(notifyId);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** On a page opened bookmarked, removes the bookmark from the toolbar menu, then adds it again. */
    private void removeAndAddBookmark(Toolbar toolbar, String url) {
        Menu menu = toolbar.getMenu();
        assertTrue(menu.findItem(R.id.action_bookmark_minus).isVisible());
        menu.performIdentifierAction(R.id.action_bookmark_minus, 0);
        // checkRepeat returns true when the URL is absent, so true here means the removal took
        // effect and false below means the bookmark is back.
        assertTrue(new DatabaseHelper(context).checkRepeat(url));
        assertTrue(menu.findItem(R.id.action_bookmark_plus).isVisible());
        menu.performIdentifierAction(R.id.action_bookmark_plus, 0);
        assertFalse(new DatabaseHelper(context).checkRepeat(url));
        assertTrue(menu.findItem(R.id.action_bookmark_minus).isVisible());
    }

    private static void assertMainStartedOnce(Activity activity) {
        // Each getNextStartedActivity call consumes one queued intent, so the null check proves
        // that nothing else was started. A second call only checks the starts made since the
        // first.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void notificationActivityLoadsPostByIdRecordsHistorySendsCountBookmarksAndLeaves() throws Exception {
        // The bookmark is stored before opening, so the page starts with the remove item showing,
        // as removeAndAddBookmark expects.
        new DatabaseHelper(context).addData("Black hole caught", "https://feed.example/post-101/");
        NotificationActivity activity = openPost(101, "Black hole caught");
        String html = shadowOf((WebView) activity.findViewById(R.id.webview_post_notify_activity)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Two detectors recorded the ripple of a black hole"));
        // Opening the notification records exactly one history row.
        assertEquals(1, new DbHelperNotifyHistory(context).getHistory().getCount());
        removeAndAddBookmark(activity.findViewById(R.id.notify_toolbar), "https://feed.example/post-101/");

        // Back, then home, with a loaded interstitial: MainActivity opens once, when the ad closes.
        activity.onBackPressed();
        assertMainStartedOnce(activity);
        assertTrue(activity.isFinishing());
        activity.interstitialAd.refreshAd(false);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertMainStartedOnce(activity);
    }

    @Test
    public void notificationActivityClosesItsLoadingDialogWhenThePostFails() throws Exception {
        // There is no originalURL or imageUrl, and the server has no post 999, so the load fails.
        Intent tap = new Intent("com.wellalix.chinanews.OPEN_POST_NOTIFICATION").putExtra("notify_id", "post-999")
                .putExtra("title", "Gone").putExtra("postID", Integer.valueOf(999));
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        // The test waits for the dialog to close rather than for a fixed delay, since the failure
        // arrives asynchronously.
        FeedServerRule.idleMainLooperUntil(() -> !activity.loadingDialog.isShowing());
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals("Post could not be loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsUrlLoaderLoadsLinkSendsCountBookmarksAndTranslates() throws Exception {
        // German is stored with its code de, so the translate item builds its link at once instead
        // of asking for a language.
        AppPreferences.setTranslateLanguage(context, "Germany", "de", true);
        Intent tap = new Intent("com.wellalix.chinanews.OPEN_NEWS_NOTIFICATION").putExtra("notify_id", "news-7")
                .putExtra("news_title", "Comet seen").putExtra("news_url", "https://news.example/comet");
        // The notify id news-7 is fixed, so its count may already hold earlier reports. The check
        // is that this opening adds exactly one.
        int before = count("news-7");
        new DatabaseHelper(context).addData("Comet seen", "https://news.example/comet");
        NewsUrlLoaderActivity activity = Robolectric.buildActivity(NewsUrlLoaderActivity.class, tap).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webview_url_loader));
        // The link is loaded directly during setup, before the count report arrives.
        assertEquals("https://news.example/comet", web.getLastLoadedUrl());
        FeedServerRule.idleMainLooperUntil(() -> count("news-7") > before);
        assertEquals(before + 1, count("news-7"));

        Toolbar toolbar = activity.findViewById(R.id.url_news__loader_toolbar);
        removeAndAddBookmark(toolbar, "https://news.example/comet");
        toolbar.getMenu().performIdentifierAction(R.id.action_translate, 0);
        // The target language code comes from the stored preference. The page URL is
        // percent-encoded, so ":" becomes %3A and "/" becomes %2F, which gives
        // https%3A%2F%2Fnews.example%2Fcomet.
        assertEquals("https://translate.google.com/translate?hl=&sl=auto&tl=de&u=https%3A%2F%2Fnews.example%2Fcomet", web.getLastLoadedUrl());

        // With no language stored, the dialog asks for one; a country gives its language (Japan: ja).
        AppPreferences.setTranslateLanguage(context, "Default", "auto", false);
        NewsUrlLoaderActivity picking = Robolectric.buildActivity(NewsUrlLoaderActivity.class, tap).setup().get();
        ((Toolbar) picking.findViewById(R.id.url_news__loader_toolbar)).getMenu().performIdentifierAction(R.id.action_translate, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This reuses the picker helper in ReadingScreensTest, which filters the country list and
        // taps its first row.
        ReadingScreensTest.pickLanguage("Japan");
        assertEquals("https://translate.google.com/translate?hl=&sl=auto&tl=ja&u=https%3A%2F%2Fnews.example%2Fcomet",
                shadowOf((WebView) picking.findViewById(R.id.webview_url_loader)).getLastLoadedUrl());
    }

    @Test
    public void notificationsHistoryListsOpenedNotificationsNewestFirst() throws Exception {
        // The two openings happen in this order, so post 102 is the newer one and must be listed
        // first.
        openPost(101, "Black hole caught");
        openPost(102, "Second story");
        NotificationsHistory history = Robolectric.buildActivity(NotificationsHistory.class).setup().get();
        RecyclerView list = history.findViewById(R.id.history_recycleView);
        // A RecyclerView creates no child views until it is measured and laid out. Only the rows
        // that fit in 1080 by 1920 are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(List.of("Second story", "Black hole caught"), titles);
    }
}
