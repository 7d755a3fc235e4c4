/*
 * Shows one news article in a web view, opened with a post id, url and title passed in the launch
 * intent's extras. onCreate reads those extras and the stored subscription, skip-summary, language
 * and translate settings, sets up the web view so links open inside it, and loads either the
 * article or its translated page. The options menu adds or removes a bookmark through
 * DatabaseHelper, translates the page, opens the url outside the app, or shares it. Users without
 * a subscription get top and bottom banners, and with skip summary on, an interstitial on the
 * first opening and every third one. That interstitial is shown when leaving by the home or back
 * button and finishes the activity when dismissed.
 */
package com.wellalix.dailysciencenews.Activities;

import admost.sdk.AdMostInterstitial;
import admost.sdk.AdMostView;
import admost.sdk.listener.AdMostAdListener;
import admost.sdk.listener.AdMostViewListener;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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

import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.constants.DatabaseOperations;
import com.wellalix.dailysciencenews.service.CustomTabHelper;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.DatabaseHelper;
import com.wellalix.dailysciencenews.util.Utils;
import com.facebook.ads.AdSettings;
import com.hbb20.CountryCodePicker;

import im.delight.android.webview.AdvancedWebView;

public class CompleteNews extends AppCompatActivity {

    private Context mContext;
    private AdvancedWebView webView;
    private String title;
    public ProgressBar progressBar;
    /**
     * Article address from the extras; the external-browser action may rewrite it with a scheme
     * prefix, and later shares and translations then use the rewritten value.
     */
    private String url;
    private Toolbar toolbar;
    private CustomTabHelper customTabHelper;
    public Bundle launchExtras;
    private boolean isChromeInstalled;

    private boolean subsStatus;
    public SharedPreferences prefs;

    public boolean skipSummary;
    public SharedPreferences.Editor editor;
    /**
     * Value returned by getAppUsageCount for this opening, used to decide whether to load the
     * interstitial.
     */
    public int newsLoaderCount;


    private boolean isTranslate;
    private boolean isLanguageSelected;
    public String language_code, language;
    /**
     * Set once a translation url is loaded; onBackPressed reads it, and it is never reset to false
     * in this class.
     */
    private boolean isTranslated;
    private int post_id;
    public DatabaseHelper databaseHelper;
    private NestedScrollView nestedScrollView;

