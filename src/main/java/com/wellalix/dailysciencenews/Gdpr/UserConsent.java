/*
 * Works out the user's ad-consent state through the Google consent SDK and records it through
 * GdprPreferences. checkConsentStatus is the entry point: it requests consent info, then either
 * loads and shows the consent form for EEA-or-unknown locations while saving any status already
 * known, or stores personalized ads elsewhere. Closing the form logs an analytics event, then
 * either opens in-app billing for ad-free or stores the chosen status. The settings progress bar
 * is dismissed on the failure, non-EEA and form paths.
 */
package com.wellalix.dailysciencenews.Gdpr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellalix.dailysciencenews.Activities.InAppBillingActivity;
import com.wellalix.dailysciencenews.Activities.Settings;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.MalformedURLException;
import java.net.URL;

public class UserConsent {

    private FirebaseAnalytics mFirebaseAnalytics;
    private Context mContext;
    /**
     * Held in a field so the load callback can show this same form instance.
     */
    private ConsentForm consentForm;

    public UserConsent(Context context){
         this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            this.mContext = context;
    }

    private void displayConsentForm() {
        // The progress bar is dismissed before loading starts, not when the form appears.
        Settings.dismissProgressbar();

        URL privacyURL = null;

        try {
            privacyURL = new URL("http://publisher.example/privacy-policy/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


        //Loading consent form
        consentForm = new ConsentForm.Builder(mContext, privacyURL)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // show() runs only here, after load() at the end of displayConsentForm has
                        // finished fetching the form.
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {

                    }

                    @Override
                    public void onConsentFormOpened() {
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Logged on every close, whatever the user picked.
                        sendEvent();
                        // Choosing ad-free opens InAppBillingActivity and stores neither a consent
                        // value nor the button flag.
                        if (userPrefersAdFree) {
                            mContext.startActivity(new Intent(mContext, InAppBillingActivity.class));
                        }
                        else
                        {
                            switch (consentStatus)
                            {
                                case UNKNOWN:
                                    GdprPreferences.setUserConsentInfo(GdprPreferencesKeys.UNKNOWN, mContext);
                                    break;
                                case NON_PERSONALIZED:
                                    GdprPreferences.setUserConsentInfo(GdprPreferencesKeys.NON_PERSONALIZED_ADS, mContext);
                                    break;
                                case PERSONALIZED:
                                    GdprPreferences.setUserConsentInfo(GdprPreferencesKeys.PERSONALIZED_ADS, mContext);
                                    break;
                            }
                            // Marks the update-consent button as enabled for this EEA-or-unknown
                            // user.
                            GdprPreferences.setUpdateConsentButtonStatus(mContext, true);
                        }
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();
        // Loading is asynchronous; the form appears later through onConsentFormLoaded.
        consentForm.load();
    }

    private void sendEvent() {
        Bundle params = new Bundle();
        params.putInt("consent_form_opened",1);
        mFirebaseAnalytics.logEvent("consent_form_event", params);
    }

    public void checkConsentStatus()
    {
        String[] publisherIds = {"pub-0000000000000000"};
        ConsentInformation consentInformation = ConsentInformation.getInstance(mContext);
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // True when the SDK places the request in the EEA or cannot tell where it comes
                // from.
                if (ConsentInformation.getInstance(mContext).isRequestLocationInEeaOrUnknown())
                {
                    // The form loads asynchronously, so the switch below stores a known status
                    // first and a later form close overwrites it; UNKNOWN leaves whatever was
                    // stored before.
                    displayConsentForm();
                    // A known status is saved directly; the form lets the user change it.
                    switch (consentStatus){
                        case UNKNOWN:
                            break;
                        case NON_PERSONALIZED:
                            GdprPreferences.setUserConsentInfo(GdprPreferencesKeys.NON_PERSONALIZED_ADS, mContext);
                            break;
                        case PERSONALIZED:
                            GdprPreferences.setUserConsentInfo(GdprPreferencesKeys.PERSONALIZED_ADS, mContext);
                            break;
                    }
                }
                else
                {
                    // Outside the EEA, personalized ads are stored and the update-consent button
                    // flag is cleared.
                    GdprPreferences.setUserConsentInfo(GdprPreferencesKeys.PERSONALIZED_ADS, mContext);
                    GdprPreferences.setUpdateConsentButtonStatus(mContext, false);
                    Settings.dismissProgressbar();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // On failure nothing is stored, so earlier consent values remain in place.
                Settings.dismissProgressbar();

            }
        });
    }
}
