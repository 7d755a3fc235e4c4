/*
 * Shows one news post passed in through the launching Intent: its title, featured image and HTML
 * body in a WebView, with a source button and in-page links that open either a Chrome custom tab
 * or CompleteNews. The source URL is the last href in the post HTML, kept in urlToSave and used by
 * the source button, the bookmark items, offline saving, sharing and reading history. The options
 * menu picks which bookmark icon to show from urlToSave, which onCreate sets. A
 * RelatedPostsFragment lists related posts, and tapping one fetches the full post with Volley and
 * swaps it into the same views and fields. The text size chosen in a dialog is saved in
 * SharedPreferences and applied as WebView text zoom when the activity is relaunched.
 */
package com.wellalix.dailysciencenews.Activities;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.wellalix.dailysciencenews.service.CustomTabHelper;
import com.wellalix.dailysciencenews.util.Config;
import com.wellalix.dailysciencenews.util.DatabaseHelper;
import com.wellalix.dailysciencenews.util.DatabaseHelperOffline;
import com.wellalix.dailysciencenews.util.Utils;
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
 * Implements the fragment's click callback, so taps on related posts come back to
 * onRelatedPostClick and reload this same screen instead of opening a new one.
 */
public class NewsLoader extends AppCompatActivity implements RelatedPostsFragment.OnRelatedPostClickListener {
    /**
     * Passed as the tag on every replace, so each load swaps out the fragment already in the
     * related-posts container.
     */
    public static final String RELATED_POST_FRAGMENT_TAG = "RelatedPostsFragment";
    public final Context activityContext = this;
    public FirebaseAnalytics firebaseAnalytics;
    public MenuItem bookmarkPlusMenuItem;
    public MenuItem bookmarkMinusMenuItem;
    /**
     * Filled in onCreate with every href value of the content, in document order; only the last
     * entry is used, as urlToSave.
     */
    public ArrayList<String> links;
    public DatabaseHelper databaseHelper;
    public DatabaseHelperOffline offlineDatabaseHelper;
    public Bundle extras;
    // SharedPreferences variables (Font_change).
    private RadioButton largeText;
    private RadioButton defaultText;
    private RadioButton smallText;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * "Default" serves both as the preference key and as its fallback value, so with nothing saved
     * onCreate reads "Default" and applies 120% zoom.
     */
    public static final String TextSize = "Default";
    /**
     * Prepended to every HTML body loaded into the WebView, so images and iframes are scaled down
     * to the view width.
     */
    private final String css = "<style>img{max-width:100%;height:auto;} iframe{width:100%;}</style> ";
    // Custom Tabs helper.
    private CustomTabHelper customTabHelper;
    private String title = "";
    private String content;
    /**
     * Starts empty and stays empty when the content has no href, so bookmarking, sharing and
     * history then get an empty string.
     */
    private String urlToSave = "";
    private AdvancedWebView webView;
    private ImageView featureImage;

    private TextView tvPostTitle;
    // News Loader Toolbar.
    private Toolbar toolbar;
    private int post_id;
    private String featureImageURL;
    private boolean isChromeInstalled;
    private Context mContext;
    private NestedScrollView mNestedScrollView;

