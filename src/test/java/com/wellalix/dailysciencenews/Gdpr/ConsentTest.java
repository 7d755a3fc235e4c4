/*
 * Checks the consent flow. On first run the form appears once, and picking the non-personalized
 * option stores that status. Reopening the form from Settings and choosing ad-free only starts
 * billing. choose() finds the latest dialog, checks its title and clicks the option that has the
 * given label.
 */
package com.wellalix.dailysciencenews.Gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.wellalix.dailysciencenews.Activities.InAppBillingActivity;
import com.wellalix.dailysciencenews.Activities.Settings;
import com.wellalix.dailysciencenews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /** Idles until the consent form shows and picks one of its options. */
    private static void choose(String option) {
        // The consent form is posted to the main looper, so it exists only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ads and your data", shadowOf(form).getTitle().toString());
        CharSequence[] options = shadowOf(form).getItems();
        // A label missing from the list clicks nothing, and the test's later assertions then fail
        // instead.
        for (int i = 0; i < options.length; i++) {
            if (options[i].toString().equals(option)) {
                shadowOf(form).clickOnItem(i);
            }
        }
    }

    @Test
    public void formShowsOnceItsChoiceIsStoredAndAdFreeOpensBillingStoringNothing() {
        // First launch: MainActivity runs the check with itself as the context.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        new UserConsent(main).checkConsentStatus();
        choose("Non-personalized ads");
        // Exactly one shown dialog means the form did not show again after the choice was made.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(GdprPreferencesKeys.NON_PERSONALIZED_ADS, GdprPreferences.getConsentStatus(main));

        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        View changeConsent = settings.findViewById(R.id.btn_change_consent);
        // The button is expected visible here, after a consent status was stored above.
        assertEquals(View.VISIBLE, changeConsent.getVisibility());
        changeConsent.performClick();
        choose("Ad-free version");
        assertEquals(InAppBillingActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The ad-free pick leaves the stored status unchanged but sets the update-consent flag,
        // which StorageTest shows is false by default.
        assertEquals(GdprPreferencesKeys.NON_PERSONALIZED_ADS, GdprPreferences.getConsentStatus(main));
        assertTrue(GdprPreferences.getUpdateConsentButtonStatus(main));
    }
}
