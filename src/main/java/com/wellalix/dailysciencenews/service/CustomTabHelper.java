package com.wellalix.dailysciencenews.service;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.wellalix.dailysciencenews.R;

public class CustomTabHelper {

    public Context context;

    public CustomTabsClient customTabsClient;
    public CustomTabsServiceConnection serviceConnection;
    public CustomTabsIntent.Builder customTabsBuilder;
    public CustomTabsSession customTabsSession;
    public CustomTabsIntent customTabsIntent;

    private static final String TAG = "CustomTabHelper";


    public CustomTabHelper(Context context) {

        this.context = context;
    }

    /**
     * Static wrapper used from inside the anonymous connection, where this refers to the
     * connection rather than the helper.
     */
    public static void launchFromHelper(CustomTabHelper customTab, String urlToLoad) {

        customTab.launchCustomTabs(urlToLoad);
    }


    //Bind Custom Tabs Service
    private void bindCustomTabsService(final String urlToLoad) {

        serviceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(@NonNull ComponentName componentName, @NonNull CustomTabsClient customTabsClient) {

                CustomTabHelper.this.customTabsClient = customTabsClient;

                //Warm up the browser in background
                CustomTabHelper.this.customTabsClient.warmup(0L);

                CustomTabsCallback callback = new CustomCallsBack();
                // The session is handed to the builder in launchCustomTabs, which links the opened
                // tab to this callback.
                CustomTabHelper.this.customTabsSession = CustomTabHelper.this.customTabsClient.newSession(callback);

                launchFromHelper(CustomTabHelper.this, urlToLoad);
                // The binding was made for this one launch, so it is released once the tab is
                // launched.
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the client is cleared; the session field keeps its last value.
                customTabsClient = null;
            }
        };

        // The launch happens in the connection callback, so if this package offers no service to
        // connect to, no tab opens.
        CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", serviceConnection);
    }

    //Launch Custom Tabs - Set Animations and Start Activity.
    private void launchCustomTabs(String urlToLoad) {

        int colorPrimary = context.getResources().getColor(R.color.colorPrimary);
        customTabsBuilder = new CustomTabsIntent.Builder(customTabsSession);
        CustomTabColorSchemeParams customTabColorSchemeParams = new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(colorPrimary)
                .build();
        // Follows the system light or dark setting, with the primary color as the toolbar color
        // for every scheme.
        customTabsBuilder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
                .setDefaultColorSchemeParams(customTabColorSchemeParams);
        customTabsBuilder.setShareState(CustomTabsIntent.SHARE_STATE_ON);
        customTabsBuilder.setShowTitle(true);
        customTabsBuilder.setStartAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out);
        customTabsBuilder.setExitAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out);

        customTabsIntent = customTabsBuilder.build();
        customTabsIntent.launchUrl(context, Uri.parse(urlToLoad));

    }

    /**
     * Passes navigation events straight to the base callback; the private constructor means only
     * this class creates it.
     */
    public static class CustomCallsBack extends CustomTabsCallback {

        private CustomCallsBack() {
        }

        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
            super.onNavigationEvent(navigationEvent, extras);
        }
    }

    public void showCustomTabs(String link) {

        String urlToLoad;

        if (!link.startsWith("http://") && !link.startsWith("https://"))
            urlToLoad = "http://" + link;
        else
            urlToLoad = link;

        bindCustomTabsService(urlToLoad);
    }
}
