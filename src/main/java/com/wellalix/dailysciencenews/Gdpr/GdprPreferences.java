/*
 * Persists the ad-consent choice and the update-consent-button flag in two private
 * SharedPreferences files named in GdprPreferencesKeys. The setters write with apply(), and the
 * getters fall back to defaults when nothing has been saved yet.
 */
package com.wellalix.dailysciencenews.Gdpr;

import android.content.Context;
import android.content.SharedPreferences;

public class GdprPreferences {

    public static void setUserConsentInfo(String value, Context context) {

        // Only the three known consent values are stored and anything else is silently ignored; a
        // null value throws NullPointerException from equals.
        if (!value.equals(GdprPreferencesKeys.PERSONALIZED_ADS) && !value.equals(GdprPreferencesKeys.NON_PERSONALIZED_ADS) && !value.equals(GdprPreferencesKeys.UNKNOWN))
            return;
        //If the sharedpreference doesnt exist, the app will create a new file
        SharedPreferences sharedPref = context.getSharedPreferences(GdprPreferencesKeys.MY_GDPR_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(GdprPreferencesKeys.PERSONALIZED_ENABLED, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * Returns UNKNOWN until setUserConsentInfo has stored a value.
     */
    public static String getConsentStatus(Context context){
        SharedPreferences settings = context.getSharedPreferences(GdprPreferencesKeys.MY_GDPR_PREFS, Context.MODE_PRIVATE);
        //Default value if sharedpreference isnt created

        return settings.getString(GdprPreferencesKeys.PERSONALIZED_ENABLED, GdprPreferencesKeys.UNKNOWN);
    }

    /**
     * UserConsent sets this true after an EEA-or-unknown user closes the form without choosing
     * ad-free, and false for users outside the EEA.
     */
    public static void setUpdateConsentButtonStatus(Context context, boolean isUserFromEu){
        SharedPreferences sharedPreferences = context.getSharedPreferences(GdprPreferencesKeys.UPDATE_CONSENT_BUTTON_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(GdprPreferencesKeys.UPDATE_CONSENT_VALUE, isUserFromEu);
        editor.apply();
    }

    /**
     * Defaults to false when the flag has never been written.
     */
    public static boolean getUpdateConsentButtonStatus(Context context){
        SharedPreferences settings = context.getSharedPreferences(GdprPreferencesKeys.UPDATE_CONSENT_BUTTON_PREFS, Context.MODE_PRIVATE);
        //Default value if sharedpreference isnt created
        return settings.getBoolean(GdprPreferencesKeys.UPDATE_CONSENT_VALUE, false);
    }
}
