/*
 * onCreate reads the subscription and skip-summary flags and checks for Chrome once, so a change
 * to any of them shows only when the screen is created again. Each submit swaps a new
 * RecyclerViewFragment into search_results, and that fragment calls onPostSelected when a post is
 * picked. onPostSelected packs the post's fields into a bundle and takes the last href in its
 * content as the source link.
 */
package com.wellalix.dailysciencenews.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.wellalix.dailysciencenews.Fragments.RecyclerViewFragment;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.constants.DatabaseOperations;
import com.wellalix.dailysciencenews.model.Post;
import com.wellalix.dailysciencenews.service.CustomTabHelper;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.DatabaseHelperSavedSearches;
import com.wellalix.dailysciencenews.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Searches posts by text. A submitted text is kept in the saved searches (once) and its results
 * are listed by a RecyclerViewFragment; a chosen post opens the way MainActivity routes one. A
 * QUERY extra (from SavedSearches) is searched at once.
 */
public class SearchActivity extends AppCompatActivity implements RecyclerViewFragment.PostListListener {

    /**
     * Key under which a caller passes a text to be searched at launch.
     */
    public static final String QUERY = "query";
    public SearchView searchView;
    public DatabaseHelperSavedSearches savedSearchesHelper;
    /**
     * Read once in onCreate; onPostSelected combines it with skipSummary and isChromeInstalled to
     * choose the route.
     */
    public boolean subStatus;
    public boolean skipSummary;
    private boolean isChromeInstalled;
    private CustomTabHelper customTabHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.search_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        savedSearchesHelper = new DatabaseHelperSavedSearches(this);
        subStatus = AppPreferences.checkSubcriptionStatus(this);
        skipSummary = AppPreferences.checkSkipSummaryStatus(this);
        // A custom tab is used only when this package is installed; this is checked once, here.
        isChromeInstalled = Utils.isPackageInstalled("com.android.chrome", getPackageManager());
        customTabHelper = new CustomTabHelper(this);

        searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The text is stored only when checkRepeatSaved returns true, but the search runs
                // either way.
                if (savedSearchesHelper.checkRepeatSaved(query)) {
                    savedSearchesHelper.addDataSaved(query);
                }
                // replace drops the previous results fragment, so only the latest search is shown.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.search_results, RecyclerViewFragment.newInstance(query))
                        .commit();
                // Focus leaves the box so the keyboard does not stay over the results.
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        String query = getIntent().getStringExtra(QUERY);
        if (query != null) {
            // Passing true submits the query, so a text from the intent goes through
            // onQueryTextSubmit, the saving step included, as if it had been typed.
            searchView.setQuery(query, true);
        }
    }

    /**
     * Same routing as MainActivity.onPostSelected: subscription and skip-summary choose a custom
     * tab or CompleteNews (skip) or NewsLoader / NewsLoaderNew (summary).
     */
    @Override
    public void onPostSelected(Post post, boolean isSearchedPost) {
        // The bundle is used only on the summary path; the skip path sends its own extras.
        Bundle bundle = new Bundle();
        bundle.putInt("id", post.getId());
        bundle.putString("title", post.getTitle());
        bundle.putString("date", post.getDate());
        bundle.putString("content", post.getContent());
        bundle.putString("url", post.getUrl());
        bundle.putString("featuredImage", post.getFeaturedImageUrl());
        String sourceUrl = getSourceURL(post.getContent());
        if (skipSummary) {
            // Only the custom-tab path writes reading history here; the other paths hand the post
            // to another activity.
            if (subStatus && isChromeInstalled) {
                customTabHelper.showCustomTabs(sourceUrl);
                DatabaseOperations.insertReadingHistory(this, post.getId(), post.getTitle(), sourceUrl);
            } else {
                Intent intent = new Intent(this, CompleteNews.class);
                intent.putExtra("post_id", post.getId());
                intent.putExtra("URL", sourceUrl);
                intent.putExtra("TITLE", post.getTitle());
                startActivity(intent);
            }
        } else {
            // Subscribers go to NewsLoader and everyone else to NewsLoaderNew, both with the same
            // bundle.
            Intent intent = new Intent(this, subStatus ? NewsLoader.class : NewsLoaderNew.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * The last double-quoted href in the post body is its source link; "" when there is none.
     */
    private String getSourceURL(String content) {
        String link = "";
        // For content holding href="x" and later HREF="y", the loop overwrites link each time and
        // returns "y". CASE_INSENSITIVE matches HREF, DOTALL lets a link run across lines, and the
        // lazy group stops at the first closing quote.
        Matcher matcher = Pattern.compile("href=\"(.*?)\"", Pattern.CASE_INSENSITIVE | Pattern.DOTALL)
                .matcher(content);
        while (matcher.find()) {
            link = matcher.group(1);
        }
        return link;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes back the same way as the system back button.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
