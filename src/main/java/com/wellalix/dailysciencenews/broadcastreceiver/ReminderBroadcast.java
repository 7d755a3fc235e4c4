/*
 * Drives an inactivity reminder on a three-day alarm loop. Each firing reads "lastRun" from the
 * "reminder_prefs" preferences. When that time is over three days old, it posts a notification
 * that opens MainActivity and logs an analytics event. It then schedules this receiver again three
 * days ahead; this class only reads "lastRun".
 */
package com.wellalix.dailysciencenews.broadcastreceiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.wellalix.dailysciencenews.Activities.MainActivity;
import com.wellalix.dailysciencenews.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ReminderBroadcast extends BroadcastReceiver {
    private static Long MILLISECS_PER_DAY = 86400000L; //3 days: 259200000, 1 Day: 86400000
    private static Long MILLISECS_PER_MIN = 60000L;

    private FirebaseAnalytics mFirebaseAnalytics;

    private static final String TAG = "CheckRecentRun";

    /**
     * Captured when the receiver object is built; the age check and the next alarm both measure
     * from this one value.
     */
    private long currentTime = System.currentTimeMillis();
    /**
     * 3 × 86,400,000 = 259,200,000 ms, which is three days.
     */
    private long delay = 3 * MILLISECS_PER_DAY;


    /**
     * On API 26 and later, registers the "reminder_id" channel and returns its id; earlier
     * versions have no channels, so null is returned and handed to the builder.
     */
    public static String createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "reminder";
            String description = "Reminder Alert";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String CHANNEL_ID = "reminder_id";
            NotificationChannel mChannel =
                    new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            mChannel.enableVibration(true);
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.createNotificationChannel(mChannel);
            return CHANNEL_ID;
        } else {
            return null;
        }
    }


    /**
     * Needs the field set by onReceive on this same instance.
     */
    private void sendEvent() {
        Bundle bundle = new Bundle();
        bundle.putInt("inactivity_notification_sent", 1);
        mFirebaseAnalytics.logEvent("inactivity_notification_event", bundle);

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        SharedPreferences settings = context.getSharedPreferences("reminder_prefs", Context.MODE_PRIVATE);
        // With no stored value the default Long.MAX_VALUE makes the check below false, so no
        // reminder is sent until "lastRun" has been written.
        long lastRunTime = settings.getLong("lastRun", Long.MAX_VALUE);

        // Example: with currentTime 1,000,000,000,000 the cutoff is 999,740,800,000; a lastRun of
        // 999,700,000,000 sends the reminder, while 999,800,000,000 does not.
        if (lastRunTime < (currentTime - delay)) {
            sendNotification(context);
        }
        // Runs whether or not a reminder was sent, so the alarm chain continues every three days.
        setAlarm(context);
    }


    public void sendNotification(Context context) {
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.putExtra("Alarm_notification", "receive");

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String channelId = createNotificationChannel(context);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 131314, resultIntent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(context.getResources().getString(R.string.custom_reminder_title))
                .setContentText(context.getResources().getString(R.string.custom_reminder_content))
                .setContentIntent(contentIntent)
                .setSound(defaultSoundUri)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id means a new reminder replaces one still showing instead of adding another.
        notificationManager.notify(131315 , mBuilder.build());

        sendEvent();
    }

    public void setAlarm(Context context) {
        Intent i = new Intent(context, ReminderBroadcast.class);
        // The same component, request code 0 and flags give the same PendingIntent on each call,
        // so AlarmManager replaces the alarm already set instead of adding a second.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, i, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires at wall-clock time currentTime + delay and wakes the device if it is
        // asleep.
        alarmManager.set(AlarmManager.RTC_WAKEUP, currentTime + delay, pendingIntent);
    }

}
