/*
 * Shows one post opened from a notification. The post id, title, image and link come from the
 * launching intent, the post's JSON is fetched over Volley, and its parsed HTML is rendered in a
 * web view under the title and a Glide-loaded image. onCreate fixes the order: ad SDK setup, then
 * intent extras, which build the URL the fetch needs, then the toolbar, the fetch, and for
 * non-subscribers the native, banner and interstitial ads. The subscription flag shared by these
 * steps also decides how links in the article open. Opening the screen records reading history,
 * logs an analytics event and reports the notify id, and the notification history row is written
 * once the content arrives.
 */
package com.wellalix.dailysciencenews.Activities;

import admost.sdk.AdMostInterstitial;
import admost.sdk.AdMostView;
import admost.sdk.AdMostViewBinder;
import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.listener.AdMostAdListener;
import admost.sdk.listener.AdMostInitListener;
import admost.sdk.listener.AdMostViewListener;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.wellalix.dailysciencenews.AppController;
import com.wellalix.dailysciencenews.Gdpr.GdprPreferences;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.constants.DatabaseOperations;
import com.wellalix.dailysciencenews.interfaces.NotificationCountApi;
import com.wellalix.dailysciencenews.service.CustomTabHelper;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.DatabaseHelper;
import com.wellalix.dailysciencenews.util.DbHelperNotifyHistory;
import com.wellalix.dailysciencenews.util.JSONParser;
import com.wellalix.dailysciencenews.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import im.delight.android.webview.AdvancedWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Intent data sits in fields because the menu, the web client and the network callbacks all run
 * after onCreate has returned and still read it.
 */
public class NotificationActivity extends AppCompatActivity {

    private Context mContext;

    public Toolbar toolbar;
    private TextView postTitle;


    private AdvancedWebView webView;

    /**
     * Stays null until gettingExtraIntents builds it from postId; gettingJSONObject requests
     * whatever this holds at that moment.
     */
    public String postUrl = null;
    private String content;
    /**
     * Prefixed to every loaded body, so images shrink to the screen width while keeping their
     * aspect ratio, and iframes span the full width.
     */
    private String css = "<style>img{max-width:100%;height:auto;} iframe{width:100%;}</style> ";

    /**
     * Filled only from intent extras, so each one is null when the intent had no extras or lacked
     * that key.
     */
    public String notifyId, title, imageUrl, originalUrl;
    /**
     * Bundle.getInt returns 0 for a missing key, so an intent without "postID" leaves 0 here and
     * the fetch asks for post 0.
     */
    public Integer postId;

    private FirebaseAnalytics mFirebaseAnalytics;
    public AlertDialog loadingDialog;
    public Bundle extras;
    public DatabaseHelper databaseHelper;
    public DbHelperNotifyHistory notifyHistoryHelper;


    /**
     * Holds the label text of the last size chosen in the font dialog; onCreate matches it to pick
     * a text zoom.
     */
    public String fontSizeSetting;
    /**
     * True for subscribers, who get no ad loads and whose link taps may open in custom tabs.
     */
    public boolean subStatus;
    private RadioButton largeText, smallText, defaultText;

    private boolean isChromeInstalled;
    private CustomTabHelper customTabHelper;

    /**
     * Created only in the non-subscriber branch of onCreate, so for subscribers all three stay
     * null.
     */
    public AdMostView nativeAdView, bannerAdView;
    public AdMostInterstitial interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Must be set before initAdMost, which reads the consent status through this context.
        mContext = this;

        // Runs first so the SDK init is requested before any ad view or interstitial is created
        // further down.
        initAdMost();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //Initialize UI Components
        webView = findViewById(R.id.webview_post_notify_activity);
        postTitle = findViewById(R.id.post_title_notify_activity);
        ImageView imageView = findViewById(R.id.featureImageNotification);

        // Read before both the ad loads and the link routing, since both check it.
        subStatus = AppPreferences.checkSubcriptionStatus(this);

