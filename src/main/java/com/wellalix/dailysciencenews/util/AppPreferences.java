/*
 * Static getters and setters over Android SharedPreferences that keep the app's settings:
 * notifications on or off and their sound, the translation language, code and on/off flags, a
 * saved timestamp, subscription expiry, status and details, and a skip-summary flag. Each pair
 * reads and writes one key in a named preference file, and the getter supplies a hard-coded
 * default, so the file and key literals in a setter and its getter must stay identical. The class
 * holds no state of its own, and every call looks the file up again through the given Context.
 * Subscription data is kept two ways: SkuDetails as Gson JSON handed back as a raw string, and a
 * caller-supplied string parsed back into a SubscriptionModel.
 */
package com.wellalix.dailysciencenews.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.SkuDetails;
import com.wellalix.dailysciencenews.model.SubscriptionModel;
import com.google.gson.Gson;

import org.apache.commons.lang3.StringUtils;

public class AppPreferences {

    // sharedpreferences for notification
    public static void setNotificationPre(Context context, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk in
        // the background, so a getter called right after in the same process already sees the new
        // value.
        SharedPreferences preferences = context.getSharedPreferences("SETTINGS_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("NOTIFICATION", value);
        editor.apply();
    }

    /**
     * Defaults to true, so notifications count as enabled until the user turns them off.
     */
    public static boolean getNotificationPre(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SETTINGS_PREF", Context.MODE_PRIVATE);
        return preferences.getBoolean("NOTIFICATION", true);
    }

    public static void setNotificationSoundStatus(Context context, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("notification_sound_pre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("notification_sound", value);
        editor.apply();
    }

    /**
     * Lives in its own file, notification_sound_pre, apart from SETTINGS_PREF. It defaults to
     * false, so sound stays off until it is set, unlike the NOTIFICATION flag.
     */
    public static boolean getNotificationSoundStatus(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("notification_sound_pre", Context.MODE_PRIVATE);
        return preferences.getBoolean("notification_sound", false);
    }

    // sharedpreferences for translation language
    public static void setTranslateLanguage(Context context, String language, String langCode, boolean status) {
        // All three keys go through one editor and one apply(), so they are stored together. The
        // separate translatestatus key in the same file is left untouched.
        SharedPreferences preferences = context.getSharedPreferences("languageprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("language", language);
        editor.putString("languagecode", langCode);
        editor.putBoolean("languagestatus", status);
        editor.apply();
    }

    public static String getTranslationLanguage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("languageprefs", Context.MODE_PRIVATE);
        // Returns "Default" until setTranslateLanguage has run once.
        return preferences.getString("language", "Default");
    }

    public static String getTranslationLanguageCode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("languageprefs", Context.MODE_PRIVATE);
        // Returns "auto" until setTranslateLanguage has stored a code.
        return preferences.getString("languagecode", "auto");
    }

    public static boolean getLanguageStatus(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("languageprefs", Context.MODE_PRIVATE);
        return preferences.getBoolean("languagestatus", false);
    }

    // set  translation status enabled/disabled
    public static void setTranslateStatus(Context context, boolean status) {
        // Shares the languageprefs file with the chosen language but uses its own key, so
        // switching translation off keeps the language and code that were picked.
        SharedPreferences preferences = context.getSharedPreferences("languageprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("translatestatus", status);
        editor.apply();
    }

    // translation status
    public static boolean getTranslateStatus(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("languageprefs", Context.MODE_PRIVATE);
        return preferences.getBoolean("translatestatus", false);
    }

    public static void saveCurrentTimeStamp(Context context, long time) {
        SharedPreferences preferences = context.getSharedPreferences("current_time_stamp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("current_time_stamp", time);
        editor.apply();
    }

    /**
     * getLong yields a primitive that is autoboxed into Long, so the result is never null. A value
     * of 0 means no timestamp was ever saved.
     */
    public static Long getStoredCurrentTimStamp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("current_time_stamp", Context.MODE_PRIVATE);
        return preferences.getLong("current_time_stamp", 0);
    }

    public static void saveValidUntilTimestampMsec(Context context, long time) {
        // Mode 0 is the same value as Context.MODE_PRIVATE. Every subscription key lives in this
        // one subscriptionpref file.
        SharedPreferences preferences = context.getSharedPreferences("subscriptionpref", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("SUBS_EXPIRY_TIME", time);
        editor.apply();
    }

    public static Long getValidUntilTimestampMsec(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("subscriptionpref", 0);
        // Returns 0 when no expiry was saved. The value comes back exactly as it was stored, with
        // no unit conversion.
        return preferences.getLong("SUBS_EXPIRY_TIME", 0);
    }

    // subscription info stored in sharedpreferences
    public static void setSubscriptionDetail(Context context, SkuDetails subInfo) {
        SharedPreferences preferences = context.getSharedPreferences("subscriptionpref", 0);
        SharedPreferences.Editor editor = preferences.edit();
        // Gson serializes the SkuDetails object's fields by reflection. That JSON string is what
        // getSubscriptionInfo later returns as-is.
        String dataAsJson = new Gson().toJson(subInfo);
        editor.putString("SUBS_INFO", dataAsJson);
        editor.apply();
    }

    // subscription info stored in sharedpreferences
    public static String getSubscriptionInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("subscriptionpref", 0);
        // Returns the raw JSON without parsing it, or "" if setSubscriptionDetail never ran.
        return preferences.getString("SUBS_INFO", "");
    }

    // subscription info stored in sharedpreferences
    public static void setSubscriptionPre(Context context, String data) {
        SharedPreferences preferences = context.getSharedPreferences("subscriptionpref", 0);
        SharedPreferences.Editor editor = preferences.edit();
        // Stores the string verbatim. getSubscribeData later expects it to be JSON for a
        // SubscriptionModel.
        editor.putString("subsdata", data);
        editor.apply();
    }

    public static SubscriptionModel getSubscribeData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("subscriptionpref", 0);
        String data = preferences.getString("subsdata", "");
        Gson gson = new Gson();
        SubscriptionModel model = null;
        // isNotBlank rejects null, "" and whitespace, so an unset key or a value such as "  "
        // gives a null model without calling Gson. Non-blank text that is not valid JSON makes
        // Gson throw instead of returning null.
        if (StringUtils.isNotBlank(data)) {
            model = gson.fromJson(data, SubscriptionModel.class);
        }
        return model;
    }

    // subscription status (boolean) true subscribed , false not subscribed
    public static void saveSubscriptionStatus(Context context, boolean status) {
        SharedPreferences preferences = context.getSharedPreferences("subscriptionpref", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("SUBSCRIPTION_STATUS", status);
        editor.apply();
    }

    public static boolean getSubscriptionStatus(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("subscriptionpref", 0);
        // Defaults to false, so the user counts as not subscribed until true has been saved.
        return preferences.getBoolean("SUBSCRIPTION_STATUS", false);
    }

    public static void setSkipSummaryPre(Context context, boolean status) {
        SharedPreferences preferences = context.getSharedPreferences("skipsummarypre", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("skipsummarystatus", status);
        editor.apply();
    }

    public static boolean getSkipSummaryStatus(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("skipsummarypre", Context.MODE_PRIVATE);
        // Defaults to false, so summaries are shown until the flag is set.
        return preferences.getBoolean("skipsummarystatus", false);
    }

    /**
     * Returns exactly what getSubscriptionStatus returns. The if/else only copies the boolean
     * across.
     */
    public static boolean checkSubcriptionStatus(Context context) {
        boolean isSubscribed = false;
        if (getSubscriptionStatus(context)) {
            isSubscribed = true;
        } else {
            isSubscribed = false;
        }
        return isSubscribed;
    }

    /**
     * Returns the stored flag unchanged, the same as calling getSkipSummaryStatus.
     */
    public static boolean checkSkipSummaryStatus (Context context){
        boolean status = getSkipSummaryStatus(context);
        return status;
    }
}