    public AdMostInterstitial interstitialAd;
    public AdMostView topBannerView, bottomBannerView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complete_news);

        mContext = this;

        /*
        init Database Helper
         */
        databaseHelper = new DatabaseHelper(this);

        /*
        Retrieving passed values by the Bundle
         */
        launchExtras = getIntent().getExtras();
        if (launchExtras != null) {

            // Bundle.getInt returns 0 when the key is missing, so a launch without a post id
            // records history under id 0.
            post_id = launchExtras.getInt("post_id");

            url = launchExtras.getString("URL");

            title = launchExtras.getString("TITLE");

        }


        // Decides the external-browser action: custom tabs when this package is present, otherwise
        // a plain ACTION_VIEW intent.
        isChromeInstalled = Utils.isPackageInstalled("com.android.chrome", getPackageManager());
        customTabHelper = new CustomTabHelper(mContext);



        /*
        checking subscription status
         */
        subsStatus = AppPreferences.checkSubcriptionStatus(mContext);
        /*
        checking skip summary status
         */
        skipSummary = AppPreferences.checkSkipSummaryStatus(mContext);

        /*
        check if language is selected if Yes translate page
         */
        isLanguageSelected = AppPreferences.getLanguageStatus(mContext);
        isTranslate = AppPreferences.getTranslateStatus(mContext);
        isTranslated = false;

        toolbar = findViewById(R.id.complete_news_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        /*
        Initialize NestedScroll View
         */
        nestedScrollView = findViewById(R.id.nestedScrollView);

        /*
        initializing view objects
         */
        progressBar = findViewById(R.id.complete_news_progressBar);
        webView = findViewById(R.id.webview_post);

        // Third-party cookies must be allowed per WebView, so this uses the view just found rather
        // than a global setting.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // Drives the progress bar from load progress and hides it at 100, so the bar disappears
        // even if onPageFinished is late.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                if (newProgress == 100)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    progressBar.setVisibility(View.VISIBLE);
            }
        });
        // Keeps every link inside this web view and scrolls the outer NestedScrollView back to the
        // top for each new page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            // Pre-API-24 overload; returning true tells the WebView the load was handled here, and
            // loadUrl starts it in the same view.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                nestedScrollView.scrollTo(0,0);
                webView.loadUrl(url);
                progressBar.setVisibility(View.VISIBLE);
                return true;
            }

            // API 24+ overload taking a WebResourceRequest; it behaves the same as the string
            // version.
            @TargetApi(24)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                nestedScrollView.scrollTo(0,0);
                String webUrl = request.getUrl().toString();
                webView.loadUrl(webUrl);
                progressBar.setVisibility(View.VISIBLE);
                return true;
            }
        });

        // The translate preference chooses the first page: the translation url if set, the plain
        // article otherwise.
        if (isTranslate) {
            //load google translation
            translatePage();
        } else {
            //load website
            webView.loadUrl(url);
        }

        // Text zoom is a percentage: tablets get 150, so 16 px text renders at 24 px, and phones
        // get 120, giving about 19 px.
        if (isTablet(mContext)) {
            webView.getSettings().setTextZoom(150);
        } else {
            webView.getSettings().setTextZoom(120);

        }

        // With skip summary on, this screen is the first one showing the post, so reading history
        // is written here.
        if (skipSummary) {
            /*
            if summary is skipped store the post in reading history here
             */
            DatabaseOperations.insertReadingHistory(this, post_id, title, url);

        }

        if (subsStatus) {
            Utils.logi("AFNsubscription ", "Subscription Successful");
        } else {
            Utils.logi("AFNsubscription ", "Subscription UnSuccessful");
            AdSettings.addTestDevice("TEST_DEVICE_HASH");
            topBannerAd();
            bottomBannerAd();


            if (skipSummary) {
                /*
                here comes interstitial Ad
                interstitial AD will load only if skip summary is set to on
                interstitial Ad will load only for the first opening and every 3rd opening
                 */
                newsLoaderCount = getAppUsageCount();

                // The counter rises on each opening that reaches this point, so counts 1, 3, 6 and
                // 9 load an ad while 2, 4, 5 and 7 do not.
                if (newsLoaderCount == 1 || newsLoaderCount % 3 == 0) {
                    getInterstitial();
                }
            }
        }


    }

    /**
     * Saves a bookmark row and reports the boolean result of DatabaseHelper.addData with a toast.
     */
    public void AddData(String newTitle, String newEntry) {
        boolean insertData = databaseHelper.addData(newTitle, newEntry);

        if (insertData) {
            Toast.makeText(getApplicationContext(), "Bookmarked", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Bookmark failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.complete_news_menu, menu);

        final MenuItem addBookmarkItem = menu.findItem(R.id.action_bookmark_plus);
        final MenuItem removeBookmarkItem = menu.findItem(R.id.action_bookmark_minus);


        // The add listener is only attached when a url is known; without one the add item has no
        // click action.
        if (url != null) {

            // The remove item is shown when checkRepeat returns false for this url, and the next
            // line keeps the add item as its exact opposite.
            removeBookmarkItem.setVisible(!databaseHelper.checkRepeat(url));
            addBookmarkItem.setVisible(!removeBookmarkItem.isVisible());
                addBookmarkItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // The title comes from the launch extras; if it is null, the user gets a
                        // toast instead of a row with no title.
                        if (getPageTitle(CompleteNews.this) != null) {
                            databaseHelper = new DatabaseHelper(CompleteNews.this);
                            AddData(getPageTitle(CompleteNews.this), getUrl(CompleteNews.this));
                            addBookmarkItem.setVisible(false);
                            removeBookmarkItem.setVisible(true);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "Please wait for the post to Load", Toast.LENGTH_SHORT);
                            // Setting the toast background can fail when the toast has no custom
                            // view, so any throwable is ignored and the toast still shows.
                            try {
                                toast.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            } catch (Throwable th) {
                            }
                            toast.show();
                        }

                        // Returning false lets the menu keep dispatching the click, so
                        // onOptionsItemSelected also receives it.
                        return false;
                    }
                });
        }
        removeBookmarkItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                DatabaseHelper databaseHelper = new DatabaseHelper(getApplicationContext());
                //calling the deleteData method from DatabaseHelper class
                //and displaying a Toast when the bookmark was removed
                Integer deletedRows = databaseHelper.deleteData(getPageTitle(CompleteNews.this));
                if (deletedRows == 1) {
                    addBookmarkItem.setVisible(true);
                    removeBookmarkItem.setVisible(false);
                    Toast.makeText(getApplicationContext(), "Bookmark removed", Toast.LENGTH_SHORT).show();
                }


                return false;
            }

        });
        return true;
    }

    @Override
    public void onDestroy() {
        // Ad views and the interstitial are released before the activity is torn down, and each is
        // null-checked because non-subscribers are the only ones who create them.
        if (bottomBannerView != null) bottomBannerView.destroy();
        if (topBannerView != null)
            topBannerView.destroy();
        if (interstitialAd != null)
            interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // finish() is called even when the ad is shown, and the interstitial's onDismiss
            // listener calls finish() again after the ad closes.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show("CompleteInterstitial");
            }
            finish();
            return true;
        } else if (itemId == R.id.action_translate) {
            translatePage();
        } else if (itemId == R.id.action_external_browser) {
            if (isChromeInstalled) {
                customTabHelper.showCustomTabs(url);
            } else {
                try {
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(openUrlIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "No external browser available", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e("ExternalBrowser", "Error opening url " + e);
                }
            }
        } else if (itemId == R.id.action_share) {
            try {
                String shareBody = url;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share On:"));
            } catch (Exception e) {
            }
        }
        // Everything except home falls through to the superclass, which returns false for these
        // custom items.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {

        // When a translation was loaded, one press may step back twice: once here and once in the
        // check below, which skips the translated page and its source entry.
        if (isTranslated) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        }

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // Only when no history remains is the interstitial shown and the activity closed.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show("CompleteInterstitial");
            }
            super.onBackPressed(); // finish activity
        }
    }

    private void getInterstitial() {

        // The interstitial is created once per activity, and each call asks it to load again
        // through refreshAd.
        if (interstitialAd == null) {

            AdMostAdListener mListener = new AdMostAdListener() {

                @Override
                public void onDismiss(String placementName) {
                    // Dismissing the ad ends the screen, because the ad is only shown when the
                    // user is already leaving.
                    finish();
                }

                @Override
                public void onComplete(String network) {

                }

                @Override
                public void onStatusChanged(int status) {

                }

                @Override
                public void onFail(int failReason) {

                }

                @Override
                public void onReady(String placementName, int networkId) {

                }

                @Override
                public void onClicked(String placementName) {

                }

                @Override
                public void onShown(String placementName) {

                }
            };

            interstitialAd = new AdMostInterstitial(this, getString(R.string.admost_interstitial), mListener);
        }

        interstitialAd.refreshAd(false);

    }

    public void bottomBannerAd() {

        bottomBannerView = new AdMostView(this, getString(R.string.admost_noadmob_banner), new AdMostViewListener() {
            @Override
            public void onReady(String placementName, int networkId, View adView) {
                // The container is emptied and the ad view is detached from any earlier parent
                // before being added, since Android throws when adding a view that already has a
                // parent.
                LinearLayout bannerContainer = findViewById(R.id.banner_container_complete);
                bannerContainer.removeAllViews();

                ViewParent parent = adView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) parent;
                    group.removeAllViews();
                }
                bannerContainer.addView(adView);
            }

            @Override
            public void onClick(String placementName) {

            }

            @Override
            public void onFail(int errorCode) {

            }
        }, null);

        // The string passed to load is the placement name the listener callbacks receive.
        bottomBannerView.load("CompleteBottomBanner");

    }

    private void topBannerAd() {

        // Uses its own placement id, container and load name so the two banners do not replace
        // each other.
        topBannerView = new AdMostView(this, getString(R.string.admost_noadmob_large_banner), 250, new AdMostViewListener() {
            @Override
            public void onReady(String placementName, int networkId, View adView) {
                LinearLayout bannerContainer = findViewById(R.id.news_top_ad_container_complete);
                bannerContainer.removeAllViews();

                ViewParent parent = adView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) parent;
                    group.removeAllViews();
                }
                bannerContainer.addView(adView);
            }

            @Override
            public void onClick(String placementName) {

            }

            @Override
            public void onFail(int errorCode) {

            }
        }, null);

        topBannerView.load("CompleteTopBanner");
    }


    /**
     * Masks screenLayout down to its size bits; large or xlarge counts as a tablet, while normal
     * and small do not.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Reads the stored counter (0 if absent), increments and saves it, so the first call returns
     * 1; apply writes asynchronously while the new value is returned at once.
     */
    public int getAppUsageCount() {
        prefs = getSharedPreferences("ActivityCounter", Context.MODE_PRIVATE);
        editor = prefs.edit();
        int counter = prefs.getInt("counter", 0);
        counter++;
        editor.putInt("counter", counter);
        editor.apply();
        return counter;
    }


    private void translatePage() {
        // Without a stored language, a non-cancelable dialog offers the language picker, which
        // saves the choice and loads the translation itself.
        if (isLanguageSelected) {
            // The source language is detected automatically and the target comes from the stored
            // language code. The article url is appended, encoded, as the page to translate.
            String translationUrl = "https://translate.google.com/translate?hl=&sl=auto&tl="
                    + AppPreferences.getTranslationLanguageCode(mContext) + "&u=" + Uri.encode(url);
            webView.loadUrl(translationUrl);
            isTranslated = true;
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.translation_note_title)
                    .setMessage(R.string.translation_note)
                    .setCancelable(false)
                    .setPositiveButton("Select Language", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            openLanguageSelector(CompleteNews.this);
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            }).create().show();

        }
    }

    @Override
    public void onPause() {
        // The page is paused here and resumed in onResume.
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * These static accessors let the anonymous listeners below reach private fields through an
     * explicit instance.
     */
    public static NestedScrollView getNestedScrollView(CompleteNews completeNews) {
        return completeNews.nestedScrollView;
    }

    public static Context getActivityContext(CompleteNews completeNews) {
        return completeNews.mContext;
    }

    public static String getUrl(CompleteNews completeNews) {
        return completeNews.url;
    }

    public static AdvancedWebView getWebView(CompleteNews completeNews) {
        return completeNews.webView;
    }

    /**
     * Returns the value it was given, so callers can use it inline.
     */
    public static boolean setTranslated(CompleteNews completeNews, boolean translated) {
        completeNews.isTranslated = translated;
        return translated;
    }

    public static void openLanguageSelector(CompleteNews completeNews) {
        completeNews.showLanguageSelectionDialog();
    }

    /**
     * Builds a CountryCodePicker in code without adding it to any layout, and uses only its
     * selection dialog.
     */
    private void showLanguageSelectionDialog() {

        final CountryCodePicker countryCodePicker = new CountryCodePicker(mContext);

        // Hides phone codes, flags and name codes so the dialog lists only country names.
        countryCodePicker.setCcpDialogShowPhoneCode(false);
        countryCodePicker.setCcpDialogShowFlag(false);
        countryCodePicker.setCcpDialogShowNameCode(false);

        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // The country picker doubles as a language picker. The country's English name is
                // stored as the language, and the country's likely language ("JP" gives "ja") is
                // the target code.
                language = countryCodePicker.getSelectedCountryEnglishName();
                language_code = Utils.languageCode(countryCodePicker.getSelectedCountryNameCode());
                // The stored flag true marks a language as chosen, so later translatePage calls
                // skip the dialog.
                AppPreferences.setTranslateLanguage(getActivityContext(CompleteNews.this), language, language_code, true);
                isLanguageSelected = true;
                String translationUrl = "https://translate.google.com/translate?hl=&sl=auto&tl="
                        + AppPreferences.getTranslationLanguageCode(getActivityContext(CompleteNews.this))
                        + "&u=" + Uri.encode(getUrl(CompleteNews.this));
                getWebView(CompleteNews.this).loadUrl(translationUrl);
                setTranslated(CompleteNews.this, true);
            }
        });

        countryCodePicker.launchCountrySelectionDialog();

    }

    /**
     * Returns the title from the extras, not the loaded page's title, so it stays null when no
     * title was passed.
     */
    public static String getPageTitle(CompleteNews completeNews) {
        return completeNews.title;
    }
}
