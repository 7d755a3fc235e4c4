/*
 * Checks the reading screens against the local feed server from FeedServerRule. post() fetches the
 * feed through Volley and the app's JSONParser, and summary() builds the extras that the summary
 * screens take. checkSummary runs the shared checks for NewsLoaderNew and NewsLoader: title,
 * content, image, the source button, bookmarking and font size. It returns the screen that was
 * restarted with the larger font, so a caller can test more on it. Other tests cover related
 * posts, CompleteNews with its interstitial pacing and translate link, and the bookmarks list.
 * pickLanguage is static so the notification tests can share it.
 */
package com.wellalix.dailysciencenews.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.wellalix.dailysciencenews.FeedServerRule;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.model.Post;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.DatabaseHelper;
import com.wellalix.dailysciencenews.util.DatabaseHelperOffline;
import com.wellalix.dailysciencenews.util.DatabaseHelperReadingHistory;
import com.wellalix.dailysciencenews.util.JSONParser;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The summary screens, related posts and the full page, started as MainActivity routes a post. */
@RunWith(RobolectricTestRunner.class)
public class ReadingScreensTest {

    /**
     * This is the source link that post 104 carries in the feed. The summary screens pass it to
     * CompleteNews, and the bookmark and offline checks look it up by this URL.
     */
    static final String SOURCE_104 = "https://techxplore.com.example/news/2021-05-robot-hand-learns-to-turn-a-key.html";

    @Rule
    public final FeedServerRule feed = new FeedServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** A post as the feed lists it, through the app's parser. */
    private Post post(int id) throws Exception {
        // The request goes to the same feed endpoint the app reads, and errors are ignored. The
        // first array delivered is parsed with the app's parser, so the Post matches what
        // MainActivity would pass on.
        List<JSONArray> answer = new ArrayList<>();
        Volley.newRequestQueue(context).add(new JsonArrayRequest(
                "http://feed.example/wp-json/wp/v2/posts?per_page=30", answer::add, error -> { }));
        FeedServerRule.idleMainLooperUntil(() -> !answer.isEmpty());
        for (Post post : JSONParser.parsePosts(answer.get(0))) {
            if (post.getId() == id) {
                return post;
            }
        }
        // This error is reached only when the parsed feed holds no post with this id.
        throw new AssertionError("no post " + id);
    }

