/*
 * Fires ReminderBroadcast with a stored last-run time and checks two things: it notifies only
 * after three idle days, and every run schedules the next alarm back to itself. fire() seeds the
 * receiver's preference, sends the broadcast and idles the main looper. It then returns the alarm
 * that was set, after asserting that the alarm targets the same receiver at least three days
 * ahead.
 */
package com.wellalix.dailysciencenews.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.wellalix.dailysciencenews.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderBroadcastTest {

    /**
     * One day in milliseconds.
     */
    private static final long DAY = 86_400_000L;

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(manager);
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    /** Fires the receiver as the alarm does, lastRun days after the last run; answers the alarm it set. */
    private ShadowAlarmManager.ScheduledAlarm fire(Intent intent, long lastRun) {
        // commit writes synchronously, so the value is in place before the broadcast is sent.
        context.getSharedPreferences("reminder_prefs", Context.MODE_PRIVATE).edit().putLong("lastRun", lastRun).commit();
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(ReminderBroadcast.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The one-minute slack covers time passing between the receiver computing its trigger and
        // this check; for example, a trigger set at now plus three days still passes a few seconds
        // later.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 3 * DAY - 60_000);
        return alarm;
    }

    @Test
    public void remindsAfterThreeIdleDaysAndAlwaysReArms() {
        // A last run three days and one minute ago is just past the threshold, so one notification
        // is expected.
        ShadowAlarmManager.ScheduledAlarm alarm = fire(new Intent(context, ReminderBroadcast.class),
                System.currentTimeMillis() - 3 * DAY - 60_000);
        assertEquals(1, notifications.size());
        Intent tap = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("receive", tap.getStringExtra("Alarm_notification"));

        manager.cancelAll();
        // Re-sending the intent the alarm carries tests the scheduled path. One idle day is below
        // three, so nothing is posted, yet fire still asserts the alarm was set again.
        fire(shadowOf(alarm.operation).getSavedIntent(), System.currentTimeMillis() - DAY);
        assertEquals(0, notifications.size());
    }
}
