/*
 * Covers the intro pager, the news category filter, the billing screen and the subscriber view of
 * the main screen under Robolectric. FeedServerRule is active for every test. The activities read
 * their state from shared preferences ("ApplicationCounter", "TABS") and from AppPreferences, so
 * each test seeds these before building its activity. Tests that depend on feed data wait with
 * FeedServerRule.idleMainLooperUntil until a list fills, instead of idling once.
 */
package com.wellalix.dailysciencenews.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.wellalix.dailysciencenews.FeedServerRule;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.InAppBillingSubscription;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class IntroFilterBillingTest {

    @Rule
    public final FeedServerRule feed = new FeedServerRule();

    /**
     * The application context shares preferences with the activities under test, so writes made
     * through it are what those activities read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void introPagesThroughFourSlidesAndCloses() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(context.getString(R.string.slide_1_title),
                ((TextView) intro.findViewById(R.id.slide_heading)).getText().toString());
        // Three clicks move the pager from slide 0 to slide 3, checking the index after each. On
        // the last slide the button shows the done text, and one more click finishes the activity.
        for (int slide = 1; slide < 4; slide++) {
            intro.nextButton.performClick();
            assertEquals(slide, intro.slideViewPager.getCurrentItem());
        }
        assertEquals(context.getString(R.string.intro_screen_done), intro.nextButton.getText().toString());
        assertFalse(intro.isFinishing());
        intro.nextButton.performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void newsFilterShowsStoredChoiceAndSavedChangeFiltersTheNextFeedRequest() throws Exception {
        // An earlier launch seeded the set; the user kept Physics (2) and Earth (5).
        context.getSharedPreferences("ApplicationCounter", 0).edit().putInt("counter", 1).apply();
        // Category ids are stored as strings. The checked rows below follow the ids, not list
        // positions: ids 2 and 5 show as Physics at position 2 and Earth at position 0, because
        // the list is sorted by name.
        context.getSharedPreferences("TABS", 0).edit().putStringSet("SELECTED_CATEGORIES", Set.of("2", "5")).apply();

        DynamicTopics filter = Robolectric.buildActivity(DynamicTopics.class).setup().get();
        ListView list = filter.topicsListView;
        // The adapter appears only once loading is done, so the test polls for it instead of
        // idling the looper a single time.
        FeedServerRule.idleMainLooperUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("Earth", "Health", "Physics", "Space", "Technology"),
                IntStream.range(0, list.getCount()).mapToObj(list::getItemAtPosition).collect(Collectors.toList()));
        assertEquals(List.of(true, false, true, false, false),
                IntStream.range(0, 5).mapToObj(list::isItemChecked).collect(Collectors.toList()));

        // Each click toggles one row. Position 1 (Health) becomes checked and position 2 (Physics)
        // becomes unchecked, leaving Health and Earth, which are saved as ids "3" and "5".
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);
        filter.saveButton.performClick();
        assertEquals(Set.of("3", "5"),
                context.getSharedPreferences("TABS", 0).getStringSet("SELECTED_CATEGORIES", null));
        assertTrue(filter.isFinishing());

        // The home tab's request now asks for categories=3,5: five Health and three Earth posts.
        Intent back = shadowOf(filter).getNextStartedActivity();
        // MainActivity is built from the intent the filter started, so the main screen opens the
        // way saving the filter launches it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        // The wait needs both the home page's view and a non-empty adapter, because the list can
        // exist before its posts arrive.
        FeedServerRule.idleMainLooperUntil(() -> homeList(main) != null && homeList(main).getAdapter().getItemCount() > 0);
        assertEquals(8, homeList(main).getAdapter().getItemCount());
    }

    /**
     * Finds the home tab, the child page whose "id" argument is 0. It returns null until that page
     * has a view, which lets the caller poll it.
     */
    private static RecyclerView homeList(MainActivity main) {
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_LAYOUT_FRAGMENT_TAG);
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("id") == 0 && page.getView() != null) {
                return page.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    @Test
    public void subscriptionScreenReportsBillingUnavailableAndStaysUnpaid() {
        // Billing is started on the application context before the screen opens, and the test
        // expects that start to end in the unavailable state shown below.
        new InAppBillingSubscription().inAppBilling(context);
        InAppBillingActivity billing = Robolectric.buildActivity(InAppBillingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.billing_screen_unavailable, 3), billing.billingStatus.getText().toString());
        assertFalse(billing.subscribeButton.isEnabled());
        // After the failure nothing is stored: the status stays false, there is no subscribe data,
        // and the info is the empty string rather than null.
        assertFalse(AppPreferences.getSubscriptionStatus(context));
        assertNull(AppPreferences.getSubscribeData(context));
        assertEquals("", AppPreferences.getSubscriptionInfo(context));
    }

    @Test
    public void subscriberSeesSubscriberMenuItemsAndNoBanner() {
        // The status is saved before the activity is built, so setup sees a subscriber.
        AppPreferences.saveSubscriptionStatus(context, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertTrue(drawer.findItem(R.id.nav_searches).isVisible());
        assertTrue(drawer.findItem(R.id.nav_offline_news).isVisible());
        // An empty banner container means no ad view was added for the subscriber.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.banner_container_home)).getChildCount());
        assertTrue(AppPreferences.getSubscriptionStatus(context));
    }
}
