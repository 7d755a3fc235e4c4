/*
 * Rows are read from DatabaseHelperOffline through showRows, which refills the three lists and
 * refreshes the adapter; onCreate, the search box and delete-all all use it. The adapter wraps
 * pageTitles directly, so the screen updates by changing that list and calling
 * notifyDataSetChanged. A WebView in the same layout takes the list's place while a page is open,
 * and onBackPressed swaps them back before leaving the screen.
 */
package com.wellalix.dailysciencenews.Activities;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.util.DatabaseHelperOffline;

import java.util.ArrayList;

/**
 * Lists the pages saved for offline reading, shows a page's stored HTML on tap without the
 * network, removes one on long press, deletes all, and filters from the search bar. pageTitles,
 * pageUrls and pageHtmls are parallel lists, so a list position picks the same page in all three.
 */
public class OfflineNewsList extends AppCompatActivity {

    public final ArrayList<String> pageTitles = new ArrayList<>();
    public final ArrayList<String> pageUrls = new ArrayList<>();
    public final ArrayList<String> pageHtmls = new ArrayList<>();
    public ListView listView;
    public WebView webView;
    public ArrayAdapter<String> adapter;
    /**
     * Created once per screen; every load, search and delete goes through this helper.
     */
    public DatabaseHelperOffline offlineHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_news_list);
        listView = findViewById(R.id.listView);
        webView = findViewById(R.id.offline_web_view);
        offlineHelper = new DatabaseHelperOffline(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.offline_news_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The adapter holds the pageTitles list itself, so changes to that list appear after
        // notifyDataSetChanged.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, pageTitles);
        listView.setAdapter(adapter);
        if (showRows(offlineHelper.getAllData()) == 0) {
            Toast.makeText(this, R.string.no_offline_news, Toast.LENGTH_SHORT).show();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The page URL is passed as the base URL so relative links and images in the stored
            // HTML resolve against it; the history URL is null.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The stored HTML is shown in place of the list; back returns to the list.
                webView.loadDataWithBaseURL(pageUrls.get(position), pageHtmls.get(position),
                        "text/html", "UTF-8", null);
                // Both visibilities change together, and onBackPressed checks the WebView's
                // visibility to know which view is showing.
                listView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is final so the dialog's click handler, which runs later, can still use
                // it.
                new AlertDialog.Builder(OfflineNewsList.this)
                        .setTitle("Confirm Remove")
                        .setMessage(R.string.remove_offline_page)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Every page with this title goes, as deleteRecord matches by title.
                                if (offlineHelper.deleteRecord(pageTitles.get(position)) > 0) {
                                    // All three lists drop the same index so they stay parallel.
                                    // When the database delete affects no row, the lists are left
                                    // as they were.
                                    pageTitles.remove(position);
                                    pageUrls.remove(position);
                                    pageHtmls.remove(position);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .create()
                        .show();
                return true;
            }
        });
    }

    /**
     * Replaces the shown pages with the cursor's rows (columns 1 to 3: title, URL, HTML), closes
     * the cursor and returns the row count.
     */
    private int showRows(Cursor cursor) {
        // Clearing first makes each call a full replacement, so a search shows only its own
        // matches.
        pageTitles.clear();
        pageUrls.clear();
        pageHtmls.clear();
        while (cursor.moveToNext()) {
            pageTitles.add(cursor.getString(1));
            pageUrls.add(cursor.getString(2));
            pageHtmls.add(cursor.getString(3));
        }
        // The cursor is closed here, so every caller passes a fresh cursor and must not use it
        // afterwards.
        cursor.close();
        adapter.notifyDataSetChanged();
        return pageTitles.size();
    }

    @Override
    public void onBackPressed() {
        // While a page is open, back only returns to the list; a second back leaves the screen.
        if (webView.getVisibility() == View.VISIBLE) {
            webView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved_list, menu);
        // The same menu resource also serves ReadingHistory and SavedSearches.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search_bookmark).getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submit to the SearchView's default handling, because
                // filtering already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change of text, including deleting it, runs offlineHelper.search and
                // replaces the shown pages with its rows.
                if (showRows(offlineHelper.search(newText)) == 0) {
                    Toast.makeText(OfflineNewsList.this, "No result found", Toast.LENGTH_LONG).show();
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.deleteAll) {
            new AlertDialog.Builder(this)
                    .setTitle("Confirm Delete")
                    .setMessage(R.string.delete_all_offline)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            offlineHelper.deleteAllOffline();
                            // Reloads from the database after the delete, so the list empties
                            // through the same path as any other refresh.
                            showRows(offlineHelper.getAllData());
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .create()
                    .show();
        } else if (id == android.R.id.home) {
            // Up goes through onBackPressed, so with a page open it returns to the list instead of
            // leaving.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
