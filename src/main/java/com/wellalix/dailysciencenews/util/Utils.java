/*
 * Small static helpers: a package-installed check that turns the not-found exception into false, a
 * short toast, an info log, and a country-to-language lookup.
 */
package com.wellalix.dailysciencenews.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.icu.util.ULocale;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

public class Utils {

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void appToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void logi(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * The lowercased likely language of a country name code, so "JP" gives "ja". Before Android 7
     * there is no such table and the lowercased name code is given.
     */
    public static String languageCode(String countryCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            countryCode = ULocale.addLikelySubtags(new ULocale("und_" + countryCode)).getLanguage();
        // Locale.ROOT keeps the lowercasing the same whatever the device's locale, for example on
        // Turkish devices with their dotless i.
        return countryCode.toLowerCase(Locale.ROOT);
    }
}