        //Initialize loading progress bar
        AlertDialog.Builder loadBuilder = new AlertDialog.Builder(mContext);
        loadBuilder.setCancelable(false);
        loadBuilder.setView(R.layout.layout_loading_dialog);
        loadingDialog = loadBuilder.create();

        // Stays up until the fetch answers or the screen is destroyed; being non-cancelable, the
        // user can't dismiss it.
        loadingDialog.show();

        databaseHelper = new DatabaseHelper(this);
        notifyHistoryHelper = new DbHelperNotifyHistory(this);

        // Combined with subStatus, this check decides whether tapped links open through the custom
        // tab helper.
        isChromeInstalled = Utils.isPackageInstalled("com.android.chrome", this.getPackageManager());

        customTabHelper = new CustomTabHelper(mContext);

        // Must run before gettingJSONObject and the title text, because both read fields it fills.
        gettingExtraIntents();

        notifyToolbar();

        gettingJSONObject();

        // Subscribers skip all three loads, so interstitialAd stays null and back or home go
        // straight to MainActivity.
        if (!subStatus) {
            newsEndBannerAds();
            bottomBannerAd();
            getInterstitial();
        }

        // The title is parsed as HTML, so entities and inline tags in it show as text and styling.
        postTitle.setText(Html.fromHtml(title));