    /** The extras MainActivity.onPostSelected gives a summary screen. */
    private Intent summary(Class<?> screen, Post post) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", post.getId());
        bundle.putString("title", post.getTitle());
        bundle.putString("date", post.getDate());
        bundle.putString("content", post.getContent());
        bundle.putString("url", post.getUrl());
        bundle.putString("featuredImage", post.getFeaturedImageUrl());
        return new Intent(context, screen).putExtras(bundle);
    }

    private static Menu menu(Activity activity, int toolbar) {
        // Pending main-looper tasks run first, so the menu read below reflects any update queued
        // by an earlier action.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(toolbar)).getMenu();
    }

    private static String html(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview_post)).getLastLoadDataWithBaseURL().data;
    }

    /** Title, image, content, read full story, bookmark add/remove and font size of one screen. */
    private Activity checkSummary(Class<? extends Activity> screen, int toolbar, int image) throws Exception {
        // Clearing MyPrefs resets the font choice, so each screen starts at text zoom 120 no
        // matter what an earlier run picked.
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().clear().commit();
        Post post = post(104);
        Intent intent = summary(screen, post);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals("Robot hand learns to turn a key", ((TextView) activity.findViewById(R.id.post_title)).getText().toString());
        // The post body ends the loaded HTML, after whatever markup the screen puts before it.
        assertTrue(html(activity).endsWith(post.getContent()));
        ImageView featureImage = activity.findViewById(image);
        // The image view is given a nonzero size before the test waits for its bitmap drawable to
        // be set.
        featureImage.layout(0, 0, 350, 200);
        FeedServerRule.idleMainLooperUntil(() -> featureImage.getDrawable() instanceof BitmapDrawable);
        assertTrue(featureImage.getDrawable() instanceof BitmapDrawable);

        // The source button starts CompleteNews with the post's source link and title as URL and
        // TITLE.
        activity.findViewById(R.id.source_button).performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteNews.class.getName(), full.getComponent().getClassName());
        assertEquals(SOURCE_104, full.getStringExtra("URL"));
        assertEquals(post.getTitle(), full.getStringExtra("TITLE"));

        Menu menu = menu(activity, toolbar);
        DatabaseHelper bookmarks = new DatabaseHelper(context);
        assertTrue(menu.findItem(R.id.action_bookmark_plus).isVisible());
        menu.performIdentifierAction(R.id.action_bookmark_plus, 0);
        // checkRepeat returns false once the URL is stored and true after removal, while the menu
        // swaps the plus and minus items each time.
        assertFalse(bookmarks.checkRepeat(SOURCE_104));
        assertTrue(menu.findItem(R.id.action_bookmark_minus).isVisible());
        menu.performIdentifierAction(R.id.action_bookmark_minus, 0);
        assertTrue(bookmarks.checkRepeat(SOURCE_104));
        assertTrue(menu.findItem(R.id.action_bookmark_plus).isVisible());

        WebView webView = activity.findViewById(R.id.webview_post);
        assertEquals(120, webView.getSettings().getTextZoom());
        // Choosing large text and pressing the display button finishes the screen and starts it
        // again with the same extras. The new instance shows zoom 170 instead of 120.
        menu.performIdentifierAction(R.id.text_size, 0);
        Dialog fonts = ShadowDialog.getLatestDialog();
        fonts.findViewById(R.id.large_text).performClick();
        fonts.findViewById(R.id.btnDisplay).performClick();
        assertTrue(activity.isFinishing());
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(post.getId(), again.getIntExtra("id", 0));
        Activity larger = Robolectric.buildActivity(screen, again).setup().get();
        assertEquals(170, ((WebView) larger.findViewById(R.id.webview_post)).getSettings().getTextZoom());
        return larger;
    }

    @Test
    public void summaryScreensShowThePostBookmarkResizeAndSaveOffline() throws Exception {
        checkSummary(NewsLoaderNew.class, R.id.news_loader_new_toolbar, R.id.featureImageNewsLoaderNew);
        // The second screen is checked with the subscription status stored as true. Its restarted
        // instance is kept for the offline check.
        AppPreferences.saveSubscriptionStatus(context, true);
        Activity loader = checkSummary(NewsLoader.class, R.id.news_loader_toolbar, R.id.featureImageNewsLoader);
        Menu menu = menu(loader, R.id.news_loader_toolbar);
        menu.performIdentifierAction(R.id.save_offline, 0);
        // Saving the same post twice still leaves one row. checkRepeatOffline returns false when
        // the URL is stored, just as checkRepeat does for bookmarks.
        menu.performIdentifierAction(R.id.save_offline, 0);
        assertEquals(1, new DatabaseHelperOffline(context).getAllData().getCount());
        assertFalse(new DatabaseHelperOffline(context).checkRepeatOffline(SOURCE_104));
    }

    private static RecyclerView.Adapter<?> related(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.related_posts_recycler_view)).getAdapter();
    }

    @Test
    public void relatedPostsListOpenInPlaceOrSayNone() throws Exception {
        Activity loader = Robolectric.buildActivity(NewsLoader.class, summary(NewsLoader.class, post(101))).setup().get();
        RecyclerView list = loader.findViewById(R.id.related_posts_recycler_view);
        // The related posts arrive asynchronously, and the feed gives post 101 three of them.
        FeedServerRule.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        // Exact 400 by 2000 specs make the list create its rows, so the first row's title can be
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 2000);
        assertEquals("Second black hole found in a nearby galaxy", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // Tapping a related post replaces the content in the same activity: the title and HTML
        // change, and the related list is fetched again, now with two entries.
        list.getChildAt(0).performClick();
        TextView title = loader.findViewById(R.id.post_title);
        FeedServerRule.idleMainLooperUntil(() -> title.getText().toString().startsWith("Second black hole"));
        assertTrue(html(loader).contains("A black hole pair sits closer together"));
        FeedServerRule.idleMainLooperUntil(() -> related(loader).getItemCount() == 2);
        assertEquals(2, related(loader).getItemCount());
        // Saved offline, the related post keeps its own body.
        menu(loader, R.id.news_loader_toolbar).performIdentifierAction(R.id.save_offline, 0);
        // Column 3 of the offline row holds the body, which must be the related post's text and
        // not post 101's.
        android.database.Cursor saved = new DatabaseHelperOffline(context).getAllData();
        assertTrue(saved.moveToFirst());
        assertTrue(saved.getString(3).contains("A black hole pair sits closer together"));

        Activity lonely = Robolectric.buildActivity(NewsLoader.class, summary(NewsLoader.class, post(103))).setup().get();
        TextView none = lonely.findViewById(R.id.textViewSimilarNews);
        // Post 103 has no related posts, so the message shows and the list is hidden.
        FeedServerRule.idleMainLooperUntil(() -> "No Similar News Available".contentEquals(none.getText()));
        assertEquals("No Similar News Available", none.getText().toString());
        assertEquals(View.GONE, lonely.findViewById(R.id.related_posts_recycler_view).getVisibility());
    }

    /** Picks a language in the country picker's dialog, as a user types and taps it. */
    static void pickLanguage(String name) {
        // Running the looper first makes sure the picker dialog is showing before it is looked up.
        // Typing the name filters the list, and the first row after layout is the match that gets
        // tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(com.hbb20.R.id.editText_search)).setText(name);
        RecyclerView countries = picker.findViewById(com.hbb20.R.id.recycler_countryDialog);
        countries.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        countries.layout(0, 0, 400, 800);
        countries.getChildAt(0).performClick();
    }

    @Test
    public void fullPageLoadsBookmarksTranslatesOpensSharesAndPacesTheInterstitial() throws Exception {
        // Skipping the summary makes MainActivity open CompleteNews directly, which is what the
        // intent below reproduces.
        AppPreferences.setSkipSummaryPre(context, true);
        // What MainActivity.onPostSelected gives a non-subscriber who skips the summary.
        Intent intent = new Intent(context, CompleteNews.class).putExtra("post_id", 104)
                .putExtra("URL", SOURCE_104).putExtra("TITLE", "Robot hand learns to turn a key");
        DatabaseHelper bookmarks = new DatabaseHelper(context);
        bookmarks.addData("Robot hand learns to turn a key", SOURCE_104);
        List<Boolean> ads = new ArrayList<>();
        CompleteNews page = null;
        // The same page opens six times. Whether each opening gets an interstitial follows the
        // pattern true, false, true, false, false, true, and the last instance is kept for the
        // menu checks.
        for (int opening = 1; opening <= 6; opening++) {
            page = Robolectric.buildActivity(CompleteNews.class, intent).setup().get();
            ads.add(page.interstitialAd != null);
        }
        assertEquals(List.of(true, false, true, false, false, true), ads);
        // Six openings of the same URL leave one reading-history row.
        assertEquals(1, new DatabaseHelperReadingHistory(context).getReadingHistory().getCount());
        WebView webView = page.findViewById(R.id.webview_post);
        assertEquals(SOURCE_104, shadowOf(webView).getLastLoadedUrl());

        Menu menu = menu(page, R.id.complete_news_toolbar);
        assertTrue(menu.findItem(R.id.action_bookmark_minus).isVisible());
        menu.performIdentifierAction(R.id.action_bookmark_minus, 0);
        assertTrue(bookmarks.checkRepeat(SOURCE_104));
        menu.performIdentifierAction(R.id.action_bookmark_plus, 0);
        assertFalse(bookmarks.checkRepeat(SOURCE_104));

        menu.performIdentifierAction(R.id.action_external_browser, 0);
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(SOURCE_104, browser.getDataString());
        menu.performIdentifierAction(R.id.action_share, 0);
        // The share item starts a chooser, and the send intent is the one wrapped in its
        // EXTRA_INTENT.
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(SOURCE_104, send.getStringExtra(Intent.EXTRA_TEXT));

        // No language is stored in this test, so translate first shows the dialog, and its
        // positive button opens the picker.
        menu.performIdentifierAction(R.id.action_translate, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pickLanguage("Japan");
        assertEquals("https://translate.google.com/translate?hl=&sl=auto&tl=ja&u=https%3A%2F%2Ftechxplore.com.example%2Fnews%2F2021-05-robot-hand-learns-to-turn-a-key.html",
                shadowOf(webView).getLastLoadedUrl());

        page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(page.isFinishing());
        // The last opening is one that got an ad. After home, the page finishes and the ad is no
        // longer loaded.
        assertFalse(page.interstitialAd.isLoaded());
    }

    /**
     * Titles are read from the adapter, not from child views, so every row counts and no layout is
     * needed.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add((String) list.getAdapter().getItem(i));
        }
        return titles;
    }

    @Test
    public void bookmarksListOpenRemoveDeleteAllAndSearch() {
        DatabaseHelper db = new DatabaseHelper(context);
        db.addData("Mars rover finds layered rocks", "https://a.example/mars");
        db.addData("Coral reefs recover", "https://a.example/coral");
        db.addData("Moon dust could make oxygen", "https://a.example/moon");
        ActivityController<BookMarks> controller = Robolectric.buildActivity(BookMarks.class).setup();
        ListView list = controller.get().findViewById(R.id.listView);
        // Bookmarks are listed newest first: the last one added is at position 0.
        assertEquals(List.of("Moon dust could make oxygen", "Coral reefs recover", "Mars rover finds layered rocks"), titles(list));
        // Position 1 is the coral bookmark, which opens in CompleteNews with its URL and title.
        list.performItemClick(null, 1, 0);
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CompleteNews.class.getName(), open.getComponent().getClassName());
        assertEquals("https://a.example/coral", open.getStringExtra("URL"));
        assertEquals("Coral reefs recover", open.getStringExtra("TITLE"));

        // A long press on position 0 asks to remove that bookmark. After confirming and idling,
        // the list shows the remaining two in the same order.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("Coral reefs recover", "Mars rover finds layered rocks"), titles(controller.get().findViewById(R.id.listView)));

        SearchView search = (SearchView) menu(controller.get(), R.id.toolbar).findItem(R.id.action_search_bookmark).getActionView();
        // The query "mars" matches "Mars rover", so the filter ignores case. The list is looked up
        // again to read what is shown after filtering.
        search.setQuery("mars", false);
        list = controller.get().findViewById(R.id.listView);
        assertEquals(List.of("Mars rover finds layered rocks"), titles(list));
        // A query with no match shows a toast and hides the list.
        search.setQuery("pluto", false);
        assertEquals("No result found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, list.getVisibility());

        // Delete all also asks first. After confirming, the table is empty and a toast reports no
        // bookmarks.
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.deleteAll));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, db.getListContents().getCount());
        assertEquals("No bookmarks", ShadowToast.getTextOfLatestToast());
    }
}
