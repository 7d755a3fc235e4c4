/*
 * Shows one news article, passed in through intent extras, inside a web view, and offers
 * bookmarking, translation, sharing and opening in an external browser from the toolbar menu.
 * onCreate reads the url, the title and the notification id, reads the subscription, language and
 * translate flags from stored preferences, and sets up the web view. It then either loads the page
 * directly or sends it through translatePage, and it reports the notification id to a remote
 * endpoint. Unsubscribed users get two banners and an interstitial; when a loaded interstitial is
 * shown on back or home, its dismiss callback moves the user on to MainActivity. The url, the
 * stored language code and the isTranslated flag are shared by the menu handlers, the language
 * dialog and the back handling.
 */
package com.wellalix.dailysciencenews.Activities;

import admost.sdk.AdMostInterstitial;
import admost.sdk.AdMostView;
import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.listener.AdMostAdListener;
import admost.sdk.listener.AdMostInitListener;
import admost.sdk.listener.AdMostViewListener;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.wellalix.dailysciencenews.Gdpr.GdprPreferences;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.interfaces.NotificationCountApi;
import com.wellalix.dailysciencenews.service.CustomTabHelper;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.DatabaseHelper;
import com.wellalix.dailysciencenews.util.Utils;
import com.hbb20.CountryCodePicker;

