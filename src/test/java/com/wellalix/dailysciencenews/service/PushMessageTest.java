/*
 * Feeds data messages straight into MyFirebaseMessagingService and inspects the notifications it
 * posts. deliver() builds the payload from key and value pairs, diffs the notification manager's
 * list before and after, and returns the new entry. tapIntent() checks which activity the manifest
 * resolves a tap to. The tests cover token refresh, post messages filtered by reading history, the
 * notification switch, sound and time of day, and news-link messages limited to one per hour.
 * FeedServerRule keeps any network calls on the local server.
 */
package com.wellalix.dailysciencenews.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.wellalix.dailysciencenews.Activities.MainActivity;
import com.wellalix.dailysciencenews.FeedServerRule;
import com.wellalix.dailysciencenews.constants.DatabaseOperations;
import com.wellalix.dailysciencenews.util.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Actions that the manifest's intent filters must match; tapIntent checks that they resolve to
     * the expected activities.
     */
    static final String POST_ACTION = "com.wellalix.chinanews.OPEN_POST_NOTIFICATION";
    static final String NEWS_ACTION = "com.wellalix.chinanews.OPEN_NEWS_NOTIFICATION";

    @Rule
    public final FeedServerRule feed = new FeedServerRule();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The service is created once per test instance, and JUnit makes a new instance for each test
     * method.
     */
    private final MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Delivers a data message as the messaging server would; answers the notification it posted, or null. */
    private Notification deliver(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        // The arguments alternate key and value; an odd count runs past the end of the array on
        // the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        List<Notification> before = shadowOf(notifications).getAllNotifications();
        service.onMessageReceived(new RemoteMessage(data, null));
        List<Notification> after = shadowOf(notifications).getAllNotifications();
        // Removing the earlier notifications leaves only what this message added, so a null result
        // means nothing was posted.
        after.removeAll(before);
        return after.isEmpty() ? null : after.get(0);
    }

    private Notification post(int id) {
        // Every field is derived from id so the tap extras can be predicted; for example, id 101
        // gives notify_id n101 and title Post 101.
        return deliver("notify_id", "n" + id, "title", "Post " + id, "summary", "Summary " + id, "postID", String.valueOf(id),
                "imageUrl", "https://feed.example/wp-content/uploads/" + id + ".png",
                "originalURL", "https://feed.example/post-" + id + "/", "click_action", POST_ACTION);
    }

    /** The tap intent, after checking which activity the manifest resolves it to. */
    private Intent tapIntent(Notification notification, String activity) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.wellalix.dailysciencenews.Activities." + activity,
                context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    @Test
    public void tokenRefreshStoresAndBroadcastsTheInstanceTokenAndMainActivitySubscribesTheTopic() {
        // MainActivity is started first because the topic subscription logged below depends on it.
        Robolectric.buildActivity(MainActivity.class).setup();
        List<String> broadcast = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcast.add(intent.getStringExtra("token"));
            }
        }, new IntentFilter("registrationComplete"));
        // Clearing the log here means the subscription line found below was written after the new
        // token arrived, not during activity setup.
        ShadowLog.clear();

        service.onNewToken("token from the server");
        shadowOf(Looper.getMainLooper()).idle();
        // The stored and broadcast value is the instance token read back here, not the string
        // passed to onNewToken.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, context.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null));
        assertEquals(List.of(token), broadcast);
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream().anyMatch(log -> log.msg.equals("subscribed to topic chinanews")));
    }

    @Test
    public void postMessageNotifiesUnlessReadOrSwitchedOffAndIsSilentWhenMutedOrEarly() {
        // With the sound status set true, the post is still shown but marked to suppress alerting.
        AppPreferences.setNotificationSoundStatus(context, true);
        Notification muted = post(101);
        assertEquals("Post 101", muted.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(muted.suppressAlertingDueToGrouping());
        Intent tap = tapIntent(muted, "NotificationActivity");
        assertEquals(101, tap.getExtras().getInt("postID"));
        assertEquals("n101", tap.getStringExtra("notify_id"));
        assertEquals("Post 101", tap.getStringExtra("title"));
        assertEquals("https://feed.example/post-101/", tap.getStringExtra("originalURL"));
        assertEquals("https://feed.example/wp-content/uploads/101.png", tap.getStringExtra("imageUrl"));

        AppPreferences.setNotificationSoundStatus(context, false);
        // With the status false, alerting depends on the hour: before 9 the notification is still
        // silent, and from 9 on it alerts. The expectation is computed from the current hour, so
        // the test passes at any time of day.
        boolean fromNine = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 9;
        assertEquals(!fromNine, post(102).suppressAlertingDueToGrouping());

        // A post already in the reading history yields no notification.
        DatabaseOperations.insertReadingHistory(context, 103, "Post 103", "https://feed.example/post-103/");
        assertNull(post(103));
        // With notifications switched off, even an unread post yields nothing.
        AppPreferences.setNotificationPre(context, false);
        assertNull(post(104));
    }

    @Test
    public void newsLinkMessageNotifiesAtMostOnceAnHour() {
        String[] news = {"notify_id", "n7", "news_title", "Comet seen", "news_url", "https://news.example/comet",
                "summary", "A comet", "imageUrl", "https://feed.example/wp-content/uploads/7.png", "click_action", NEWS_ACTION};
        Intent tap = tapIntent(deliver(news), "NewsUrlLoaderActivity");
        assertEquals("https://news.example/comet", tap.getStringExtra("news_url"));
        assertEquals("Comet seen", tap.getStringExtra("news_title"));
        // The same news delivered again straight away posts nothing, because the stored send time
        // is recent.
        assertNull(deliver(news));
        // Backdating the stored timestamp by 61 minutes puts it just past the hour limit, so the
        // third delivery posts again.
        AppPreferences.saveCurrentTimeStamp(context, System.currentTimeMillis() - 61 * 60_000L);
        assertNotNull(deliver(news));
    }
}
