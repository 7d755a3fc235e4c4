/*
 * Main news screen: it hosts the tab fragment, the navigation drawer and the toolbar menu, and
 * each menu item either opens another activity or toggles a preference, usually logging a Firebase
 * Analytics event first. onCreate sets up the drawer, security provider, AdMost ads, analytics and
 * billing, then reads the subscription and skip-summary flags that decide the menu items shown,
 * the ads, the billing prompts and how a selected post is opened. It also keeps launch counts,
 * default categories, the last run time and a three-day reminder alarm in several
 * SharedPreferences files. Subscribers can download result pages 1 to 5 through Volley, and each
 * response is merged into offLinePostList and written to the offline database.
 */
package com.wellalix.dailysciencenews.Activities;

import admost.sdk.AdMostView;
import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.listener.AdMostInitListener;
import admost.sdk.listener.AdMostViewListener;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.wellalix.dailysciencenews.AppController;
import com.wellalix.dailysciencenews.Fragments.RecyclerViewFragment;
import com.wellalix.dailysciencenews.Fragments.TabLayoutFragment;
import com.wellalix.dailysciencenews.Gdpr.GdprPreferences;
import com.wellalix.dailysciencenews.Gdpr.UserConsent;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.broadcastreceiver.ReminderBroadcast;
import com.wellalix.dailysciencenews.constants.DatabaseOperations;
import com.wellalix.dailysciencenews.model.Post;
import com.wellalix.dailysciencenews.service.CustomTabHelper;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.DatabaseHelperOffline;
import com.wellalix.dailysciencenews.util.InAppBillingSubscription;
import com.wellalix.dailysciencenews.util.JSONParser;
import com.wellalix.dailysciencenews.util.Utils;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;