        // Shows the placeholder until the image arrives, caches on disk, then crops to fill the
        // view and rounds the corners by 25 pixels.
        Glide.with(this).load(imageUrl).apply(new RequestOptions().placeholder(R.drawable.news_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .transform(new CenterCrop(), new RoundedCorners(25))
                .into(imageView);

        //Get saved font size
        SharedPreferences sharedPref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // With nothing saved, the fallback "Default" matches the middle branch below, so a first
        // open uses 120% zoom.
        fontSizeSetting = sharedPref.getString("Default", "Default");

        // Matching uses contains and checks Large first: a saved label containing "Large" gives
        // 170%, "Default" 120%, "Small" 90%. A saved empty string matches none and leaves the web
        // view's own zoom.
        if (fontSizeSetting != null) {
            if (fontSizeSetting.contains("Large")) {
                webView.getSettings().setTextZoom(170);
            } else if (fontSizeSetting.contains("Default")) {
                webView.getSettings().setTextZoom(120);
            } else if (fontSizeSetting.contains("Small")) {
                webView.getSettings().setTextZoom(90);
            }

        }

        // Both overloads route a tapped link the same way and return true, so the web view never
        // navigates away from the article itself.
        webView.setWebViewClient(new WebViewClient() {
            // The platform calls this String overload below API 24 and the WebResourceRequest
            // overload from API 24 on.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isChromeInstalled && subStatus) {
                    customTabHelper.showCustomTabs(url);
                    return true;
                }
                // Without both a subscription and the browser package, the link opens in
                // CompleteNews with this post's title passed along.
                Intent intent = new Intent(NotificationActivity.this, CompleteNews.class);
                intent.putExtra("URL", url);
                intent.putExtra("TITLE", title);
                startActivity(intent);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (isChromeInstalled && subStatus) {
                    customTabHelper.showCustomTabs(url);
                    return true;
                }
                Intent intent = new Intent(NotificationActivity.this, CompleteNews.class);
                intent.putExtra("URL", url);
                intent.putExtra("TITLE", title);
                startActivity(intent);
                return true;
            }

            // Left empty because the loading dialog follows the network fetch, not the web view's
            // page load.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        // Logs one open event with a notify_open value of 1 each time onCreate runs.
        sendEvent();

        sendNotifyCount();
    }

    //admost interstitial full page banner type
    private void getInterstitial() {
        // The interstitial object is built once and reused; each call to this method only asks it
        // to load a fresh ad.
        if (interstitialAd == null) {
            AdMostAdListener listener = new AdMostAdListener() {
                @Override
                public void onReady(String network, int ecpm) {
                }

                @Override
                public void onFail(int errorCode) {
                }

                @Override
                public void onComplete(String network) {
                }

                @Override
                public void onShown(String network) {
                }

                @Override
                public void onClicked(String network) {
                }

                @Override
                public void onDismiss(String message) {
                    // go to main activity; the ad shows only on back or home, so this screen closes
                    startActivity(new Intent(NotificationActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onStatusChanged(int status) {
                }
            };
            interstitialAd = new AdMostInterstitial(this, getString(R.string.admost_interstitial), listener);
        }
        interstitialAd.refreshAd(false);
    }

    /**
     * Called only from the fetch's success path, so the notification history gets rows only for
     * posts whose content loaded; a toast reports whether the insert succeeded.
     */
    private void insertNotify(String id, String title, String fullUrl, String imageUrl) {
        if (notifyHistoryHelper.insertNotifyHistory(id, title, fullUrl, imageUrl)) {
            Toast.makeText(this, "History inserted", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "History not inserted", Toast.LENGTH_SHORT).show();
        }
    }

    //initializing admost sdk
    public void initAdMost() {
        // Consent is settled on the builder before init.
        AdMostConfiguration.Builder builder = new AdMostConfiguration.Builder(this, getString(R.string.admost_app_id));
        // Only "PERSONALIZED_ADS" grants consent; "NON_PERSONALIZED_ADS" and every other value set
        // it to false.
        if (GdprPreferences.getConsentStatus(mContext).equals("PERSONALIZED_ADS"))
            builder.setUserConsent(true);
        else if (GdprPreferences.getConsentStatus(mContext).equals("NON_PERSONALIZED_ADS"))
            builder.setUserConsent(false);
        else
            builder.setUserConsent(false);
        // Both init callbacks are empty, so the ad loads in onCreate go ahead without waiting for
        // init to finish.
        AdMost.getInstance().init(builder.build(), new AdMostInitListener() {
            @Override
            public void onInitCompleted() {
            }

            @Override
            public void onInitFailed(int initError) {
            }
        });
    }

    //native ad view
    public void newsEndBannerAds() {

        // Maps each part of the native ad onto a view inside the custom 250 layout, so the SDK
        // fills that layout rather than its own.
        final AdMostViewBinder binder = new AdMostViewBinder.Builder(R.layout.custom_layout_native_250)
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

        // Looked up once and captured by the listener, which adds the ad here when it is ready.
        LinearLayout container = findViewById(R.id.end_native_ad_container_notify_activity);

        AdMostViewListener listener = new AdMostViewListener() {
            @Override
            public void onReady(String network, int sourceType, View view) {
                // Clearing first makes a newly ready ad replace the old one instead of stacking. A
                // view can have only one parent, so addView would throw if the ad view were still
                // attached elsewhere.
                container.removeAllViews();
                // assign view parent to null to prevent exception
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                container.addView(view);
            }

            @Override
            public void onClick(String network) {
            }

            @Override
            public void onFail(int errorCode) {
            }
        };
        // load only starts the request; the finished view arrives later through onReady.
        nativeAdView = new AdMostView(this, getString(R.string.admost_native), listener, binder);
        nativeAdView.load("NotifyNative");

    }


    //banner ads
    public void bottomBannerAd() {
        AdMostViewListener listener = new AdMostViewListener() {
            @Override
            public void onReady(String network, int sourceType, View view) {
                // No binder is passed for the banner. Its container is looked up each time an ad
                // becomes ready.
                LinearLayout container = findViewById(R.id.banner_container_notify_activity);
                container.removeAllViews();
                // assign view parent to null to prevent exception
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                container.addView(view);
            }

            @Override
            public void onClick(String network) {
            }

            @Override
            public void onFail(int errorCode) {
            }
        };
        bannerAdView = new AdMostView(this, getString(R.string.admost_banner), listener, null);
        bannerAdView.load("NotifyBottomBanner");
    }


    //getting extras from intent
    public void gettingExtraIntents() {
        // With no extras, every field stays null and so does postUrl.
        extras = getIntent().getExtras();
        if (extras != null) {
            notifyId = extras.getString("notify_id");
            title = extras.getString("title");
            postId = extras.getInt("postID");
            originalUrl = extras.getString("originalURL");
            imageUrl = extras.getString("imageUrl");
            // The id is appended to the posts endpoint, so postID 42 ends the path in /posts/42.
            postUrl = "https://news-feed.example/wp-json/wp/v2/posts/" + postId;

            // Reading history is recorded at open time, before the content loads, and keyed on the
            // original link.
            DatabaseOperations.insertReadingHistory(mContext, postId, title, originalUrl);
        }
    }

    //Get JSON object from url
    public void gettingJSONObject() {
        // A GET with no body. The JSON reply is turned into HTML by JSONParser and drawn in the
        // web view.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, postUrl, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                content = JSONParser.parsePostContent(response, NotificationActivity.this);
                // The style block goes before the body, so its rules apply to every image and
                // iframe in the post.
                webView.loadHtml(css + content);

                insertNotify(String.valueOf(postId), title, originalUrl, imageUrl);

                // The loading dialog is not cancelable, so this response or the error below is where
                // it closes. onDestroy also closes it if it is still showing.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(NotificationActivity.this, "Post could not be loaded", Toast.LENGTH_SHORT).show();
            }
        });

        // Uses the app-wide queue, and Volley delivers both callbacks on the main thread, so they
        // can touch views directly.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Enables the up arrow, whose taps reach onOptionsItemSelected as android.R.id.home.
     */
    public void notifyToolbar() {
        toolbar = findViewById(R.id.notify_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void sendEvent() {
        Bundle params = new Bundle();
        params.putInt("notify_open", 1);
        mFirebaseAnalytics.logEvent("notification_activity_open_event", params);
    }

    /**
     * A new Retrofit adapter is built per call; the notify id is sent, and the reply only gets
     * read.
     */
    private void sendNotifyCount() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://notify-count.example")
                .build();
        NotificationCountApi api = restAdapter.create(NotificationCountApi.class);
        api.insertUser(notifyId, new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                BufferedReader reader = null;
                try {
                    // Reads and discards the first line of the reply body; nothing is stored.
                    reader = new BufferedReader(new InputStreamReader(result.getBody().in()));
                    reader.readLine();
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failed count only gets logged; the screen works on without it.
                Log.e("countErr", error.toString());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The bookmark items start from the menu XML; the code below sets which one is visible.
        getMenuInflater().inflate(R.menu.menu_notification_activity, menu);

        final MenuItem bookmarkPlus = menu.findItem(R.id.action_bookmark_plus);

        final MenuItem bookmarkMinus = menu.findItem(R.id.action_bookmark_minus);

        // show the add or remove bookmark option depending on the saved state
        if (originalUrl != null) {
            // The remove item shows when checkRepeat returns false, and the add item is always
            // shown as its opposite, so exactly one is visible.
            bookmarkMinus.setVisible(!databaseHelper.checkRepeat(originalUrl));
            bookmarkPlus.setVisible(!bookmarkMinus.isVisible());
                // The add listener is attached only when the intent gave an original link, since
                // that link is what gets stored.
                bookmarkPlus.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (title != null) {
                            // A fresh helper replaces the field before AddData writes through it.
                            databaseHelper = new DatabaseHelper(NotificationActivity.this);
                            AddData(title, originalUrl);
                            bookmarkPlus.setVisible(false);
                            bookmarkMinus.setVisible(true);

                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "Please wait for the post to Load", Toast.LENGTH_SHORT);
                            try {
                                toast.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            } catch (Throwable ignored) {
                            }
                            toast.show(); // display your message box
                        }
                        // Returning false lets the click also reach onOptionsItemSelected, which
                        // then falls through to super.
                        return false;
                    }
                });
        }
        bookmarkMinus.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Deletes by title, not by link, using a helper on the application context.
                DatabaseHelper helper = new DatabaseHelper(getApplicationContext());
                Integer deletedRows = helper.deleteData(title);
                // The items swap back only when exactly one row was removed; zero deleted rows
                // leave the menu and show no toast.
                if (deletedRows == 1) {
                    bookmarkPlus.setVisible(true);
                    bookmarkMinus.setVisible(false);
                    Toast.makeText(NotificationActivity.this.getApplicationContext(), "Bookmark removed", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });

        return true;
    }

    /**
     * Stores the title and link as a bookmark, then reports the outcome of addData in a toast.
     */
    public void AddData(String newTitle, String newLink) {
        boolean insertData = databaseHelper.addData(newTitle, newLink);

        if (insertData) {
            Toast.makeText(getApplicationContext(), "Bookmarked", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(NotificationActivity.this, "Bookmark failed", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void onDestroy() {
        // Closing the dialog before super prevents a leaked window when the screen ends while the
        // fetch is still pending.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.text_size) {

            // A new dialog each time the item is picked, with the radio buttons held in fields so
            // the click listener can read them.
            final Dialog dialog = new Dialog(mContext);
            dialog.setContentView(R.layout.change_font_custom_dialog);
            largeText = dialog.findViewById(R.id.large_text);
            defaultText = dialog.findViewById(R.id.default_text);
            smallText = dialog.findViewById(R.id.small_text);

            final SharedPreferences sharedPref = getSharedPreferences("MyPrefs", MODE_PRIVATE);

            // contains is case-sensitive, so with nothing saved the lowercase fallback "default"
            // matches no branch and no button starts checked.
            String settings = sharedPref.getString("Default", "default");

            if (settings.contains("Large")) {
                largeText.setChecked(true);
            } else if (settings.contains("Default")) {
                defaultText.setChecked(true);
            } else if (settings.contains("Small")) {
                smallText.setChecked(true);
            }
            Button button = dialog.findViewById(R.id.btnDisplay);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
                    String text = "";

                    // Each branch finishes this screen and starts it again with the same intent.
                    // The new instance shows the same post and applies the saved size in onCreate,
                    // and it also repeats onCreate's history, analytics and count steps.
                    if (largeText.isChecked()) {
                        text = largeText.getText().toString();
                        NotificationActivity.this.finish();
                        startActivity(NotificationActivity.this.getIntent());
                    } else if (defaultText.isChecked()) {
                        text = defaultText.getText().toString();
                        NotificationActivity.this.finish();
                        startActivity(NotificationActivity.this.getIntent());
                    } else if (smallText.isChecked()) {
                        text = smallText.getText().toString();
                        NotificationActivity.this.finish();
                        startActivity(NotificationActivity.this.getIntent());
                    }
                    // With no button checked, an empty string is saved and the screen isn't
                    // restarted; the next onCreate then leaves the zoom unchanged.
                    editor.putString("Default", text);
                    editor.apply();
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
        else if (id == R.id.share_link_on) {
            // Shares the original link as plain text through a chooser; any exception from
            // starting it is swallowed.
            String shareContent = originalUrl;
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent );
                startActivity(Intent.createChooser(shareIntent, "Share On:"));
            } catch (Exception e) {

            }
        } else if (id == android.R.id.home) {
            // show interstitial when toolbar arrow clicked

            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show("NotifyInterstitial");
            } else {
                // A shown interstitial starts MainActivity itself when it is dismissed.
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        // Every branch falls through to super, which returns false for items the base class
        // doesn't handle.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Forwards the lifecycle to the web view, which pauses and resumes its own work with the
        // activity.
        webView.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }


    /**
     * super is not called, so back always opens MainActivity: at once, or when a loaded
     * interstitial is dismissed, which also finishes this screen.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isLoaded())// show interstitial
            interstitialAd.show("NotifyInterstitial");
        else
            startActivity(new Intent(this,MainActivity.class));
    }

}
