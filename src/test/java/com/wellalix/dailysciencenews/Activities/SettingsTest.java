/*
 * Drives the Settings screen under Robolectric through one long scenario. Each switch must show
 * the stored preference when the screen opens and write it back when clicked. The subscription row
 * and the notifications switch must start the right activities. Turning translation on goes
 * through a confirm dialog and a language picker before the preference is set.
 */
package com.wellalix.dailysciencenews.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void switchesShowAndStoreTheirValuesTranslationAsksForALanguageSubscribeOpensBilling() {
        // Both preferences are set true before the activity is built, so the checked states below
        // prove the screen read them at creation rather than showing layout defaults.
        AppPreferences.setNotificationSoundStatus(context, true);
        AppPreferences.setSkipSummaryPre(context, true);
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        Settings settings = controller.get();
        SwitchCompat sound = settings.findViewById(R.id.silent_notification_toggle);
        SwitchCompat skip = settings.findViewById(R.id.skip_summary_toggleButton);
        SwitchCompat view = settings.findViewById(R.id.view_toggleButton);
        assertTrue(sound.isChecked());
        assertTrue(skip.isChecked());
        assertFalse(view.isChecked());
        // Each click flips its switch once, so sound and skip go from true to false. The view
        // switch instead writes a key in the default preferences, which is read back with a false
        // fallback.
        sound.performClick();
        skip.performClick();
        view.performClick();
        assertFalse(AppPreferences.getNotificationSoundStatus(context));
        assertFalse(AppPreferences.getSkipSummaryStatus(context));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.view_first_time_setup), false));

        settings.findViewById(R.id.settings_subscription).performClick();
        assertEquals(InAppBillingActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // The notifications switch opens the system screen; back from it, the switch shows the system's state again.
        SwitchCompat notifications = settings.findViewById(R.id.notifications_toggleButton);
        notifications.performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(settings).getNextStartedActivity().getAction());
        // The pause and resume is what makes the screen look at the system state again; without it
        // the switch would only show what the click left behind.
        controller.pause().resume();
        assertTrue(notifications.isChecked());

        settings.findViewById(R.id.translation_toggleButton).performClick();
        // The click alone leaves translation off; it turns on only after the dialog is confirmed
        // and a language is picked.
        assertFalse(AppPreferences.getTranslateStatus(context));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker helper is shared with ReadingScreensTest; picking the entry labelled Japan
        // must store the code checked on the next line.
        ReadingScreensTest.pickLanguage("Japan");
        assertEquals("ja", AppPreferences.getTranslationLanguageCode(context));
        assertTrue(AppPreferences.getTranslateStatus(context));
        // Views are looked up again from the controller's current activity, so the checks read the
        // live screen after the language pick rather than the views held above.
        settings = controller.get();
        assertEquals("Japan", ((TextView) settings.findViewById(R.id.tv_current_language)).getText().toString());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.translation_toggleButton)).isChecked());
    }
}