import im.delight.android.webview.AdvancedWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewsUrlLoaderActivity extends AppCompatActivity {

    /**
     * Created in onCreate; the bookmark-add handler replaces it with a fresh instance before each
     * insert.
     */
    public DatabaseHelper databaseHelper;
    public Bundle intentExtras;
    /**
     * Taken from the "notify_id" extra and sent by sendNotifyCount; it stays null when the intent
     * carries no extras.
     */
    public String notifyId;
    /**
     * Taken from the "news_url" extra. The external-browser branch can rewrite it with a scheme
     * prefix, so later shares and translations use the rewritten value.
     */
    private String url;
    public String newsTitle;
    public ProgressBar progressBar;
    public String language;
    public String language_code;
    /**
     * Read once in onCreate. When true, no ad is ever created, the article also opens in a custom
     * tab if Chrome is installed, and onRestart sends the user to MainActivity.
     */
    private boolean subsStatus;
    /**
     * Starts from the stored language status and becomes true once a country is picked in the
     * dialog, which lets translatePage skip its prompt.
     */
    private boolean isLanguageSelected;
    /**
     * Stored preference that decides whether the first load in onCreate goes through translation.
     */
    private boolean isTranslate;
    /**
     * False on every create and set true whenever a translated address is loaded; onBackPressed
     * reads it.
     */
    private boolean isTranslated;
    private boolean isChromeInstalled;
    private CustomTabHelper customTabHelper;
    private Toolbar toolbar;
    private NestedScrollView nestedScrollView;
    private AdvancedWebView webView;
    public AdMostInterstitial interstitialAd;
    /**
     * Set to this at the start of onCreate, before initAdMost reads it for the consent check; it
     * is null before that.
     */
    private Context mContext;
    public AdMostView topBannerAdView;
    public AdMostView bottomBannerAdView;

    /**
     * Static accessors like this one let the anonymous listeners below reach private state through
     * an explicit activity reference.
     */
    public static NestedScrollView getNestedScrollView(NewsUrlLoaderActivity newsUrlLoaderActivity) {
        return newsUrlLoaderActivity.nestedScrollView;
    }

    public static AdvancedWebView getWebView(NewsUrlLoaderActivity newsUrlLoaderActivity) {
        return newsUrlLoaderActivity.webView;
    }

    public static void openLanguageSelectionDialog(NewsUrlLoaderActivity newsUrlLoaderActivity) {
        newsUrlLoaderActivity.showLanguageSelectionDialog();
    }

    /**
     * Called only for unsubscribed users, from onCreate. For subscribers interstitialAd stays
     * null, and the back and home handlers treat null as having no ad to show.
     */
    private void getInterstitial() {

        if (interstitialAd == null) {
            AdMostAdListener adListener = new AdMostAdListener() {
                @Override
                public void onReady(String network, int ecpm) {

                }

                @Override
                public void onShown(String network) {

                }

                @Override
                public void onFail(int errorCode) {

                }

                @Override
                public void onClicked(String network) {

                }

                // Dismissing the interstitial always opens MainActivity and finishes this screen.
                // This is how back and home presses end up on the main screen after an ad.
                @Override
                public void onDismiss(String network) {
                    Intent intent = new Intent(NewsUrlLoaderActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onStatusChanged(int status) {

                }

                @Override
                public void onComplete(String network) {

                }
            };
            // The ad unit id comes from a string resource, and the listener above is bound once,
            // at creation.
            interstitialAd = new AdMostInterstitial(this, getString(R.string.admost_interstitial), adListener);
        }
        interstitialAd.refreshAd(false);
    }

    public static Context getActivityContext(NewsUrlLoaderActivity newsUrlLoaderActivity) {
        return newsUrlLoaderActivity.mContext;
    }

    public static String getUrl(NewsUrlLoaderActivity newsUrlLoaderActivity) {
        return newsUrlLoaderActivity.url;
    }

    /**
     * Stores the flag and hands the same value back, so a caller can use it inline.
     */
    public static boolean setTranslated(NewsUrlLoaderActivity newsUrlLoaderActivity, boolean translated) {
        newsUrlLoaderActivity.isTranslated = translated;
        return translated;
    }


    /**
     * Builds a new RestAdapter on each call and sends notifyId through insertUser asynchronously,
     * so onCreate does not wait for it. On success only the first line of the body is read, and it
     * is discarded; on failure the error is just logged.
     */
    private void sendNotifyCount() {
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint("https://notify.example").build();
        NotificationCountApi api = restAdapter.create(NotificationCountApi.class);
        api.insertUser(notifyId , new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                BufferedReader reader = null;
                try {
                    // The first Response parameter carries the body; its stream is wrapped so
                    // readLine can consume text.
                    reader = new BufferedReader(new InputStreamReader(result.getBody().in()));
                    reader.readLine();
                    reader.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e("countErr",error.toString());
            }
        });
    }

    /**
     * The picker view is never added to the layout; it is created only to launch its country
     * dialog. Phone code, flag and name code are hidden so the list shows names alone.
     */
    private void showLanguageSelectionDialog() {

        final CountryCodePicker countryPicker = new CountryCodePicker(mContext);
        countryPicker.setCcpDialogShowPhoneCode(false);
        countryPicker.setCcpDialogShowFlag(false);
        countryPicker.setCcpDialogShowNameCode(false);
        countryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                language = countryPicker.getSelectedCountryEnglishName();
                // The target is the country's likely language, so "JP" gives "ja".
                language_code = Utils.languageCode(countryPicker.getSelectedCountryNameCode());
                // Saves the choice with the selected flag set, so later translations use it at once.
                AppPreferences.setTranslateLanguage(getActivityContext(NewsUrlLoaderActivity.this), language, language_code, true);
                isLanguageSelected = true;
                // Reads the code back from preferences just after saving it. Uri.encode turns a
                // url such as "a/b?x=1&y=2" into "a%2Fb%3Fx%3D1%26y%3D2", so the article's own "&"
                // does not start a new parameter of the translation address.
                final String translate_url = "https://translate.google.com/translate?hl=&sl=auto&tl=" + AppPreferences.getTranslationLanguageCode(getActivityContext(NewsUrlLoaderActivity.this)) + "&u=" + Uri.encode(getUrl(NewsUrlLoaderActivity.this));
                getWebView(NewsUrlLoaderActivity.this).loadUrl(translate_url);
                // Marks the page as translated; unlike translatePage, the dialog path reaches the
                // web view through the static accessors.
                isTranslated = true;
            }
        });
        countryPicker.launchCountrySelectionDialog();
    }

    /**
     * Requests the large top banner. The ready callback moves the delivered ad view into the top
     * container, emptying the container first so that repeated ready calls keep only one ad.
     */
    private void topBannerAd() {
        topBannerAdView = new AdMostView(this, getString(R.string.admost_noadmob_large_banner), 250, new AdMostViewListener() {
            @Override
            public void onReady(String network, int networkId, View adView) {
                LinearLayout bannerContainer = findViewById(R.id.news_top_ad_container_url_loader);
                bannerContainer.removeAllViews();

                // An Android view can have only one parent, and addView throws if it already has
                // one, so any old parent is emptied before the ad is attached here.
                if (adView.getParent() != null && adView.getParent() instanceof ViewGroup)
                    ((ViewGroup) adView.getParent()).removeAllViews();

                bannerContainer.addView(adView);

            }

            @Override
            public void onFail(int errorCode) {

            }

            @Override
            public void onClick(String network) {

            }
        }, null);
        topBannerAdView.load("NotifyTopBanner");
    }

    /**
     * Called from onCreate when isTranslate is set, and from the translate menu item. With no
     * language chosen it only shows a non-cancelable prompt, and the picker's listener does the
     * loading; if this runs from onCreate and the user presses Cancel, no page is loaded.
     */
    private void translatePage() {
        if (isLanguageSelected) {
            // Same URL shape as in the language dialog, built from the stored code and the current
            // url, encoded so its own parameters stay part of it.
            final String trsl_url = "https://translate.google.com/translate?hl=&sl=auto&tl=" + AppPreferences.getTranslationLanguageCode(mContext) + "&u=" + Uri.encode(url);
            webView.loadUrl(trsl_url);
            isTranslated = true;
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.translation_note_title)
                    .setMessage(R.string.translation_note)
                    .setCancelable(false)
                    .setPositiveButton("Select Language", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            openLanguageSelectionDialog(NewsUrlLoaderActivity.this);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
    }

    /**
     * addData reports success as a boolean, and each outcome gets its own toast.
     */
    public void AddData(String title, String url) {
        boolean insertData = databaseHelper.addData(title, url);
        if (insertData) {
            Toast.makeText(getApplicationContext(), "Bookmarked", Toast.LENGTH_SHORT).show();

        } else
            Toast.makeText(this, "Bookmark failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same flow as topBannerAd, but with the standard banner unit and the bottom container.
     */
    public void bottomBannerAd() {
        bottomBannerAdView = new AdMostView(this, getString(R.string.admost_noadmob_banner), new AdMostViewListener() {
            @Override
            public void onReady(String network, int networkId, View adView) {
                LinearLayout bannerContainer = findViewById(R.id.banner_container_url_loader);
                bannerContainer.removeAllViews();

                if (adView.getParent() != null && adView.getParent() instanceof ViewGroup)
                    ((ViewGroup) adView.getParent()).removeAllViews();

                bannerContainer.addView(adView);

            }

            @Override
            public void onFail(int errorCode) {

            }

            @Override
            public void onClick(String network) {

            }
        }, null);
        bottomBannerAdView.load("NotifyBottomBanner");
    }

    /**
     * Runs at the start of onCreate, after mContext is set and before any ad view is built. The
     * init callbacks are empty, so a failed init is silent and the later ad requests still go
     * ahead.
     */
    public void initAdMost() {
        AdMostConfiguration.Builder builder = new AdMostConfiguration.Builder(this, getString(R.string.admost_app_id));
        // Only "PERSONALIZED_ADS" turns consent on. Any other value, including an unknown
        // one, turns it off. getConsentStatus must not return null, or equals throws.
        if(GdprPreferences.getConsentStatus(mContext).equals("PERSONALIZED_ADS")){
            builder.setUserConsent(true);
        } else if (GdprPreferences.getConsentStatus(mContext).equals("NON_PERSONALIZED_ADS")){
            builder.setUserConsent(false);
        } else {
            builder.setUserConsent(false);
        }
        AdMost.getInstance().init(builder.build(), new AdMostInitListener() {
            @Override
            public void onInitCompleted() {

            }

            @Override
            public void onInitFailed(int errorCode) {

            }
        });
    }

    /**
     * Masks the size bits of screenLayout, so small and normal screens return false. onCreate uses
     * the result to pick the text zoom.
     */
    public boolean isTablet(Context context) {
        // Either large or xlarge counts as a tablet.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Web history is used before leaving. Once there is no history left, a loaded interstitial is
     * shown and its dismiss callback takes over. Without a loaded ad, or with no ad at all for
     * subscribers, the activity finishes and opens MainActivity.
     */
    @Override
    public void onBackPressed() {
        if(isTranslated && webView.canGoBack()) {
            webView.goBack();
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show("NotifyInterstitial");
                } else {
                    finish();
                    Intent intent = new Intent(NewsUrlLoaderActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }else {
                finish();
                Intent intent = new Intent(NewsUrlLoaderActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Order matters: setContentView must come before any findViewById, mContext before initAdMost,
     * and the extras before url is used for loading.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_url_loader);
        mContext = this;
        initAdMost();

        databaseHelper = new DatabaseHelper(this);

        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            notifyId =intentExtras.getString("notify_id");
            url = intentExtras.getString("news_url");
            newsTitle = intentExtras.getString("news_title");
        }
        // Chrome is detected by its package name. For subscribers the custom tab opens on top, and
        // the web view below is still configured and loaded.
        isChromeInstalled = Utils.isPackageInstalled("com.android.chrome", getPackageManager());
        customTabHelper = new CustomTabHelper(mContext);
        subsStatus = AppPreferences.checkSubcriptionStatus(mContext);
        isLanguageSelected = AppPreferences.getLanguageStatus(mContext);
        isTranslate = AppPreferences.getTranslateStatus(mContext);
        isTranslated = false;

        toolbar = findViewById(R.id.url_news__loader_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        nestedScrollView = findViewById(R.id.nestedScrollView);
        progressBar = findViewById(R.id.news_url_progressbar);
        webView = findViewById(R.id.webview_url_loader);
        // Lets pages loaded in this web view set cookies for other domains.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        if (isChromeInstalled && subsStatus) {
            customTabHelper.showCustomTabs(url);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Progress runs from 0 to 100; the bar is hidden only at 100 and shown for every other
        // value.
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                progressBar.setProgress(progress);
                if (progress == 100)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    progressBar.setVisibility(View.VISIBLE);
            }
        });
        // Text zoom is a percentage: 150 on large and xlarge screens, 120 on all others.
        if(isTablet(mContext)) {
            webView.getSettings().setTextZoom(150);
        } else {
            webView.getSettings().setTextZoom(120);
        }
        // Both overloads scroll the outer NestedScrollView to the top and load the link in this
        // same web view. Returning true tells the web view the app handled the navigation. The
        // request overload is the one used from API 24 on.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Uses GONE here, while the chrome client uses INVISIBLE at 100, so which layout
                // space the bar keeps depends on which callback ran last.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                getNestedScrollView(NewsUrlLoaderActivity.this).scrollTo(0, 0);
                getWebView(NewsUrlLoaderActivity.this).loadUrl(url);
                progressBar.setVisibility(View.VISIBLE);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                getNestedScrollView(NewsUrlLoaderActivity.this).scrollTo(0, 0);
                final String target_url = request.getUrl().toString();
                getWebView(NewsUrlLoaderActivity.this).loadUrl(target_url);
                progressBar.setVisibility(View.VISIBLE);
                return true;
            }
        });

        // The first load is either the plain url or the translation path, chosen by the stored
        // preference.
        if(isTranslate)
            translatePage();
        else
            webView.loadUrl(url);

        // Ads are set up only for unsubscribed users; the interstitial is created here so back and
        // home can show it later.
        if(subsStatus)
            Utils.logi("AppSubscription ", "Subscription Successful");
        else {
            Utils.logi("AppSubscription ", "Subscription UnSuccessful");
            topBannerAd();
            bottomBannerAd();
            getInterstitial();
        }

        // Runs on every creation of this activity, whatever the subscription state.
        sendNotifyCount();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_news_url_loader, menu);

        // The minus item is shown only when checkRepeat returns false for the url, and the plus
        // item is always the opposite. When url is null, neither item's visibility is changed and
        // the plus item gets no listener.
        final MenuItem bookmark_plus = menu.findItem(R.id.action_bookmark_plus);
        final MenuItem bookmark_minus = menu.findItem(R.id.action_bookmark_minus);

        if (url != null) {
            bookmark_minus.setVisible(!databaseHelper.checkRepeat(url));
            bookmark_plus.setVisible(!bookmark_minus.isVisible());
                bookmark_plus.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (newsTitle != null) {
                            // A fresh helper is created before each insert; AddData then uses the
                            // field.
                            databaseHelper = new DatabaseHelper(NewsUrlLoaderActivity.this);
                            AddData(newsTitle, getUrl(NewsUrlLoaderActivity.this));
                            bookmark_plus.setVisible(false);
                            bookmark_minus.setVisible(true);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "Please wait for the post to Load", Toast.LENGTH_SHORT);
                            // getView can return null for text toasts on newer platform versions;
                            // the catch lets the toast still show, just without the colour.
                            try {
                                toast.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            } catch (Throwable t) {

                            }
                            toast.show();
                        }
                        // Returning false lets the click reach onOptionsItemSelected as well;
                        // neither bookmark id has a case there, so only the super call sees it.
                        return false;
                    }
                });
        }
        bookmark_minus.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Deletes by title, not by url. The icons flip and the toast shows only when
                // exactly one row was removed; zero or several rows leave the menu unchanged, with
                // no message.
                Integer deletedRows = new DatabaseHelper(getApplicationContext()).deleteData(newsTitle);
                if (deletedRows == 1) {
                    bookmark_plus.setVisible(true);
                    bookmark_minus.setVisible(false);
                    Toast.makeText(getApplicationContext(), "Bookmark removed", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
        return true;
    }

    /**
     * The ad views are released before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (bottomBannerAdView != null)
            bottomBannerAdView.destroy();
        if (topBannerAdView != null)
            topBannerAdView.destroy();
        if (interstitialAd != null)
            interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Each case breaks and then falls through to super, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // A shown ad starts MainActivity on its dismissal; otherwise it is started here.
                if (interstitialAd != null) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show("NotifyInterstitial");
                        break;
                    }
                }
                // Unlike back, home starts MainActivity here without finishing this activity.
                Intent intent = new Intent(NewsUrlLoaderActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.action_translate:
                translatePage();
                break;
            case R.id.action_external_browser:
                if (isChromeInstalled)
                    customTabHelper.showCustomTabs(url);
                else {
                    try {
                        // If url is null, startsWith throws, and the general catch below only logs
                        // it.
                        if (!url.startsWith("http://") && !url.startsWith("https://"))
                            url = "http://" + url;
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "No external browser available", Toast.LENGTH_SHORT).show();

                    } catch (Exception exception) {
                        Log.e("ExternalBrowser", "Error opening url " + exception);
                    }
                }
                break;
            // Shares the current url as plain text through a chooser; any exception is swallowed,
            // and nothing is shown.
            case R.id.action_share_news:
                try {
                    String news_url = url;
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, news_url);
                    startActivity(Intent.createChooser(share, "Share On:"));
                } catch (Exception exception) {
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page is paused here and resumed in onResume.
        webView.onPause();
    }

    /**
     * For subscribers, coming back to this activity, for example after closing the custom tab,
     * starts MainActivity; this activity is not finished.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if(subsStatus) {
            Intent intent = new Intent(NewsUrlLoaderActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Resumes the page that onPause paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

}
