/*
 * Shows one news post: the title, feature image and HTML body arrive as intent extras, and the
 * body is rendered in a web view with a small CSS prefix. The last href found in the body becomes
 * urlToSave, which the source button, the bookmark menu items, sharing and the reading history all
 * use. Banner, native and interstitial ads are requested in onCreate, and the interstitial is
 * shown on back or up navigation once it has loaded. Tapping a related post does not open a new
 * screen; a network request reloads this activity's fields and views, so title, post_id and
 * urlToSave then describe the post on screen.
 */
package com.wellalix.dailysciencenews.Activities;

import admost.sdk.AdMostInterstitial;
import admost.sdk.AdMostView;
import admost.sdk.AdMostViewBinder;
import admost.sdk.base.AdMost;
import admost.sdk.listener.AdMostAdListener;
import admost.sdk.listener.AdMostViewListener;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.wellalix.dailysciencenews.AppController;
import com.wellalix.dailysciencenews.Fragments.RelatedPostsFragment;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.constants.DatabaseOperations;
import com.wellalix.dailysciencenews.model.ModelRelatedPosts;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.Config;
import com.wellalix.dailysciencenews.util.DatabaseHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the related-posts callback so the fragment placed in this activity hands tapped posts
 * back to onRelatedPostClick.
 */
public class NewsLoaderNew extends AppCompatActivity implements RelatedPostsFragment.OnRelatedPostClickListener {

    /**
     * Used only by getAppUsageCount, which reads and writes the open counter in the
     * "ActivityCounter" preferences file.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * Checks and stores bookmarks; the add-bookmark click creates a fresh instance before writing.
     */
    public DatabaseHelper databaseHelper;
    public static final String RELATED_POST_FRAGMENT_TAG = "RelatedPostsFragment";
    public MenuItem bookmarkRemoveItem;
    public FirebaseAnalytics analytics;
    /**
     * Read once in onCreate; when false, the download menu option shows the upgrade dialog.
     */
    public boolean subStatus;

    /**
     * Preferences file that holds the chosen text size.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public SharedPreferences myPrefs;
    public String textSizePref;
    /**
     * The constant's value is "Default", so the text-size key is the literal string "Default",
     * which the dialog also reads and writes directly.
     */
    public static final String TextSize = "Default";

    private RadioButton largeText;
    private RadioButton defaultText;
    private RadioButton smallText;
    /**
     * Passed to the font Dialog, which needs an activity context.
     */
    public final Context context = this;

    private NestedScrollView mNestedScrollView;
    private TextView tvPostTitle;
    private ImageView featureImage;

    public AdMostView bannerAdView;
    public AdMostView nativeAdView;
    public AdMostInterstitial interstitialAd;
    /**
     * Set to "noCountryCode" when the ad SDK has not finished initialising, which sends it down
     * the non-tier interstitial path.
     */
    private String countryCode;
    /**
     * Number of times this screen has been opened, taken from getAppUsageCount in onCreate.
     */
    public int newsLoaderCount;

    /**
     * Starts as "" so the title TextView gets a value even when the intent has no extras.
     */
    private String title = "";
    private String content;
    private AdvancedWebView webView;
    /**
     * Prepended to every body so images and iframes shrink to the web view width instead of
     * forcing horizontal scrolling.
     */
    private String css = "<style>img{max-width:100%;height:auto;} iframe{width:100%;}</style> ";
    private int post_id;
    private String featureImageURL;

