/*
 * Receives Firebase Cloud Messaging tokens and messages. A new token is saved under "regId" in the
 * "ah_firebase" preferences and announced by a local "registrationComplete" broadcast. When
 * notifications are enabled, a notification body is rebroadcast as "pushNotification" while the
 * app is in the foreground. A data payload is parsed into the public fields and shown as a post
 * notification, skipped when the post is already in the reading history. It can instead be shown
 * as a news notification, skipped when under 60 minutes have passed since the last one. Each shown
 * notification stores the current time for that check.
 */
package com.wellalix.dailysciencenews.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.DatabaseHelperReadingHistory;
import com.wellalix.dailysciencenews.util.NotificationUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    public DatabaseHelperReadingHistory databaseHelper;
    private Context mContext;

    /**
     * Filled from the data payload on each data message, with missing keys giving null, and read
     * by the handle methods, so those must run after parsing.
     */
    public String title;
    public String newsTitle, newsUrl;
    public String summary;
    public String notifyId;
    public String imageUrl;
    public String clickAction;
    public String originalUrl;
    public Integer postId;


    @Override
    public void onNewToken(@NonNull String deviceToken) {
        super.onNewToken(deviceToken);

        // Stores the token returned by FirebaseInstanceId rather than the deviceToken argument.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        storeRegIdInPref(refreshedToken);

        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", refreshedToken);
        // The local broadcast reaches only receivers registered in this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    @Override
    public void onMessageReceived(@NotNull RemoteMessage remoteMessage) {

        mContext = this;
        databaseHelper = new DatabaseHelperReadingHistory(mContext);

        // When disabled, notification and data payloads are both dropped.
        boolean isNotificationEnabled = AppPreferences.getNotificationPre(mContext);

        if (isNotificationEnabled) {

            if (remoteMessage.getNotification() != null) {
                Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
                handleNotification(remoteMessage.getNotification().getBody());
            }

            // A message carrying both a notification and data goes through both branches.
            if (remoteMessage.getData().size() > 0) {

                notifyId = remoteMessage.getData().get("notify_id");

                title = remoteMessage.getData().get("title");
                originalUrl = remoteMessage.getData().get("originalURL");
                imageUrl = remoteMessage.getData().get("imageUrl");
                // If "postID" is missing or not numeric, the exception is swallowed and postId
                // is null, so the message is not handled as a post message.
                postId = null;
                try {
                    postId = Integer.valueOf(remoteMessage.getData().get("postID"));
                } catch (java.lang.NumberFormatException e) {
                } catch (java.lang.NullPointerException e) {
                }

                summary = remoteMessage.getData().get("summary");

                newsTitle = remoteMessage.getData().get("news_title");
                newsUrl = remoteMessage.getData().get("news_url");

                clickAction = remoteMessage.getData().get("click_action");

                // The post branch is tried first; a message lacking any post field, such as
                // postID, falls to the news branch if it has news_title, news_url, summary,
                // imageUrl and click_action.
                if (title != null && summary != null && postId != null && imageUrl != null && originalUrl != null && clickAction != null) {

                    Cursor cursor = databaseHelper.checkRepeatReadingHistory(postId);
                    if (!cursor.moveToNext()) {
                        //Only send posts not yet in the reading history
                        handleDataNotification();
                    }
                    cursor.close();
                    databaseHelper.close();

                } else if (newsTitle != null && summary != null && newsUrl != null && imageUrl != null && clickAction != null) {

                    // Example: a last notification 90 minutes ago gives 90 and shows this one; 30
                    // minutes ago gives 30 and drops it. Post notifications also reset that time
                    // but are not held back by it.
                    if (checkTimeGap(this) >= 60) {
                        handleNewsUrlNotification();
                    }
                }
            }
        }
    }

    private void handleNotification(String message) {

        // The body is forwarded, with a sound, only while the app is in the foreground; in the
        // background nothing is done here.
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("title", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            NotificationUtils notUtils = new NotificationUtils(getApplicationContext());
            notUtils.playNotificationSound();
        }
    }

    public void handleDataNotification() {

        final Random random = new Random();

        // The click_action value becomes the intent action, so the activity opened is whichever
        // declares a filter for that action.
        Intent intent = new Intent(clickAction);
        intent.putExtra("notify_id", notifyId);
        intent.putExtra("title", title);
        intent.putExtra("originalURL", originalUrl);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("postID", postId);
        // NEW_TASK is needed to start an activity from outside an activity, and CLEAR_TASK drops
        // the task's existing activities first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // nextInt(8999) gives 0 to 8998, so the request code falls in 1000 to 9998; differing
        // codes keep each notification's pending intent and extras separate.
        int requestID = (random.nextInt(8999) + 1000);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), requestID, intent, PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.default_notification_channel_name);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(summary);
        // Each getBitmapFromUrl call is a blocking download, so the image is fetched twice; a null
        // result leaves the notification without that picture.
        notificationBuilder.setLargeIcon(getBitmapFromUrl(imageUrl));

        notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                .bigPicture(getBitmapFromUrl(imageUrl))
                .bigLargeIcon(null));

        notificationBuilder.setAutoCancel(true);

        // Silent means no sound and setDefaults(0); otherwise the default notification sound is
        // set. From O on the channel's sound applies, so silent also needs setSilent.
        if (!isSilentNotification(mContext)) {
            notificationBuilder.setSound(defaultSoundUri);
        }

        if (isSilentNotification(mContext)) {
            notificationBuilder.setDefaults(0).setSilent(true);
        }

        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not reset settings the user changed on
            // it.
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }

        // The id is drawn separately from the request code; a new id per notification lets them
        // stack, while a repeated id replaces the earlier one.
        notificationManager.notify(random.nextInt(8999) + 1000, notificationBuilder.build());
        // Reached only after notify, so the gap is measured from the last notification actually
        // shown.
        putCurrentTimeInSharedPreference(mContext);

    }


    /**
     * Builds the same kind of notification as handleDataNotification, with the news title and URL
     * as extras in place of the post fields, and no reading-history check.
     */
    public void handleNewsUrlNotification() {

        final Random random = new Random();

        Intent intent = new Intent(clickAction);
        intent.putExtra("notify_id", notifyId);
        intent.putExtra("news_title", newsTitle);
        intent.putExtra("news_url", newsUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        int requestID = (random.nextInt(8999) + 1000);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), requestID, intent, PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.default_notification_channel_name);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        notificationBuilder.setContentTitle(newsTitle);
        notificationBuilder.setContentText(summary);
        notificationBuilder.setLargeIcon(getBitmapFromUrl(imageUrl));

        notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                .bigPicture(getBitmapFromUrl(imageUrl))
                .bigLargeIcon(null));

        notificationBuilder.setAutoCancel(true);

        if (!isSilentNotification(mContext)) {
            notificationBuilder.setSound(defaultSoundUri);
        }

        if (isSilentNotification(mContext)) {
            notificationBuilder.setDefaults(0).setSilent(true);
        }

        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }

        notificationManager.notify(random.nextInt(8999) + 1000, notificationBuilder.build());
        putCurrentTimeInSharedPreference(mContext);
    }


    /**
     * Downloads through a connection instrumented by Firebase Performance Monitoring and decodes
     * the stream; returns null on an IOException, and decodeStream also yields null for data it
     * cannot decode.
     */
    private Bitmap getBitmapFromUrl(String urlString) {
        try {
            URL url = new URL(urlString);
            HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            InputStream inputStream = httpURLConnection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            httpURLConnection.disconnect();
            return bitmap;
        } catch (IOException ie) {
            ie.printStackTrace();
            return null;
        }
    }

    /**
     * Returns false, meaning sound, only when the hour is 9 or later and the sound preference is
     * false. Example: 07:30 gives hour 7 and silence; 14:00 with the preference false gives sound;
     * with the preference true every hour is silent. The hour comes from the device's default time
     * zone.
     */
    private boolean isSilentNotification(Context context) {
        boolean notificationSoundStatus = AppPreferences.getNotificationSoundStatus(context);
        try {
            Calendar cal = Calendar.getInstance();
            int currentHour = cal.get(Calendar.HOUR_OF_DAY);
            if (currentHour > 8 && !notificationSoundStatus) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            ex.getStackTrace();
        }
        return false;
    }

    /**
     * Integer division truncates to whole minutes, and a negative gap from a stored time in the
     * future is made positive. Example: 3,659,999 ms gives 60. If anything in the try throws, 0 is
     * returned, which the news check treats as too soon.
     */
    private Long checkTimeGap(Context context) {
        Long timeGap = 0L;
        Long minutes;

        try {
            minutes = (System.currentTimeMillis() - AppPreferences.getStoredCurrentTimStamp(context)) / 60000;
            if (minutes < 0) {
                minutes = -minutes;
            }
            timeGap = minutes;
        } catch (Exception ex) {
            ex.getStackTrace();
        }
        return timeGap;
    }

    private void putCurrentTimeInSharedPreference(Context context) {
        try {
            // Any exception is swallowed and message handling goes on.
            AppPreferences.saveCurrentTimeStamp(context, System.currentTimeMillis());
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    private void storeRegIdInPref(String token) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // apply writes the value in the background without waiting for the disk.
        editor.putString("regId", token);
        editor.apply();
    }
}