/**
 * Receives drawer clicks itself, post selections from the list fragment through onPostSelected,
 * and search submissions from the tab layout fragment through onSearchSubmitted.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, RecyclerViewFragment.PostListListener,
        TabLayoutFragment.TabLayoutListener {
    /**
     * Used as the log tag and also as the Volley request tag for every download request enqueued
     * by downloadNews.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Tag under which onCreate adds the TabLayoutFragment to the container view.
     */
    public static final String TAB_LAYOUT_FRAGMENT_TAG = "TabLayoutFragment";
    /**
     * Name of the preferences file where recordRunTime stores the "lastRun" timestamp.
     */
    public static final String REMINDER_PREFS = "reminder_prefs";
    /**
     * Only filled on the first launch, when the ids "1" to "16" are added to it and it is stored
     * as the default category selection.
     */
    public static Set<String> listofCategoriesMainActivity;
    /**
     * Re-read from the "TABS" preferences on every downloadNews call, so it reflects the selection
     * at the time of the latest download.
     */
    public static Set<String> selectedCats;
    private static Long MILLISECS_PER_MIN = 60000L;
    private static Long MILLISECS_PER_DAY = MILLISECS_PER_MIN * 1440;
    /**
     * 60000 * 1440 * 3 = 259,200,000 ms, three days; setReminder schedules the alarm this long
     * after currentTime.
     */
    public static  Long delay = MILLISECS_PER_DAY * 3;
    /**
     * Loaded from the "ApplicationCounter" preferences and incremented once per onCreate; a value
     * divisible by 9 sends a non-subscriber to the billing screen.
     */
    public int launchCount;
    public int activityCount;
    /**
     * Set to this activity early in onCreate; initAdMost, the consent checks and the billing setup
     * read it, so they must run after that assignment.
     */
    public Context appContext;
    /**
     * Read once in onCreate; menu visibility, ads, the download action and post routing all use
     * this cached value rather than re-checking.
     */
    public boolean subStatus;
    public boolean skipSummary;
    public Toolbar toolbar;
    /**
     * Overwritten by each downloadNews call just before its request is built, so concurrent page
     * downloads do not share a URL once their request exists.
     */
    public String downloadUrl ;
    public DatabaseHelperOffline offlineDatabase;
    /**
     * Shared editor and prefs fields point at whichever file was opened last:
     * "ApplicationCounter", "ActivityCounter" or the reminder file; each user reassigns both
     * before writing.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    /**
     * Captured when the activity object is created, so "lastRun" and the reminder time are both
     * based on construction time rather than on when those methods run.
     */
    public long currentTime = System.currentTimeMillis();
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so push and
     * registration broadcasts only reach it while the activity is in the foreground.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private FirebaseAnalytics mFirebaseAnalytics;
    private TabLayoutFragment tabLayoutFragment;
    private FragmentManager fragmentManager = null;
    private  CustomTabHelper customTabHelper;
    private InAppBillingSubscription billingSubscription;
    private BillingClient mBillingClient;
    /**
     * Accumulates posts across every downloaded page and every download run; it is only rebuilt to
     * drop duplicates, never emptied for a new run.
     */
    private ArrayList<Post> offLinePostList = new ArrayList<>();
    /**
     * Set in onCreate from a package check; when true, posts and the privacy page open through
     * CustomTabHelper, otherwise through CompleteNews or a plain view intent.
     */
    private boolean  isChromeInstalled;

    /**
     * Reads "regId" from the "ah_firebase" preferences and logs it at error level; it logs null
     * when no id has been stored.
     */
    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", null);
        Log.e(TAG, "Firebase reg notify_id: " + regId);
    }

    /**
     * Static bridge that lets the anonymous broadcast receiver log the registration id through
     * this activity.
     */
    public static void showFirebaseRegId(MainActivity mainActivity) {
        mainActivity.displayFirebaseRegId();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static accessor used by the Volley response listener to reach the shared post list.
     */
    public static ArrayList<Post> getOffLinePostList(MainActivity mainActivity) {
        return mainActivity.offLinePostList;
    }

    /**
     * Static entry point that downloadOfflinePosts uses to enqueue one page.
     */
    public static void downloadNewsPage(MainActivity mainActivity, int pageNumber) {
        mainActivity.downloadNews(pageNumber);
    }

    /**
     * Builds the posts endpoint URL from the stored category ids and the page number, then
     * enqueues a Volley request; the work on the response happens later in the listener, not
     * before this method returns.
     */
    private void downloadNews(int pageNumber) {
        SharedPreferences pref = getSharedPreferences("TABS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        selectedCats = pref.getStringSet("SELECTED_CATEGORIES", new HashSet<String>());
        editor.apply();
        String categories = selectedCats.toString();
        // The set comes back non-null because a default is passed, so categories is at least "[]"
        // and this branch always runs.
        if (!categories.isEmpty()){
            // Turns the set's toString into a comma list: {"3","12"} gives "[3, 12]", then
            // "[3,12]", then "3,12", giving categories=3,12&page=2; set iteration order decides
            // the order of the ids.
            String withoutSpaces = categories.replace(" ", "");
            String withoutOpenBracket = withoutSpaces.replace("[", "");
            String categoryIds = withoutOpenBracket.replace("]", "");
            downloadUrl = "https://news.example/wp-json/wp/v2/posts/?categories=" + categoryIds + "&page=" + pageNumber;
            // An empty selection gives "[]", which strips to "", so the URL falls back to the
            // unfiltered posts query for that page.
            if (categoryIds.isEmpty()){
                downloadUrl = "https://news.example/wp-json/wp/v2/posts/?page=" + pageNumber;
            }
        }
        // A new helper is created per call, and saveData in the response listener writes through
        // whichever helper was assigned last.
        offlineDatabase = new DatabaseHelperOffline(this);
        JsonArrayRequest getDailyPost = new JsonArrayRequest(downloadUrl,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Parsed posts are appended to the shared list, which already holds posts
                        // from earlier pages and earlier downloads.
                        MainActivity.getOffLinePostList(MainActivity.this).addAll(JSONParser.parsePosts(response));
                        // Copying through a LinkedHashSet drops posts that are equal under Post's
                        // equals and hashCode and keeps the first-seen order; the list is then
                        // refilled from that copy.
                        Set<Post> linkedhashset = new LinkedHashSet<>(MainActivity.getOffLinePostList(MainActivity.this));
                        MainActivity.getOffLinePostList(MainActivity.this).clear();
                        MainActivity.getOffLinePostList(MainActivity.this).addAll(new ArrayList<>(linkedhashset));
                        // Every post in the merged list is processed again, not just this page's,
                        // so the source URL is re-derived and saveData is called for earlier posts
                        // as well.
                        for (int i = 0; i < MainActivity.getOffLinePostList(MainActivity.this).size(); i++) {
                            String url = getSourceUrl(MainActivity.getOffLinePostList(MainActivity.this).get(i).getContent());
                            MainActivity.getOffLinePostList(MainActivity.this).get(i).setUrl(url);
                            // The URL extracted from the content is both stored on the post and
                            // used as the key that saveData passes to checkRepeatOffline.
                            saveData(MainActivity.getOffLinePostList(MainActivity.this).get(i).getTitle(), url, MainActivity.getOffLinePostList(MainActivity.this).get(i).getContent());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed page is only logged; the other pages and the shared list are
                // unaffected.
                error.printStackTrace();
            }
        });
        // 10 s initial timeout and one retry; Volley grows the timeout by timeout times the
        // multiplier, so the retry waits 10000 + 10000 * 1.0 = 20000 ms.
        getDailyPost.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // Adding JsonArrayRequest to Request Queue
        AppController.getInstance().addToRequestQueue(getDailyPost, TAG);
    }

    /**
     * Asks Play services to install or update the platform security provider, then creates and
     * initialises a TLSv1.2 context with default key and trust managers; every failure is printed
     * and startup continues.
     */
    private void handleSSLHandshakeException() {
        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the inactivity-notification event only when the launching intent carries the
     * "Alarm_notification" extra key and was not reopened from the recent-apps list, so returning
     * from history does not count again.
     */
    private void inActivityNotificationEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                if (intent.getExtras().containsKey("Alarm_notification")) {
                    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("inactivity_notification_opened", 1);
                        mFirebaseAnalytics.logEvent("inactivity_notification_event", bundle);
                    }
                }
            }
        }
    }

    /**
     * True only when an active network exists and reports itself connected; a null active network
     * means offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Stores the activity's creation time under "lastRun", and leaves the shared prefs and editor
     * fields pointing at the reminder file.
     */
    private void recordRunTime() {
        prefs = getSharedPreferences(REMINDER_PREFS, MODE_PRIVATE);
        editor = prefs.edit();
        editor.putLong("lastRun", currentTime);
        editor.apply();
    }

    private void sendEvent() {
        Bundle bundle = new Bundle();
        bundle.putInt("main_activity_open", 1);
        mFirebaseAnalytics.logEvent("main_activity_open_event", bundle);
    }

    /**
     * Schedules a one-shot RTC_WAKEUP broadcast to ReminderBroadcast at currentTime + delay. The
     * same intent and request code yield a matching PendingIntent, so each call replaces the
     * previous alarm and every launch pushes the reminder three days further out.
     */
    private void setReminder() {
        //Set alarm reminder
        Intent intent = new Intent(MainActivity.this, ReminderBroadcast.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.this, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, currentTime + delay, pendingIntent);
    }

    /**
     * Collects the value of every href="..." in the content, case-insensitively and across line
     * breaks, and returns the last one, or "" when there are none. For example, content with
     * href="a" and then HREF="b" gives the list [a, b] and returns "b".
     */
    public String getSourceURL(String content) {

        final Pattern hrefPattern = Pattern.compile("href=\\\"(.*?)\\\"", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        ArrayList<String> sourceLinks = new ArrayList<String>();
        try {
            Matcher matcher = hrefPattern.matcher(content);
            sourceLinks = new ArrayList<String>();
            // The lazy group stops at the first closing quote, so each match is one attribute
            // value even when several links sit on the same line.
            while (matcher.find()) {
                String singleURL = "";
                singleURL = matcher.group(1);
                singleURL = singleURL.isEmpty() ? "" : matcher.group(1);
                sourceLinks.add(singleURL);
            }
        } catch (PatternSyntaxException ex) {
            ex.printStackTrace();
        }
    String   sourceURL = "";
        try {
            // the last link in the content is the source link
            if (sourceLinks.size()>0) {
                final int index = sourceLinks.size() - 1;
                sourceURL = sourceLinks.get(index);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


        return sourceURL;
    }
    /**
     * Same href extraction and last-link rule as getSourceURL; the download path uses this one and
     * post selection uses getSourceURL.
     */
    public String getSourceUrl(String content)  {
        String parsedURL = "";
        ArrayList<String> sourceLinks= null;
        final Pattern hrefPattern = Pattern.compile("href=\\\"(.*?)\\\"", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        try {

            Matcher matcher = hrefPattern.matcher(content);
            sourceLinks = new ArrayList<String>();
            while (matcher.find()) {
                String singleURL = "";
                singleURL = matcher.group(1);
                singleURL = singleURL.isEmpty() ? "" : matcher.group(1);
                sourceLinks.add(singleURL);
            }
        } catch (PatternSyntaxException ex) {
            ex.printStackTrace();
        }
        try{
            // No matches leave parsedURL as "", which is then stored on the post and passed to
            // saveData.
            if(sourceLinks.size() >0){
                int index = sourceLinks.size() -1;
                parsedURL = sourceLinks.get(index);
            }

        }catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();

        } catch (NullPointerException e) {
            e.printStackTrace();

        }
        return parsedURL;
    }


    /**
     * Builds the AdMost configuration from the app id resource, maps the stored GDPR consent onto
     * the SDK's consent flag and starts the SDK. Both init callbacks are empty, so a failed init
     * has no visible effect here.
     */
    public void initAdMost() {
        AdMostConfiguration.Builder builder = new AdMostConfiguration.Builder(this, getString(R.string.admost_app_id));
        // getConsentStatus must return non-null for equals. PERSONALIZED_ADS maps to true and
        // NON_PERSONALIZED_ADS to false. Any other status, including unknown, also maps to false.
        if (GdprPreferences.getConsentStatus(appContext).equals("PERSONALIZED_ADS")) {
            builder.setUserConsent(true);
        } else if (GdprPreferences.getConsentStatus(appContext).equals("NON_PERSONALIZED_ADS")) {
            builder.setUserConsent(false);
        } else {
            builder.setUserConsent(false);
        }
        AdMost.getInstance().init(builder.build(), new AdMostInitListener() {
            @Override
            public void onInitCompleted() {
            }

            @Override
            public void onInitFailed(int errorCode) {
            }
        });
    }

    /**
     * Pops fragments first, then either closes an open drawer or finishes this activity along with
     * those below it in the task that share its affinity.
     */
    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() != 0) {
            fragmentManager.popBackStack();
        }
        // popBackStackImmediate pops one entry at once; when it succeeds, another pop is queued as
        // well.
        if (fragmentManager.popBackStackImmediate()) {
            fragmentManager.popBackStack();
        }
        // The drawer check runs whether or not a fragment was popped above.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            finishAffinity();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.main_activity_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Runs before ads, billing, analytics or Volley start any network traffic in this method.
        handleSSLHandshakeException();
        appContext =MainActivity.this;
        // Checked once here; later navigation clicks and post selections reuse the cached result.
        isChromeInstalled = Utils.isPackageInstalled("com.android.chrome",getPackageManager());
        customTabHelper = new CustomTabHelper(appContext);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();

        try {
            // Loads and initialises the AsyncTask class here on the main thread before
            // downloadOfflinePosts or any library uses it; any failure is ignored.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
            // ignored
        }
        navigationView.setNavigationItemSelectedListener(this);

        //admost ads framework
        initAdMost();

        //Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        sendEvent();
        billingSubscription = new InAppBillingSubscription();
        // Starts in-app billing setup through InAppBillingSubscription, using this activity as
        // context.
        mBillingClient = billingSubscription.inAppBilling(appContext);

        subStatus = AppPreferences.checkSubcriptionStatus(appContext);
        skipSummary = AppPreferences.checkSkipSummaryStatus(appContext);

            // Offline subscribers get OfflineNewsList opened on top, but the rest of onCreate
            // still runs, so this screen stays underneath it.
            if(!isNetworkAvailable() && subStatus){
                startActivity(new Intent(this,OfflineNewsList.class));
            }

        fragmentManager = getSupportFragmentManager();
        tabLayoutFragment = new TabLayoutFragment();
        // The commit is asynchronous, so the fragment is attached after onCreate returns rather
        // than immediately.
        fragmentManager.beginTransaction()
                .add(R.id.container, tabLayoutFragment, TAB_LAYOUT_FRAGMENT_TAG)
                .commit();

        //App launch counter
        prefs = getSharedPreferences("ApplicationCounter", MODE_PRIVATE);
        editor = prefs.edit();
        // Counter value stored by the previous launch; 0 means the app has never finished this
        // step before.
        launchCount = prefs.getInt("counter", 0);
        // First launch only: every key in "TABS" is cleared and the sixteen category ids are
        // stored, so the first downloads filter on all of them.
        if (launchCount == 0){
            SharedPreferences pref = getSharedPreferences("TABS",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            listofCategoriesMainActivity = pref.getStringSet("SELECTED_CATEGORIES", new HashSet<String>());
            if (listofCategoriesMainActivity != null){
                listofCategoriesMainActivity.add("1");
                listofCategoriesMainActivity.add("2");
                listofCategoriesMainActivity.add("3");
                listofCategoriesMainActivity.add("4");
                listofCategoriesMainActivity.add("5");
                listofCategoriesMainActivity.add("6");
                listofCategoriesMainActivity.add("7");
                listofCategoriesMainActivity.add("8");
                listofCategoriesMainActivity.add("9");
                listofCategoriesMainActivity.add("10");
                listofCategoriesMainActivity.add("11");
                listofCategoriesMainActivity.add("12");
                listofCategoriesMainActivity.add("13");
                listofCategoriesMainActivity.add("14");
                listofCategoriesMainActivity.add("15");
                listofCategoriesMainActivity.add("16");
            }
            editor.clear();
            editor.putStringSet("SELECTED_CATEGORIES",listofCategoriesMainActivity);
            editor.apply();
        }
        // The inner "TABS" editor is local to the block above, so this increment is written
        // through the "ApplicationCounter" editor field opened earlier.
        launchCount++;
        editor.putInt("counter", launchCount);
        editor.apply();

        // Checking if app is launched for first time
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        boolean previouslyStarted = prefs.getBoolean(getString(R.string.pref_previously_started), false);
        // First-ever start: the notification and view setup flags and the started flag are all set
        // to true, and the intro opens on top; view_first_time_setup true is the large list view
        // in the change-view toggle.
        if (!previouslyStarted) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(getString(R.string.notifications_first_time_setup), true);
            edit.putBoolean(getResources().getString(R.string.view_first_time_setup), true);
            edit.putBoolean(getString(R.string.pref_previously_started), true);
            edit.apply();
            startActivity(new Intent(this, IntroActivity.class));
        }

        AppPreferences.getNotificationPre(appContext);
        // Same lookup as displayFirebaseRegId but with "" as the default, so a missing id logs as
        // empty rather than null.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", "");
        Log.e(TAG, "Firebase reg notify_id: " + regId);
        // Handles two local broadcast actions: "registrationComplete" subscribes to the
        // "chinanews" topic and logs the id, and "pushNotification" shows the "title" extra as a
        // toast. Intents without an action are ignored.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() != null) {
                    if (intent.getAction().equals("registrationComplete")) {
                        // registration complete, subscribe to topic
                        FirebaseMessaging.getInstance().subscribeToTopic("chinanews");
                        showFirebaseRegId(MainActivity.this);
                    } else if (intent.getAction().equals("pushNotification")) {
                        // new push notification received
                        String message = intent.getStringExtra("title");
                        Utils.appToast(appContext, message);
                        Log.e(getTag(), "Push Notificaiton " + message);
                    }
                }
            }
        };
        displayFirebaseRegId();
        // Topic subscription is requested on every launch, independent of the registration
        // broadcast.
        FirebaseMessaging.getInstance().subscribeToTopic("AllChina");
        // previouslyStarted was read before this launch set it, so the consent check runs on the
        // first start of a non-subscriber and on any later launch whose stored consent status
        // contains "UNKNOWN".
        if (!subStatus && (!previouslyStarted || GdprPreferences.getConsentStatus(appContext).contains("UNKNOWN"))) {
            new UserConsent(appContext).checkConsentStatus(); // Privacy Settings and getting information.
        }


        // The counter was already incremented, so a non-subscriber sees the billing screen on
        // launches 9, 18, 27 and so on; for example, a stored 8 becomes 9, and 9 % 9 == 0.
        if (launchCount%9 == 0 && subStatus == false){
            startActivity(new Intent(this,InAppBillingActivity.class));
        }

      //hide navigation menu items for non-subscribed users
        if (subStatus == false){
            menu.findItem(R.id.nav_searches).setVisible(false);
            menu.findItem(R.id.nav_offline_news).setVisible(false);
        }
        if (subStatus == true){
            Utils.logi("AFNsubscription ", "Subscription Successful");
        }else {
            Utils.logi("AFNsubscription ", "Subscription UnSuccessful");
            // Only non-subscribers load the banner, and the "ActivityCounter" counter is set back
            // to 0 on each of their launches.
            setAds();
            resetCount();
        }
        // Both run on every onCreate, so "lastRun" and the three-day alarm always follow the
        // latest launch.
        recordRunTime();
        setReminder();
        //Check for Inactivity notification Click and send a custom event
        inActivityNotificationEvent();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each branch either starts another screen or an external intent, often logging an analytics
     * event first; every path ends by closing the drawer and returning true.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // Restarts the activity with its own intent, so onCreate runs again: the launch
            // counter rises, the reminder resets and a new tab fragment is added.
            finish();
            startActivity(getIntent());

        } else if (id == R.id.nav_news_filter) {
            Bundle bundle = new Bundle();
            bundle.putInt("news_filter", 1);
            mFirebaseAnalytics.logEvent("news_filter_activity", bundle);
            startActivity(new Intent(this, DynamicTopics.class));

        } else if (id == R.id.nav_offline_news) {
            startActivity(new Intent(this, OfflineNewsList.class));

        } else if (id == R.id.nav_bookmarks) {
            Bundle bundle = new Bundle();
            bundle.putInt("bookmarks", 1);
            mFirebaseAnalytics.logEvent("bookmarks_activity", bundle);
            startActivity(new Intent(this, BookMarks.class));

        } else if (id == R.id.nav_reading_history) {
            Bundle bundle = new Bundle();
            bundle.putInt("reading_history", 1);
            mFirebaseAnalytics.logEvent("reading_history_activity", bundle);
            startActivity(new Intent(this, ReadingHistory.class));

        } else if (id == R.id.nav_notifications_history) {
            startActivity(new Intent(this, NotificationsHistory.class));

        } else if (id == R.id.nav_searches) {
            Bundle bundle = new Bundle();
            bundle.putInt("saved_searches", 1);
            mFirebaseAnalytics.logEvent("saved_searches_activity", bundle);
            startActivity(new Intent(this, SavedSearches.class));

        } else if (id == R.id.nav_recommended_apps) {
            Uri webpage = Uri.parse(getString(R.string.playstore_dev_url));
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            // NO_HISTORY keeps the store page off the back stack and MULTIPLE_TASK lets it open as
            // a separate task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If no app handles the flagged intent, the same URL is tried again without the
                // flags; if no app handles that either, nothing opens.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.playstore_dev_url))));
                } catch (ActivityNotFoundException retryError) {
                    retryError.printStackTrace();
                    Toast.makeText(MainActivity.this, "No external browser available", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (id == R.id.nav_inappBilling) {
            Bundle bundle = new Bundle();
            bundle.putInt("click_remove_ads", 1);
            mFirebaseAnalytics.logEvent("open_subscription_activity", bundle);
            startActivity(new Intent(this, InAppBillingActivity.class));

        } else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this fastest News app at: https://play.google.com/store/apps/details?id="
                    + this.getApplicationContext().getPackageName());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);

        } else if (id == R.id.nav_rate) {
            // Tries the market scheme first; if no app handles it, the https store page is opened
            // instead, and a toast appears only when neither can be handled.
            Uri webpage = Uri.parse("market://details?id=" + this.getApplicationContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + this.getApplicationContext().getPackageName())));
                } catch (ActivityNotFoundException retryError) {
                    retryError.printStackTrace();
                    Toast.makeText(MainActivity.this, "No external browser available", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (id == R.id.nav_contact) {
            // The subject is the app name immediately followed by "8.5", with " Subscribed"
            // appended for subscribers.
            String subject = getString(R.string.app_name) + "8.5";
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", getString(R.string.email), null));
            if(subStatus == true) {
                subject = subject + " Subscribed";
            }
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(Intent.createChooser(intent, "Choose an Email client :"));

        } else if (id == R.id.nav_privacy_policy) {

            Bundle bundle = new Bundle();
            bundle.putInt("click_privacy_policy", 1);
            mFirebaseAnalytics.logEvent("open_privacy_policy", bundle);
            // With the browser package present the policy opens in a custom tab; otherwise a view
            // intent is used, a missing handler shows a toast and any other exception is only
            // logged.
            if (isChromeInstalled){
                customTabHelper.showCustomTabs("https://privacy.example/terms-use-privacy-policy/");
            } else {
                try {
                    Intent i = new Intent( Intent.ACTION_VIEW, Uri.parse("https://privacy.example/terms-use-privacy-policy/"));
                    startActivity(i);
                }
                catch ( ActivityNotFoundException e ){
                    e.printStackTrace();
                    Toast.makeText(MainActivity.this,  "No external browser available", Toast.LENGTH_SHORT).show();
                }
                catch( Exception e ){
                    Log.e( "ExternalBrowser", "Error opening url "+ e );
                }

            }

        } else if (id == R.id.nav_app_intro) {
            startActivity(new Intent(this, IntroActivity.class));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Search, download and settings return true directly; the billing, exit and change-view
     * branches fall through to the superclass call at the end.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        if (id == R.id.action_search) {
            Bundle bundle = new Bundle();
            bundle.putInt("search_click", 1);
            mFirebaseAnalytics.logEvent("search_activity", bundle);
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_download) {
            // Non-subscribers get a dialog that can only be closed through Upgrade or Cancel;
            // subscribers start the five-page background download. The download event is logged in
            // both cases.
            if (subStatus == false) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.upgrade_to_premium_dialog_title)
                        .setMessage(R.string.upgrade_to_premium_dialog_description)
                        .setCancelable(false)
                        .setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent intent = new Intent(MainActivity.this,InAppBillingActivity.class);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();

            } else if (subStatus == true){
                new downloadOfflinePosts().execute(new String[0]);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("download_all", 1);
            mFirebaseAnalytics.logEvent("downloadNews", bundle);

            return true;
        }

        if (id == R.id.action_settings) {
            startActivity(new Intent(this, Settings.class));

            return true;
        }

        if (id == R.id.action_inappBilling) {
            Bundle bundle = new Bundle();
            bundle.putInt("click_remove_ads", 1);
            mFirebaseAnalytics.logEvent("open_subscription_activity", bundle);
            startActivity(new Intent(this, InAppBillingActivity.class));

        }
        if (id == R.id.action_exit) {
            // Finishes this activity and shows the home screen in a new task; other activities in
            // the app's task are not finished here.
            finish();
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
        // Toggles the list view preference and restarts the activity: false becomes true with
        // "Large List View", and true becomes false with "Small List View".
        if (id == R.id.action_change_view) {
            boolean onFirstTime;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            onFirstTime = prefs.getBoolean(getString(R.string.view_first_time_setup), false);
            SharedPreferences.Editor prefEditor = prefs.edit();
            if (!onFirstTime) {
                prefEditor.putBoolean(getString(R.string.view_first_time_setup), true);
                prefEditor.apply();
                Toast.makeText(getApplicationContext(),"Large List View",Toast.LENGTH_SHORT).show();
                finish();
                startActivity(getIntent());
            }
            // onFirstTime is a local copy that the first branch does not change, so exactly one of
            // the two branches runs per click.
            if (onFirstTime) {
                prefEditor.putBoolean(getString(R.string.view_first_time_setup), false);
                prefEditor.apply();
                Toast.makeText(getApplicationContext(),"Small List View",Toast.LENGTH_SHORT).show();
                finish();
                startActivity(getIntent());
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // LocalBroadcastManager removes every filter registered for this receiver, covering both
        // registrations made in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Routes a tapped post by the cached flags. Subscribers who skip the summary get a custom tab
     * plus a reading-history entry, or CompleteNews without a browser. Subscribers who don't skip
     * get NewsLoader, and non-subscribers get CompleteNews or NewsLoaderNew. No reading history is
     * recorded in this method for the CompleteNews paths.
     */
    @Override
    public void onPostSelected(Post post, boolean isFromSummary) {
        // These extras are what NewsLoader and NewsLoaderNew receive; the "url" value is the
        // post's stored URL, while the CompleteNews paths re-extract it from the content.
        Bundle bundle = new Bundle();
        bundle.putInt("id", post.getId());
        bundle.putString("title", post.getTitle());
        bundle.putString("date", post.getDate());
        bundle.putString("content", post.getContent());
        bundle.putString("url", post.getUrl());
        bundle.putString("featuredImage",post.getFeaturedImageUrl());
        if (subStatus == true){
            if (skipSummary == true){
            // show news from initial activity
                if (isChromeInstalled){
                    customTabHelper.showCustomTabs(getSourceURL(post.getContent()));
                    DatabaseOperations.insertReadingHistory(appContext,post.getId(),post.getTitle(),getSourceURL(post.getContent()));
                } else {
                    Intent completeNews = new Intent(this,CompleteNews.class);
                    completeNews.putExtra("post_id",post.getId());
                    completeNews.putExtra("URL",getSourceURL(post.getContent()));
                    completeNews.putExtra("TITLE",post.getTitle());
                    startActivity(completeNews);
                }
            }else { //lead to News Loader for subscription users
                Intent newsSummary = new Intent(this, NewsLoader.class);
                newsSummary.putExtras(bundle);
                startActivity(newsSummary);
            }
        } else { //non subscription users
            if (skipSummary == true){
                // show news from initial activity
                Intent completeNews = new Intent(this,CompleteNews.class);
                completeNews.putExtra("post_id",post.getId());
                completeNews.putExtra("URL",getSourceURL(post.getContent()));
                completeNews.putExtra("TITLE",post.getTitle());
                startActivity(completeNews);
            }else {// go to news Loader for non-subscription.
                Intent summary = new Intent(this,NewsLoaderNew.class);
                summary.putExtras(bundle);
                startActivity(summary);
            }

        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Two registrations of the same receiver, one per action, so a single onReceive sees both
        // kinds of broadcast.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
    }

    @Override
    public void onSearchSubmitted(String searchParam) {
    }

    /**
     * Writes 0 to "counter" in the "ActivityCounter" file, and leaves the shared prefs and editor
     * fields pointing at that file.
     */
    public void resetCount(){
        prefs = getSharedPreferences("ActivityCounter", MODE_PRIVATE);
        editor = prefs.edit();
        activityCount = prefs.getInt("counter", 0);
        activityCount = 0;
        editor.putInt("counter", 0);
        editor.apply();
    }

    /**
     * Inserts the post into the offline database only when checkRepeatOffline returns true for its
     * URL.
     */
    public void saveData(String title,String URL,String content){

        if (offlineDatabase.checkRepeatOffline(URL))
        {offlineDatabase.insertData(title,URL,content);}
    }

    /**
     * Creates a banner for the zone id in resources and loads it with the "HomeBanner" tag; load
     * failures and clicks are ignored.
     */
    public void setAds() {
        AdMostView adMostView = new AdMostView(MainActivity.this, getString(R.string.admost_banner), new AdMostViewListener() {
            @Override
            public void onReady(String zone, int networkKey, View v) {
                LinearLayout layout = findViewById(R.id.banner_container_home);
                // The container is emptied first so a reloaded banner replaces the old one instead
                // of stacking under it.
                layout.removeAllViews();
                // A view may have only one parent, and adding one that is still attached throws,
                // so the ad view's current parent is cleared first.
                if (v.getParent() != null && v.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) v.getParent();
                    parent.removeAllViews();
                }
                layout.addView(v);
            }

            @Override
            public void onFail(int error) {
            }

            @Override
            public void onClick(String zone) {

            }
        }, null);
        adMostView.load("HomeBanner");
    }

    /**
     * Class to download and then save news from server
     */
    public class downloadOfflinePosts extends AsyncTask {

        private downloadOfflinePosts() {
            super();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Each call only enqueues a Volley request and returns at once. "Complete" and the toast
         * in onPostExecute therefore mean the pages were queued, not that the posts were saved,
         * and the toast says the download started.
         */
        public String downloadAllPages() {
            String result = "Complete";
            // i runs from 1 to 5, so five pages are requested, each adding to the shared offline
            // post list as its response arrives.
            for (int i = 1; i < 6; i++) {
                downloadNewsPage(MainActivity.this, i);
            }
            return result;
        }

        public void showDownloadComplete() {
            Toast.makeText(MainActivity.this, "News Download Started", Toast.LENGTH_LONG).show();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            return downloadAllPages();
        }

        @Override
        public void onPostExecute(Object o) {
            // Runs on the main thread after every page has been queued, which is why the toast can
            // be shown directly.
            showDownloadComplete();
        }

    }

}