    /**
     * Returns the last href value in the HTML, or an empty string if there is none. For example,
     * content holding href="a" and then href="b" returns "b". Used for related posts, where
     * onCreate runs the same regex inline.
     */
    private String getSourceURL(String source) {

        String sourceUrl = "";
        ArrayList<String> links = new ArrayList<>();

        try {

            // Non-greedy capture between the quotes, so each match stops at the first closing
            // quote; DOTALL lets a value span line breaks.
            Pattern p = Pattern.compile("href=\\\"(.*?)\\\"", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            Matcher m = p.matcher(source);
            links = new ArrayList<>();

            while (m.find()) {

                // An empty href is still added, so list positions keep matching the order in the
                // content.
                final String link = m.group(1).isEmpty() ? "" : m.group(1);
                links.add(link);

            }

        } catch (PatternSyntaxException e) {

            e.printStackTrace();
        }

        try {

            // Guards the last-index lookup; with no matches sourceUrl keeps its empty default.
            if (links.size() > 0) {

                sourceUrl = links.get(links.size() - 1);
            }


        } catch (ArrayIndexOutOfBoundsException | NullPointerException ex) {

            ex.printStackTrace();

        }

        return sourceUrl;
    }

    /**
     * Replaces the related-posts list with one built for the given post id, which the fragment
     * reads from its "post_id" argument.
     */
    private void getRelatedPostsFragment(int post_id) {
        // loading RelatedPostsFragment fragment
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = new RelatedPostsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", post_id);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace go through even after state is saved, as when a
        // Volley response arrives late; the new fragment may then be lost on restore.
        ft.replace(R.id.related_posts_container_newsloader, fragment, RELATED_POST_FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Logs "newsloader_activity_open_event" with a parameter of 1 each time the screen is created.
     */
    private void sendEvent(){
        // Sending Firebase Event..
        // NewsLoader activity open event.
        Bundle bundle = new Bundle();
        String key = "newsloader_activity_open";
        bundle.putInt(key , 1);
        firebaseAnalytics.logEvent(key + "_event" , bundle);
    }

    private void setImageToImageView(String url) {
        // Shows the placeholder until loading finishes, and caches both original and transformed
        // images on disk.
        Glide.with(this).load(url).apply(new RequestOptions().placeholder(R.drawable.news_default).diskCacheStrategy(DiskCacheStrategy.ALL)).into(featureImage);

    }

    /**
     * Stores the title and, as the entry, the source URL. The toast reports whether the helper's
     * insert succeeded.
     */
    public void AddData(String newTitle, String newEntry) {
        // Add data to Database.
        boolean insertData = databaseHelper.addData(newTitle, newEntry);

        if (insertData) {

            Toast.makeText(getApplicationContext(), "Bookmarked", Toast.LENGTH_SHORT).show();

        } else {

            Toast.makeText(NewsLoader.this, "Bookmark failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * checkRepeatOffline returning true means the URL is not stored yet; only then is the row
     * inserted, so each URL is saved offline at most once.
     */
    public void addNewsOffline(String title, String url, String urlContent) {

        if (offlineDatabaseHelper.checkRepeatOffline(url)) {

            boolean flag = offlineDatabaseHelper.insertData(title, url, urlContent);
            if (flag) Toast.makeText(NewsLoader.this, "Saved for Offline", Toast.LENGTH_SHORT).show();
            else Toast.makeText(NewsLoader.this, "Data not inserted", Toast.LENGTH_LONG).show();
        } else {

            Toast.makeText(NewsLoader.this, "Already in the List", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_loader);

        // Same instance as activityContext; used for the custom-tab helper and the WebView cache
        // path.
        mContext = this;

        // Creating buttons.
        Button source = findViewById(R.id.source_button);
        tvPostTitle = findViewById(R.id.post_title);

        mNestedScrollView = findViewById(R.id.nestedScrollViewNewsloader);
        featureImage = findViewById(R.id.featureImageNewsLoader);

        //Toolbar
        toolbar = findViewById(R.id.news_loader_toolbar);
        // Makes the toolbar the action bar, so the options menu and the Up arrow
        // (android.R.id.home) appear on it.
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // firebaseAnalytics must be set on the line above before sendEvent runs, or logging would
        // fail on a null reference.
        sendEvent();

        // Creating local objects for class.
        databaseHelper = new DatabaseHelper(this);
        offlineDatabaseHelper = new DatabaseHelperOffline(this);

        // Creating local load objects for font change.
        SharedPreferences prefs = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Reads the label of the radio button last saved by the text-size dialog.
        String restoredText = prefs.getString("Default", TextSize);

        // Checking Chrome is installed or not.
        isChromeInstalled = Utils.isPackageInstalled("com.android.chrome", this.getPackageManager());
        customTabHelper = new CustomTabHelper(mContext);

        // Getting data from previous intent to open the news that was clicked.
        extras = getIntent().getExtras();

        if (null != extras) {

            // Keys the launching screen must supply; if extras are absent, title keeps its empty
            // default and the other fields stay unset.
            post_id = extras.getInt("id");
            title = extras.getString("title");
            content = extras.getString("content");
            featureImageURL = extras.getString("featuredImage");
        }

        tvPostTitle.setText(Html.fromHtml(title));
        setImageToImageView(featureImageURL);

        // Setting HTML content in WebView.
        webView = findViewById(R.id.webview_post);

        // The body is rendered from the HTML string with the sizing CSS in front, not loaded from
        // a URL.
        webView.loadHtml(css + content);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Enables the WebView app cache and points it at the app's own cache directory.
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAppCachePath(mContext.getCacheDir().getPath());
        webView.getSettings().setJavaScriptEnabled(true);

        // Every link tapped inside the post is intercepted, so the WebView never navigates away
        // from the post body.
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (isChromeInstalled) {

                    customTabHelper.showCustomTabs(url);

                } else {

                    Intent completeNews = new Intent(NewsLoader.this, CompleteNews.class);
                    completeNews.putExtra("URL", url);
                    completeNews.putExtra("TITLE", title);
                    startActivity(completeNews);
                }
                // Returning true tells the WebView the load is handled here and must not happen
                // inside it.
                return true;
            }
            
            @TargetApi(24)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                String url = request.getUrl().toString();

                if (isChromeInstalled) {

                    customTabHelper.showCustomTabs(url);

                } else {

                    Intent completeNews = new Intent(NewsLoader.this, CompleteNews.class);
                    completeNews.putExtra("URL", url);
                    completeNews.putExtra("TITLE", title);
                    startActivity(completeNews);
                }

                return true;

            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }


            @Override
            public void onPageFinished(WebView view, String url) {
            }

        });

        //setting the Text Size of the Actual News
        if (restoredText != null) {


            // Maps the saved label to a zoom percentage: Large 170, Default 120, Small 90. A saved
            // value matching none of these leaves the WebView's own zoom.
            if (restoredText.contains("Large")) {

                webView.getSettings().

                        setTextZoom(170);
            } else if (restoredText.contains("Default")) {

                webView.getSettings().

                        setTextZoom(120);
            } else if (restoredText.contains("Small")) {

                webView.getSettings().

                        setTextZoom(90);
            }


        }


        // Extracting links from the content to get actual source link.
        try {

            // Same href extraction as getSourceURL, run on the intent content; the last match
            // becomes urlToSave.
            Pattern p = Pattern.compile("href=\\\"(.*?)\\\"", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            Matcher m = p.matcher(content);
            links = new ArrayList<>();

            while (m.find()) {

                final String link = m.group(1).isEmpty() ? "" : m.group(1);
                links.add(link);

            }

        } catch (PatternSyntaxException e) {

            e.printStackTrace();
        }

        try {
            if (links.size() > 0) {

                urlToSave = links.get(links.size() - 1);
            }


        } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {

            e.printStackTrace();

        } finally {
            // Opening the source in Chrome custom tabs when Chrome is installed, else in CompleteNews

            if (urlToSave != null) {

                source.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isChromeInstalled) {
                            customTabHelper.showCustomTabs(urlToSave);

                        } else {

                            Intent completeNews = new Intent(NewsLoader.this, CompleteNews.class);
                            completeNews.putExtra("URL", urlToSave);
                            completeNews.putExtra("TITLE", title);
                            startActivity(completeNews);
                        }
                    }
                });
            }

        }
        // Saving post in DB
        DatabaseOperations.insertReadingHistory(NewsLoader.this, post_id, title, urlToSave);
        // Loading related posts fragment
        getRelatedPostsFragment(post_id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_news_loader, menu);

        // Managing the Bookmark Button on the Toolbar.

        // News options menu items
        bookmarkPlusMenuItem = menu.findItem(R.id.action_bookmark_plus);
        bookmarkMinusMenuItem = menu.findItem(R.id.action_bookmark_minus);

        // Only one of the two bookmark icons is made visible. The add icon shows when checkRepeat
        // reports the link as not stored, and the remove icon shows otherwise. Both get listeners.
        if (urlToSave != null) {

            bookmarkMinusMenuItem.setVisible(!databaseHelper.checkRepeat(urlToSave));
            bookmarkPlusMenuItem.setVisible(!bookmarkMinusMenuItem.isVisible());
                bookmarkPlusMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        if (title != null) {

                            // Recreates the helper before inserting, then flips the icons to show
                            // the remove option.
                            databaseHelper = new DatabaseHelper(NewsLoader.this);
                            NewsLoader.this.AddData(title, urlToSave);
                            bookmarkPlusMenuItem.setVisible(false);
                            bookmarkMinusMenuItem.setVisible(true);

                        } else {

                            // Shown when no title is available yet; any failure while tinting the
                            // toast is ignored so it still shows.
                            Toast toast = Toast.makeText(getApplicationContext(), "Please wait for the post to load", Toast.LENGTH_SHORT);
                            try
                            {
                                toast.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                            }
                            catch (Throwable e)
                            {}
                            toast.show();

                        }


                        // Returning false leaves the click unconsumed, so onOptionsItemSelected
                        // still receives it and falls through to the superclass.
                        return false;
                    }
                });
        }

        bookmarkMinusMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                DatabaseHelper objComDb = new DatabaseHelper(getApplicationContext());
                // Deletes by title, not URL. Only a result of exactly 1 updates the icons and
                // shows a toast; any other count gives no feedback.
                int intRetVal = objComDb.deleteData(title);

                if (intRetVal == 1) {

                    bookmarkPlusMenuItem.setVisible(true);
                    bookmarkMinusMenuItem.setVisible(false);
                    Toast.makeText(getApplicationContext(), "Bookmark removed", Toast.LENGTH_SHORT).show();
                }

                return false;
            }
        });
        return true;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Lets the WebView library release its resources after the activity's own teardown.
        webView.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        if (id == R.id.save_offline) {

            // Saves the full HTML body together with the title and source URL, keyed by the URL.
            addNewsOffline(title, urlToSave, content);
        }

        //noinspection SimplifiableIfStatement
        else if (id == R.id.share_link_on) {

            try {
                // Shares only the source URL as plain text through the system chooser.
                String shareBody = urlToSave;
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share On:"));
            } catch (Exception e) {
            }
        } else if (id == R.id.text_size) {

            final Dialog dialog = new Dialog(activityContext);
            dialog.setContentView(R.layout.change_font_custom_dialog);
            dialog.setTitle("Title...");
            // To Set the radio button to selected automatically depending on the saved value

            largeText = dialog.findViewById(R.id.large_text);
            defaultText = dialog.findViewById(R.id.default_text);
            smallText = dialog.findViewById(R.id.small_text);

            SharedPreferences prefs = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            // The fallback here is lowercase "default", so with nothing saved none of the
            // case-sensitive checks match and no button starts checked.
            String restoredText = prefs.getString("Default", "default");

            if (restoredText.contains("Large")) {
                largeText.setChecked(true);
            } else if (restoredText.contains("Default")) {
                defaultText.setChecked(true);
            } else if (restoredText.contains("Small")) {
                smallText.setChecked(true);
            }

            // Setting the Radio Button and Done Button depending onThe Text-Size is Changed.
            Button dialogButton = dialog.findViewById(R.id.btnDisplay);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Stays empty if no button is checked, so an empty label is saved and the next
                    // onCreate applies no zoom branch.
                    String text = "";
                    SharedPreferences.Editor editor = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).edit();

                    if (largeText.isChecked()) {
                        text = largeText.getText().toString();
                        // Recreating the activity.
                        finish();
                        startActivity(getIntent());
                    } else if (defaultText.isChecked()) {
                        text = defaultText.getText().toString();
                        // Recreating the activity.
                        finish();
                        startActivity(getIntent());
                    } else if (smallText.isChecked()) {
                        text = smallText.getText().toString();
                        // Recreating the activity.
                        finish();
                        startActivity(getIntent());
                    }

                    editor.putString(TextSize, text);
                    // commit writes synchronously, unlike apply, so the value is on disk before
                    // the dialog closes.
                    editor.commit();
                    dialog.dismiss();
                }
            });

            dialog.show();

        } else if (id == android.R.id.home) {

            // Up arrow behaves like the back button.
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one; onResume resumes them.
        webView.pauseTimers();
        webView.onPause();
    }

    @Override
    public void onRelatedPostClick(final ModelRelatedPosts post) {

        Bundle bundle = new Bundle();
        // Logs one "related_post" event per tap before the full post is requested.
        bundle.putInt("related_post_clicked", 1);
        firebaseAnalytics.logEvent("related_post" , bundle);

        // getting related post and showing in screen
        // post might contain incomplete data
        // so we need to call api again to get full details of the post
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                Config.getSinglePostUrl(post.getId()), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The post body is read from content.rendered; a missing "content"
                            // object throws and is only logged, leaving the current post shown.
                            JSONObject fullPostContent = response.getJSONObject("content");
                            String fullContent = fullPostContent.optString("rendered");

                            // Overwrites the shared fields, so the source button, bookmark items,
                            // offline save and share all act on the new post from here on.
                            title = post.getTitle();
                            urlToSave = getSourceURL(fullContent);
                            content = fullContent;

                            // Same convention as onCreateOptionsMenu: checkRepeat returning true
                            // means the URL is not bookmarked, so the add icon is shown.
                            if (NewsLoader.this.databaseHelper.checkRepeat(urlToSave)) {

                                NewsLoader.this.bookmarkPlusMenuItem.setVisible(true);
                                NewsLoader.this.bookmarkMinusMenuItem.setVisible(false);

                            } else {

                                NewsLoader.this.bookmarkMinusMenuItem.setVisible(true);
                                NewsLoader.this.bookmarkPlusMenuItem.setVisible(false);
                            }

                            // Replaces the WebView body in place; the activity is not restarted,
                            // so the zoom set in onCreate stays.
                            webView.loadHtml(css + fullContent);
                            tvPostTitle.setText(post.getTitle());
                            setImageToImageView(post.getFeaturedImageUrl());

                            // saving related post data to reading history
                            DatabaseOperations.insertReadingHistory(NewsLoader.this, post.getId(),
                                    post.getTitle(),
                                    urlToSave);

                            // Reloads the related list for the new post, then scrolls to the top
                            // so the new title is visible.
                            getRelatedPostsFragment(post.getId());
                            mNestedScrollView.scrollTo(0, 0);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the current post stays on screen unchanged.
                Toast.makeText(NewsLoader.this, "Post could not be loaded", Toast.LENGTH_SHORT).show();
            }
        }
        );

        // Sent through the app-wide Volley queue; the listeners above run once the response
        // arrives.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    @Override
    public void onResume() {

        super.onResume();
        // Resumes the global WebView timers paused in onPause, then the view itself.
        webView.resumeTimers();
        webView.onResume();
    }

}