    public Bundle activityExtras;
    public MenuItem bookmarkAddItem;
    /**
     * Stays "" when the body has no href, so the bookmark, share and source actions then work with
     * an empty URL.
     */
    private String urlToSave = "";
    /**
     * All href values from the launch body, in document order; only the last is used.
     */
    public ArrayList<String> hrefLinks;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_loader_new);

        Button sourceUrlButton = findViewById(R.id.source_button);
        tvPostTitle = findViewById(R.id.post_title);
        mNestedScrollView = findViewById(R.id.nestedScrollViewNewsloaderNew);
        featureImage = findViewById(R.id.featureImageNewsLoaderNew);

        Toolbar newsLoaderNewToolbar = findViewById(R.id.news_loader_new_toolbar);
        setSupportActionBar(newsLoaderNewToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Logs an open event and reads the subscription state before any menu option can need
        // subStatus.
        analytics = FirebaseAnalytics.getInstance(this); //fbase
        sendEvent();
        subStatus = AppPreferences.checkSubcriptionStatus(this);

        databaseHelper = new DatabaseHelper(NewsLoaderNew.this);

        activityExtras = getIntent().getExtras();
        // Without extras, post_id stays 0 and content stays null.
        if (activityExtras != null) {
            post_id = activityExtras.getInt("id");
            title = activityExtras.getString("title");
            content = activityExtras.getString("content");
            featureImageURL = activityExtras.getString("featuredImage");
        }

        // Html.fromHtml turns HTML entities and tags in the title into displayable text.
        tvPostTitle.setText(Html.fromHtml(title));  // put post title in textview
        setImageToImageView(featureImageURL); // put feature image in imageview

        newsEndBannerAds(); // native ad at the end of the news
        bottomBannerAd(); // bottom banner ad

        // The country code is read only after the SDK reports initialisation, because the
        // interstitial frequency and placement tags depend on it.
        if (!AdMost.getInstance().isInitCompleted()) {
            countryCode = "noCountryCode";
        } else {
            countryCode = AdMost.getInstance().getCountry();
        }

        myPrefs = this.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Defaults to "Default" when nothing has been saved, which gives the 120 text zoom below
        // on first use.
        textSizePref = myPrefs.getString(TextSize, "Default");

        webView = findViewById(R.id.webview_post);
        // The body is loaded as an HTML string rather than a URL, with the CSS prefix first so its
        // rules apply to the content.
        webView.loadHtml(css + content);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Both overloads send the tapped URL and current title to CompleteNews and return true, so
        // the web view never navigates away from the post.
        webView.setWebViewClient(new WebViewClient() { // links in web view should not open in different browser

            // This overload is the one called on API 24 and later.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String theUrl = request.getUrl().toString();
                Intent intent = new Intent(NewsLoaderNew.this, CompleteNews.class);
                intent.putExtra("URL", theUrl);
                intent.putExtra("TITLE", title);
                startActivity(intent);
                return true; // Returning true means that application wants to leave the current WebView
                // and handle the url itself, otherwise return false.
            }

            // Older overload, called on platforms below API 24.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(NewsLoaderNew.this, CompleteNews.class);
                intent.putExtra("URL", url);
                intent.putExtra("TITLE", title);
                startActivity(intent);
                return true; // Returning true means that application wants to leave the current WebView
                // and handle the url itself, otherwise return false.
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        // Maps the saved label to a text zoom percentage: Large 170, Default 120, Small 90; any
        // other value leaves the web view's default zoom.
        if (textSizePref != null) {
            if (textSizePref.contains("Large")) {

                webView.getSettings().setTextZoom(170);

            } else if (textSizePref.contains("Default")) {

                webView.getSettings().setTextZoom(120);

            } else if (textSizePref.contains("Small")) {

                webView.getSettings().setTextZoom(90);

            }
        }
        //Load Interstitial Ad

        newsLoaderCount = getAppUsageCount();
        // Tier countries get fewer interstitials; every other code, including "noCountryCode",
        // takes the second branch.
        if (countryCode.equals("US") ||
                countryCode.equals("GB") ||
                countryCode.equals("CA") ||
                countryCode.equals("DE") ||
                countryCode.equals("AU")){
            // For example, counts 1, 9, 18 and 27 request an ad here, while 2 through 8 do not.
            if (newsLoaderCount == 1 || newsLoaderCount % 9 == 0) {
                getInterstitial();
            }
        } else if (!countryCode.equals("US") ||
                !countryCode.equals("GB") ||
                !countryCode.equals("CA") ||
                !countryCode.equals("DE") ||
                !countryCode.equals("AU")){
            // For example, counts 1, 5, 10 and 15 request an ad here.
            if (newsLoaderCount == 1 || newsLoaderCount % 5 == 0) {
                getInterstitial();
            }
        }

        // Captures the text between href=" and the next quote; the lazy group keeps each attribute
        // separate, DOTALL lets a value span lines and CASE_INSENSITIVE also matches HREF.
        String REGEX_HREF = "href=\\\"(.*?)\\\"";

        try {
            Pattern hrefPattern = Pattern.compile(REGEX_HREF, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
            Matcher hrefMatcher = null;
            hrefMatcher = hrefPattern.matcher(content);

            hrefLinks = new ArrayList<String>();

            while (hrefMatcher.find()) {
                // An empty value is still added as "", so the list keeps one entry per href in
                // order.
                hrefLinks.add(hrefMatcher.group(1).isEmpty() ? "" : hrefMatcher.group(1));
            }
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }

        try {
            // The last link is taken as the source: for a body with href="a" and then href="b",
            // urlToSave becomes "b". The catch also covers hrefLinks being null after a pattern
            // error.
            if (hrefLinks.size() > 0) {
                urlToSave = hrefLinks.get(hrefLinks.size() - 1);
            }
        } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }

        // Each domain check runs in turn, so if several match, the last one sets the label; with
        // none, the button keeps its layout text.
        if (urlToSave != null) {
            if (urlToSave.contains("medicalxpress.com")) {
                sourceUrlButton.setText(" Source: medicalxpress.com");
            }
            if (urlToSave.contains("phys.org")) {
                sourceUrlButton.setText(" Source: phys.org");
            }
            if (urlToSave.contains("techxplore.com")) {
                sourceUrlButton.setText(" Source: techxplore.com");
            }

            // The listener reads post_id, urlToSave and title when clicked, so it sends the values
            // of whichever post onRelatedPostClick loaded last.
            sourceUrlButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent newsWV = new Intent(NewsLoaderNew.this, CompleteNews.class);
                    newsWV.putExtra("post_id", post_id);
                    newsWV.putExtra("URL", urlToSave);
                    newsWV.putExtra("TITLE", title);
                    startActivity(newsWV);
                }
            });

        }

        // Insert News Reading History
        DatabaseOperations.insertReadingHistory(this, post_id, title, urlToSave);



        // Runs after urlToSave and the history entry are set, passing the same post_id the page
        // was built from.
        getRelatedPostsFragment(post_id);


    }

    /**
     * Builds a new RelatedPostsFragment with the post id in its arguments and puts it in the
     * container, replacing any previous one.
     */
    private void getRelatedPostsFragment(int post_id) {
        FragmentTransaction relatedPostsFragmentTransaction = getSupportFragmentManager().beginTransaction();
        RelatedPostsFragment relatedPostsFragment = new RelatedPostsFragment();

        //Passing the post id to the Related post fragment for Related Posts
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", post_id);
        relatedPostsFragment.setArguments(bundle);

        // commitAllowingStateLoss lets this run after state has been saved, which matters because
        // it is also called from the network callback in onRelatedPostClick.
        relatedPostsFragmentTransaction.replace(R.id.related_posts_container_newsloader_new, relatedPostsFragment, RELATED_POST_FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Creates the interstitial once and reuses it; each call asks it to load again, and showing
     * happens later in onBackPressed or on up navigation.
     */
    private void getInterstitial() {
        if (interstitialAd == null) {
            AdMostAdListener adMostAdListener = new AdMostAdListener() {
                @Override
                public void onStatusChanged(int status) {
                }

                @Override
                public void onReady(String network, int ecpm) {
                }

                @Override
                public void onFail(int errorCode) {
                }

                @Override
                public void onShown(String network) {
                }

                @Override
                public void onClicked(String network) {
                }

                // Closing the ad finishes the activity, completing the back or up action that
                // showed it.
                @Override
                public void onDismiss(String message) {
                    finish();
                }


                @Override
                public void onComplete(String network) {
                }


            };
            interstitialAd = new AdMostInterstitial(NewsLoaderNew.this, getString(R.string.admost_interstitial), adMostAdListener);
        }
        // Called on every qualifying open; the ad is only shown if isLoaded is true when the user
        // leaves.
        interstitialAd.refreshAd(false);
    }

    /**
     * Shows the news_default placeholder until the image arrives and caches both original and
     * resized images on disk.
     */
    private void setImageToImageView(String imageURL) {
        Glide.with(this)
                .load(imageURL)
                .apply(new RequestOptions().placeholder(R.drawable.news_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(featureImage);
    }

    /**
     * Loads a native ad into the container at the end of the article, using the layout named in
     * the binder.
     */
    public void newsEndBannerAds() {

        // Maps each part of the ad, such as icon, headline, body, images and privacy icon, to a
        // view id in custom_layout_native_250.
        AdMostViewBinder binderNative = new AdMostViewBinder.Builder(R.layout.custom_layout_native_250)
                .iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .mainImageId(R.id.ad_image)
                .backImageId(R.id.ad_back)
                .privacyIconId(R.id.ad_privacy_icon)
                .isRoundedMode(true)
                .build();

        final LinearLayout nativeAdContainer = findViewById(R.id.news_end_native_ad_container);

        AdMostViewListener admViewListener = new AdMostViewListener() {
            @Override
            public void onReady(String zoneId, int network, View view) {
                // The container is cleared and the ad view detached from any earlier parent,
                // because a view with a parent cannot be added to another ViewGroup.
                nativeAdContainer.removeAllViews();
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) view.getParent();
                    parent.removeAllViews();
                }
                nativeAdContainer.addView(view);
            }

            @Override
            public void onFail(int error) {

            }

            @Override
            public void onClick(String zoneId) {

            }
        };

        // The string passed to load is the placement tag for this spot.
        nativeAdView = new AdMostView(this, getString(R.string.admost_native), admViewListener, binderNative);
        nativeAdView.load("NewsLoaderNative");
    }

    /**
     * Same flow as the native ad but with no binder, placing the banner in the bottom container
     * when it is ready.
     */
    public void bottomBannerAd() {

        AdMostViewListener admViewListener = new AdMostViewListener() {
            @Override
            public void onReady(String zoneId, int network, View view) {
                LinearLayout linearLayout = findViewById(R.id.banner_container_news_loader);
                linearLayout.removeAllViews();
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) view.getParent();
                    parent.removeAllViews();
                }
                linearLayout.addView(view);
            }

            @Override
            public void onFail(int error) {

            }

            @Override
            public void onClick(String zoneId) {

            }
        };
        bannerAdView = new AdMostView(this, getString(R.string.admost_banner), admViewListener, null);
        bannerAdView.load("NewsLoaderBottomBanner");
    }

    /**
     * Shows a loaded interstitial with a tier or non-tier placement tag, then releases the banner
     * and native views before the normal back handling.
     */
    @Override
    public void onBackPressed() {

        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                if (countryCode.equals("US") ||
                        countryCode.equals("GB") ||
                        countryCode.equals("CA") ||
                        countryCode.equals("DE") ||
                        countryCode.equals("AU")) {
                    interstitialAd.show("NewsLoaderInterstitialTier1");
                } else {
                    interstitialAd.show("NewsLoaderInterstitialOthers");
                }
            }
        }

        // These views are destroyed here and again in onDestroy; each path checks for null first.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
        super.onBackPressed();


    }

    /**
     * Increments and stores a persistent open counter: a stored 0 becomes 1, which is saved and
     * returned. apply writes asynchronously, and the returned value does not depend on it.
     */
    public int getAppUsageCount() {
        prefs = getSharedPreferences("ActivityCounter", Context.MODE_PRIVATE);
        editor = prefs.edit();
        int number = prefs.getInt("counter", 0);
        number += 1;
        editor.putInt("counter", number).apply();
        return number;
    }

    /**
     * Logs one analytics event per creation of this screen.
     */
    private void sendEvent() {
        Bundle elementBundle = new Bundle();
        elementBundle.putInt("newsloaderNew_activity_open", 1);
        analytics.logEvent("newsloaderNew_activity_open_event", elementBundle);
    }

    /**
     * Shows exactly one of the two bookmark items based on databaseHelper.checkRepeat(urlToSave)
     * and wires their click handlers.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.menu_news_loader_new, menu);

        bookmarkAddItem = menu.findItem(R.id.action_bookmark_plus);
        bookmarkRemoveItem = menu.findItem(R.id.action_bookmark_minus);

        if (urlToSave != null) {

            // The remove item is visible when checkRepeat returns false, and the add item always
            // takes the opposite state.
            bookmarkRemoveItem.setVisible(!databaseHelper.checkRepeat(urlToSave));
            bookmarkAddItem.setVisible(!bookmarkRemoveItem.isVisible());
                // The add handler is attached only when urlToSave is non-null.
                bookmarkAddItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Saves the title and URL pair and then swaps the two items, without
                        // waiting for the result that AddData reports.
                        if (title != null) {
                            databaseHelper = new DatabaseHelper(NewsLoaderNew.this);
                            AddData(title, urlToSave);
                            bookmarkAddItem.setVisible(false);
                            bookmarkRemoveItem.setVisible(true);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "Please wait for the post to Load", Toast.LENGTH_SHORT);
                            try {
                                // getView can return null, and any error from styling the toast is
                                // ignored so the toast still shows.
                                View view = toast.getView();
                                view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            } catch (Throwable e) {
                            }
                            toast.show();
                        }
                        // Returning false lets the click continue to onOptionsItemSelected, where
                        // this id matches no case and goes to the superclass.
                        return false;

                    }
                });
        }

        // Deletes bookmark rows by title and swaps the items back only when exactly one row was
        // removed; with zero or several, the menu stays as it is.
        bookmarkRemoveItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                DatabaseHelper myDb = new DatabaseHelper(getApplicationContext());
                Integer deletedRows = myDb.deleteData(title);
                if (deletedRows == 1) {
                    bookmarkAddItem.setVisible(true);
                    bookmarkRemoveItem.setVisible(false);
                    Toast.makeText(getApplicationContext(), "Bookmark removed", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_download_news:
                // Non-subscribers see an upgrade dialog leading to InAppBillingActivity;
                // subscribers get no other action from this case.
                if (!subStatus) {
                    new AlertDialog.Builder(NewsLoaderNew.this)
                            .setTitle(R.string.upgrade_to_premium_dialog_title)
                            .setMessage(R.string.upgrade_to_premium_dialog_description)
                            .setCancelable(false).setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent paidAppIntent = new Intent(NewsLoaderNew.this, InAppBillingActivity.class);
                            startActivity(paidAppIntent);
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                }
                break;

            // Opens a dialog with three radio buttons, preselects the saved choice and, on Done,
            // saves the new label and restarts the activity.
            case R.id.text_size:
                final Dialog fontDialog = new Dialog(context);
                fontDialog.setContentView(R.layout.change_font_custom_dialog);

                largeText = fontDialog.findViewById(R.id.large_text);
                defaultText = fontDialog.findViewById(R.id.default_text);
                smallText = fontDialog.findViewById(R.id.small_text);

                SharedPreferences textPrefs = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                // The fallback "default" is lowercase and contains() is case-sensitive, so with
                // nothing saved no button is preselected.
                String restoredText = textPrefs.getString("Default", "default");

                if (restoredText.contains("Large")) {
                    largeText.setChecked(true);
                } else if (restoredText.contains("Default")) {
                    defaultText.setChecked(true);
                } else if (restoredText.contains("Small")) {
                    smallText.setChecked(true);
                }

                Button doneButton = fontDialog.findViewById(R.id.btnDisplay);
                doneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SharedPreferences prefs = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        String text = "";
                        // Each branch finishes and restarts this activity with its original
                        // intent, so onCreate reads the new value and sets the zoom again.
                        if (largeText.isChecked()) {
                            text = largeText.getText().toString();

                            finish();
                            startActivity(getIntent());

                        } else if (defaultText.isChecked()) {
                            text = defaultText.getText().toString();

                            finish();
                            startActivity(getIntent());

                        } else if (smallText.isChecked()) {
                            text = smallText.getText().toString();

                            finish();
                            startActivity(getIntent());
                        }


                        // commit writes synchronously, so the value is stored before the restarted
                        // activity reads it; the saved value is the label text of the checked
                        // button.
                        editor.putString("Default", text);
                        editor.commit();
                        fontDialog.dismiss();
                    }
                });

                fontDialog.show();
                break;

            // Shares the current source URL as plain text through a chooser; any error starting it
            // is ignored.
            case R.id.share_link_on:
                try {
                    final String link = urlToSave;
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, link);
                    startActivity(Intent.createChooser(share, "Share On:"));
                } catch (Exception ex) {
                }
                break;

            // Up navigation follows the same steps as onBackPressed: show a loaded interstitial,
            // release the ad views, then go back.
            case android.R.id.home:
                if (interstitialAd != null) {
                    if (interstitialAd.isLoaded()) {
                        if (countryCode.equals("US") ||
                                countryCode.equals("GB") ||
                                countryCode.equals("CA") ||
                                countryCode.equals("DE") ||
                                countryCode.equals("AU")) {
                            interstitialAd.show("NewsLoaderInterstitialTier1");
                        } else {
                            interstitialAd.show("NewsLoaderInterstitialOthers");
                        }
                    }
                }


                if (bannerAdView != null) {
                    bannerAdView.destroy();
                }
                if (nativeAdView != null) {
                    nativeAdView.destroy();
                }
                super.onBackPressed();
        }
        // Every handled case breaks or falls through to here, so the superclass also sees the
        // item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the web view along with the activity so its page stops work while hidden.
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases all three ads, including the interstitial, which onBackPressed leaves in place.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Stores one bookmark row from the two strings and reports success or failure in a toast.
     */
    public void AddData(String newTitle, String newContent) {

        boolean insertData = databaseHelper.addData(newTitle, newContent);

        if (insertData) {

            Toast toast = Toast.makeText(getApplicationContext(), "Bookmarked", Toast.LENGTH_SHORT);
            toast.show();
        } else {
            Toast toast = Toast.makeText(this, "Bookmark failed", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Returns the last href in the given HTML, using the same pattern as onCreate: two links give
     * the second, and no links give "".
     */
    private String getSourceURL(String htmlText) {

        String REGEX_HREF = "href=\\\"(.*?)\\\""; //this is looking for URLs in the html text
        String recentURL = "";

        try {
            Pattern hrefPattern = Pattern.compile(REGEX_HREF, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
            Matcher hrefMatcher = null;
            hrefMatcher = hrefPattern.matcher(htmlText);

            ArrayList<String> hrefLinks = new ArrayList<>();

            while (hrefMatcher.find()) {
                hrefLinks.add(hrefMatcher.group(1).isEmpty() ? "" : hrefMatcher.group(1));
            }

            try {
                if (hrefLinks.size() > 0) { //getting last element of the link array
                    recentURL = hrefLinks.get(hrefLinks.size() - 1);
                } else {
                    recentURL = "";
                }
            } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            }

        } catch (PatternSyntaxException ex) {
            ex.printStackTrace();
        }

        return recentURL;
    }

    /**
     * Fetches the tapped post as JSON and updates this screen in place instead of opening a new
     * activity.
     */
    @Override
    public void onRelatedPostClick(final ModelRelatedPosts relatedPost) {
        //Send event to firebase on each related post click
        Bundle elementBundle = new Bundle();
        elementBundle.putInt("related_post_clicked", 1);
        analytics.logEvent("related_post", elementBundle);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                Config.getSinglePostUrl(relatedPost.getId()), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // getJSONObject throws when "content" is missing, which skips every
                            // update below; optString returns "" when "rendered" is missing.
                            JSONObject contentObject = response.getJSONObject("content");
                            String postContent = contentObject.optString("rendered");

                            // title, post_id and urlToSave are replaced first, so the bookmark,
                            // share and source button handlers act on the new post.
                            title = relatedPost.getTitle();
                            post_id = relatedPost.getId();
                            urlToSave = getSourceURL(postContent);

                            // Uses the same rule as onCreateOptionsMenu: when checkRepeat returns
                            // true, the add item is shown.
                            if (databaseHelper.checkRepeat(urlToSave)) {
                                bookmarkAddItem.setVisible(true);
                                bookmarkRemoveItem.setVisible(false);

                            } else {
                                bookmarkRemoveItem.setVisible(true);
                                bookmarkAddItem.setVisible(false);
                            }

                            // After the new body is in place, the title, image, reading history
                            // and related posts are updated, and the page scrolls to the top.
                            webView.loadHtml(css + postContent);

                            tvPostTitle.setText(relatedPost.getTitle());
                            setImageToImageView(relatedPost.getFeaturedImageUrl());

                            // Insert News Reading History
                            DatabaseOperations.insertReadingHistory(NewsLoaderNew.this, relatedPost.getId(), relatedPost.getTitle(), urlToSave);

                            // Load Relatedposts
                            getRelatedPostsFragment(relatedPost.getId());

                            // Scroll to top
                            mNestedScrollView.scrollTo(0, 0);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(NewsLoaderNew.this, "Post could not be loaded", Toast.LENGTH_SHORT).show();
            }
        });
        // The request is queued on the app-wide Volley queue, and both callbacks run later on the
        // main thread.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the web view that onPause paused.
        webView.onResume();

    }
}
