/*
 * Covers MainActivity under Robolectric: first and later starts, category tabs and their paging,
 * the no-network dialogs, routing of a tapped post, drawer and options navigation, and native ad
 * slots in the home list. start builds the activity and idles the main looper once. page, list and
 * count find a tab by its "id" argument and return null or -1 until that tab's view exists, which
 * lets idleMainLooperUntil poll them. State passes through shared preferences, AppPreferences and
 * GdprPreferences, so tests write these before calling start, and later starts in the same test
 * see earlier writes. target reduces a started intent to a short string so that routing can be
 * compared as text.
 */
package com.wellalix.dailysciencenews.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.wellalix.dailysciencenews.FeedServerRule;
import com.wellalix.dailysciencenews.Gdpr.GdprPreferences;
import com.wellalix.dailysciencenews.Gdpr.GdprPreferencesKeys;
import com.wellalix.dailysciencenews.Fragments.RecyclerViewFragment;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.adaptor.MyRecyclerViewAdaptor;
import com.wellalix.dailysciencenews.broadcastreceiver.ReminderBroadcast;
import com.wellalix.dailysciencenews.util.AppPreferences;

import admost.sdk.base.AdMost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final FeedServerRule feed = new FeedServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Idling once after setup lets work posted during creation run before the caller inspects the
     * screen.
     */
    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The page fragment of the tab with this category id, once its view exists. */
    private static RecyclerViewFragment page(MainActivity main, int catId) {
        // Tab pages are child fragments of the fragment tagged TAB_LAYOUT_FRAGMENT_TAG. Pages
        // whose view is not created yet are skipped, so the result stays null until the pager has
        // built that page.
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_LAYOUT_FRAGMENT_TAG);
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("id") == catId && page.getView() != null) {
                return (RecyclerViewFragment) page;
            }
        }
        return null;
    }

    private static RecyclerView list(MainActivity main, int catId) {
        RecyclerViewFragment page = page(main, catId);
        return page == null ? null : page.getView().findViewById(R.id.recycler_view);
    }

    /**
     * -1 is kept distinct from an empty list, so a wait on count > 0 keeps polling while the page
     * is absent.
     */
    private static int count(MainActivity main, int catId) {
        RecyclerView list = list(main, catId);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Waits for laid-out children, not just adapter items, because callers read rows by child
     * index.
     */
    private static RecyclerView shownList(MainActivity main, int catId) throws InterruptedException {
        FeedServerRule.idleMainLooperUntil(() -> list(main, catId) != null && list(main, catId).getChildCount() > 0);
        return list(main, catId);
    }

    private Set<String> savedCategories() {
        return context.getSharedPreferences("TABS", 0).getStringSet("SELECTED_CATEGORIES", null);
    }

    private int launches() {
        return context.getSharedPreferences("ApplicationCounter", 0).getInt("counter", 0);
    }

    /** The started screen's class name, or the intent's action and data. */
    private static String target(Intent intent) {
        // The regex drops everything up to the last dot, so a component "a.b.Foo" gives "Foo". An
        // implicit intent gives its action, plus a space and the data URI when one is present.
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName().replaceAll(".*\\.", "");
        }
        return intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData());
    }

    @Test
    public void firstStartSeedsCategoriesStartsIntroAsksConsentCountsArmsReminderAndShowsBanner() {
        // The launcher intent resolves to MainActivity, which makes it the app's entry screen.
        assertEquals("MainActivity", target(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));
        MainActivity main = start();
        // On a first start every id from 1 to 16 is stored, as strings, in SELECTED_CATEGORIES.
        assertEquals(IntStream.rangeClosed(1, 16).mapToObj(String::valueOf).collect(Collectors.toSet()), savedCategories());
        assertEquals("IntroActivity", target(shadowOf(main).getNextStartedActivity()));
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ads and your data", shadowOf(consent).getTitle().toString());
        assertFalse(AdMost.getInstance().configuration.userConsent); // not answered yet
        assertEquals(1, launches());
        // The reminder alarm fires three days after the activity's currentTime (3 × 24 × 60 × 60 ×
        // 1000 = 259,200,000 ms later). Its PendingIntent targets ReminderBroadcast.
        ScheduledAlarm reminder = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(main.currentTime + 3 * 24 * 60 * 60 * 1000L, reminder.getTriggerAtMs());
        assertEquals(ReminderBroadcast.class.getName(),
                shadowOf(reminder.operation).getSavedIntent().getComponent().getClassName());
        ViewGroup banner = main.findViewById(R.id.banner_container_home);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());

        // The user picks personalized ads and narrows the news filter; the next start keeps both.
        shadowOf(consent).clickOnItem(0);
        context.getSharedPreferences("TABS", 0).edit().putStringSet("SELECTED_CATEGORIES", Set.of("2")).apply();
        // The dialog count is taken before the second start, so the test can show that no new
        // dialog appears once consent has been answered.
        int dialogs = ShadowDialog.getShownDialogs().size();
        MainActivity second = start();
        assertEquals(Set.of("2"), savedCategories());
        // The second start opens no intro, keeps the narrowed set, and raises the launch counter
        // to 2.
        assertNull(shadowOf(second).getNextStartedActivity());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(AdMost.getInstance().configuration.userConsent);
        assertEquals(2, launches());
    }

    @Test
    public void tabsListTheirPostsPageOnScrollReloadOnSwipeAndReportAnUnreachableFeed() throws Exception {
        // A counter of 1 with a stored set holding only id 4 starts the activity as a later
        // launch, so the chosen set is what the tabs and the home list are built from.
        context.getSharedPreferences("ApplicationCounter", 0).edit().putInt("counter", 1).apply();
        context.getSharedPreferences("TABS", 0).edit().putStringSet("SELECTED_CATEGORIES", Set.of("4")).apply();
        MainActivity main = start();
        FeedServerRule.idleMainLooperUntil(() -> count(main, 0) > 0);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tab row lists Home and then every category sorted by name, even though the saved set
        // holds only one id.
        assertEquals(List.of("Home", "Earth", "Health", "Physics", "Space", "Technology"),
                IntStream.range(0, tabs.getTabCount()).mapToObj(i -> tabs.getTabAt(i).getText().toString())
                        .collect(Collectors.toList()));
        assertEquals(6, count(main, 0)); // Home: the saved category, Technology

        // Space (id 1) has 12 posts: a page of 10, then 2 more at the end of the list.
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(4, false);
        // Pager index 4 is the Space tab in the list above, with Home at 0, and its page carries
        // category id 1. Smooth scrolling is off, so the switch happens at once.
        RecyclerView space = shownList(main, 1);
        assertEquals(10, count(main, 1));
        assertEquals("Sun\u2019s far side imaged with sound",
                ((TextView) space.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Scrolling far past the end requests the next page, which is announced by the loading
        // toast. The count reaches 12 when the second page, with 2 posts, arrives.
        space.scrollBy(0, 100_000);
        assertEquals(context.getString(R.string.loading_articles), ShadowToast.getTextOfLatestToast());
        FeedServerRule.idleMainLooperUntil(() -> count(main, 1) == 12);
        assertEquals(12, count(main, 1));
        // onRefresh reloads from the first page, so the list drops back to the 10 posts of page
        // one instead of keeping all 12.
        page(main, 1).onRefresh();
        FeedServerRule.idleMainLooperUntil(() -> count(main, 1) == 10);
        assertEquals(10, count(main, 1));

        // The feed becomes unreachable: the tab's reload toasts, a start shows the no-network dialog.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        String noNetwork = "Cannot connect to Internet...Please check your connection!";
        page(main, 1).onRefresh();
        FeedServerRule.idleMainLooperUntil(() -> noNetwork.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(noNetwork, ShadowToast.getTextOfLatestToast());

        GdprPreferences.setUserConsentInfo(GdprPreferencesKeys.PERSONALIZED_ADS, context); // consent answered: no form
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog appears only after the failed request returns, so the test polls until the
        // latest dialog's first button reads Retry.
        FeedServerRule.idleMainLooperUntil(() -> buttons(ShadowAlertDialog.getLatestAlertDialog()).startsWith("Retry"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Network Connection", shadowOf(dialog).getTitle().toString());
        assertEquals("Retry|Report a Problem|Exit", buttons(dialog));
        // Subscribing before pressing Retry changes the next dialog, whose middle button becomes
        // Read Offline instead of Report a Problem.
        AppPreferences.saveSubscriptionStatus(context, true);
        shadowOf(offline).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Retry fails again through the closed port and shows a new dialog, so the wait compares
        // identity with the old dialog.
        FeedServerRule.idleMainLooperUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        AlertDialog subscriberDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Retry|Read Offline|Exit", buttons(subscriberDialog));
        subscriberDialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OfflineNewsList", target(shadowOf(offline).getNextStartedActivity()));
    }

    /**
     * Returns an empty string while there is no dialog or no positive button, so it is safe to
     * poll. Otherwise it joins the positive, neutral and negative labels with "|".
     */
    private static String buttons(AlertDialog dialog) {
        if (dialog == null || dialog.getButton(DialogInterface.BUTTON_POSITIVE) == null) {
            return "";
        }
        return IntStream.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE)
                .mapToObj(b -> dialog.getButton(b).getText().toString()).collect(Collectors.joining("|"));
    }

    @Test
    public void openingAPostRoutesBySubscriptionAndSkipSummaryWithTheExtrasItsScreenReads() throws Exception {
        // The loop index sets both settings: an odd i turns on skip summary, and i ≥ 2 subscribes.
        // The four runs are unpaid with summary (NewsLoaderNew), unpaid with skip (CompleteNews),
        // paid with summary (NewsLoader) and paid with skip (CompleteNews).
        String[] screens = {"NewsLoaderNew", "CompleteNews", "NewsLoader", "CompleteNews"};
        for (int i = 0; i < screens.length; i++) {
            boolean skipSummary = i % 2 == 1;
            AppPreferences.saveSubscriptionStatus(context, i >= 2);
            AppPreferences.setSkipSummaryPre(context, skipSummary);
            MainActivity main = start();
            RecyclerView home = shownList(main, 0);
            // Activities started during setup, such as the intro on a first start, are cleared so
            // that getNextStartedActivity returns the one started by the tap.
            shadowOf(main).clearNextStartedActivities();
            home.getChildAt(0).performClick();

            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i], target(opened));
            Bundle extras = opened.getExtras();
            // The two routes pass different extras for the same first home post, id 130. The skip
            // path uses post_id, URL and TITLE; the summary path uses id, title, content and
            // featuredImage.
            if (skipSummary) {
                assertEquals(130, extras.getInt("post_id"));
                assertEquals("https://phys.org.example/news/2021-05-suns-far-side-imaged-with-sound.html", extras.getString("URL"));
                assertEquals("Sun\u2019s far side imaged with sound", extras.getString("TITLE"));
            } else {
                assertEquals(130, extras.getInt("id"));
                assertEquals("Sun\u2019s far side imaged with sound", extras.getString("title"));
                assertTrue(extras.getString("content").startsWith("<p>Helioseismology"));
                assertEquals("https://feed.example/wp-content/uploads/2021/05/suns-far-side-imaged-with-sound.png",
                        extras.getString("featuredImage"));
            }
        }
    }

    @Test
    public void drawerAndOptionsItemsStartTheirScreens() {
        MainActivity main = start();
        shadowOf(main).clearNextStartedActivities();
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // Each pair maps a menu id to its expected target string.
        Object[][] items = {
                {R.id.nav_home, "MainActivity"},
                {R.id.nav_news_filter, "DynamicTopics"},
                {R.id.nav_offline_news, "OfflineNewsList"},
                {R.id.nav_bookmarks, "BookMarks"},
                {R.id.nav_reading_history, "ReadingHistory"},
                {R.id.nav_notifications_history, "NotificationsHistory"},
                {R.id.nav_searches, "SavedSearches"},
                {R.id.nav_recommended_apps, "android.intent.action.VIEW https://play.google.com/store/apps"},
                {R.id.nav_inappBilling, "InAppBillingActivity"},
                {R.id.nav_share, "android.intent.action.SEND"},
                {R.id.nav_rate, "android.intent.action.VIEW market://details?id=" + context.getPackageName()},
                {R.id.nav_contact, "android.intent.action.CHOOSER"},
                {R.id.nav_privacy_policy, "android.intent.action.VIEW https://privacy.example/terms-use-privacy-policy/"},
                {R.id.nav_app_intro, "IntroActivity"},
                {R.id.action_search, "SearchActivity"},
                {R.id.action_settings, "Settings"},
                {R.id.action_inappBilling, "InAppBillingActivity"},
                {R.id.action_exit, "android.intent.action.MAIN"},
                {R.id.action_change_view, "MainActivity"},
        };
        for (Object[] item : items) {
            int id = (Integer) item[0];
            // Ids found in the drawer menu go through onNavigationItemSelected, and the rest go
            // through onOptionsItemSelected with a RoboMenuItem.
            if (drawer.findItem(id) != null) {
                main.onNavigationItemSelected(drawer.findItem(id));
            } else {
                main.onOptionsItemSelected(new RoboMenuItem(id));
            }
            Intent next = shadowOf(main).getNextStartedActivity();
            // An item that starts nothing compares as null, so it fails against its expected
            // string instead of throwing.
            assertEquals(item[1], next == null ? null : target(next));
        }
        // The first start chose the large view; change view switches to the small one.
        assertEquals("Small List View", ShadowToast.getTextOfLatestToast());
        // The flag reads as true when absent, so false here is the value stored by the change-view
        // item.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.view_first_time_setup), true));

        // Without a subscription, the download item opens the upgrade dialog, and its positive
        // button leads to InAppBillingActivity.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.upgrade_to_premium_dialog_title), shadowOf(upgrade).getTitle().toString());
        upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("InAppBillingActivity", target(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void nonSubscribersGetNativeAdSlotsSubscribersNone() throws Exception {
        MainActivity main = start(); // the first start chooses the large view
        // sized lays the list out at 720×4000, so enough rows are bound for the holder at adapter
        // position 2 to exist.
        RecyclerView home = sized(shownList(main, 0));
        // With the large view, view type 6 appears at positions 2 and 6. Once the flag is false,
        // the same adapter reports it only at 6, without the screen being recreated.
        assertEquals(List.of(2, 6), adSlots(home));
        RecyclerView.ViewHolder slot = home.findViewHolderForAdapterPosition(2);
        assertTrue(slot instanceof MyRecyclerViewAdaptor.ViewHolderAdMob);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", ((TextView) ((ViewGroup) slot.itemView).getChildAt(0)).getText().toString());
        // commit writes synchronously, so the adapter sees the new value on its next
        // getItemViewType call.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.view_first_time_setup), false).commit();
        assertEquals(List.of(6), adSlots(home));

        // The flag goes back to true so the subscriber start uses the same large view as the first
        // part of the test.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.view_first_time_setup), true).commit();
        AppPreferences.saveSubscriptionStatus(context, true);
        RecyclerView subscriberHome = sized(shownList(start(), 0));
        RecyclerView.ViewHolder hidden = subscriberHome.findViewHolderForAdapterPosition(2);
        // For a subscriber, position 2 holds a regular holder whose view is GONE, so no ad slot
        // takes up space.
        assertFalse(hidden instanceof MyRecyclerViewAdaptor.ViewHolderAdMob);
        assertEquals(View.GONE, hidden.itemView.getVisibility());
    }

    private static RecyclerView sized(RecyclerView list) {
        // EXACTLY specs set width and height to the given values whatever the parent layout would
        // allow.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /**
     * Collects adapter positions, not child indexes, whose view type is 6, so rows that are not
     * laid out are included too.
     */
    private static List<Integer> adSlots(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return IntStream.range(0, adapter.getItemCount()).filter(p -> adapter.getItemViewType(p) == 6)
                .boxed().collect(Collectors.toList());
    }
}
