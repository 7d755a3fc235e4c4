/*
 * Loads topics from DatabaseHelperSavedSearches into one list that backs the adapter, refreshing
 * it through showRows at start and after delete-all. A tap passes the topic to SearchActivity
 * under its QUERY key, where it is submitted straight away. A removal deletes from the database
 * first and drops the row from the list only if something was deleted.
 */
package com.wellalix.dailysciencenews.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.util.DatabaseHelperSavedSearches;

import java.util.ArrayList;

/**
 * Lists saved search topics newest first, searches a topic again on tap, removes one on long press
 * and deletes all.
 */
public class SavedSearches extends AppCompatActivity {

    /**
     * Backs the adapter directly, so a ListView position is an index into this list.
     */
    public final ArrayList<String> topics = new ArrayList<>();
    public ListView listView;
    public ArrayAdapter<String> adapter;
    public DatabaseHelperSavedSearches savedSearchesHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_searches);
        listView = findViewById(R.id.listView);
        savedSearchesHelper = new DatabaseHelperSavedSearches(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.saved_searches_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, topics);
        listView.setAdapter(adapter);
        if (showRows() == 0) {
            Toast.makeText(this, R.string.no_saved_searches, Toast.LENGTH_SHORT).show();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
                // SearchActivity reads QUERY in onCreate and submits it, so the results appear
                // without any typing.
                intent.putExtra(SearchActivity.QUERY, topics.get(position));
                startActivity(intent);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is final so the dialog handler can use it after this method returns.
                new AlertDialog.Builder(SavedSearches.this)
                        .setTitle("Confirm Remove")
                        .setMessage(R.string.remove_saved_search)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // A result of 0 means nothing was deleted, and the row then stays
                                // on screen.
                                if (savedSearchesHelper.deleteDataSaved(topics.get(position)) > 0) {
                                    topics.remove(position);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .create()
                        .show();
                // Returning true consumes the long press so the tap handler does not also run.
                return true;
            }
        });
    }

    /**
     * Replaces the shown topics with the stored ones (column 1) and returns their count.
     */
    private int showRows() {
        // Cleared first, so each call replaces the list instead of adding to it.
        topics.clear();
        // Unlike the other list screens, this method opens its own cursor, so it always shows
        // every saved topic.
        Cursor cursor = savedSearchesHelper.getListContentsSaved();
        while (cursor.moveToNext()) {
            topics.add(cursor.getString(1));
        }
        // The strings are already copied into topics, so the cursor can be closed before the
        // adapter refreshes.
        cursor.close();
        adapter.notifyDataSetChanged();
        return topics.size();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved_list, menu);
        // Saved topics are few and have no search of their own.
        menu.findItem(R.id.action_search_bookmark).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.deleteAll) {
            new AlertDialog.Builder(this)
                    .setTitle("Confirm Delete")
                    .setMessage(R.string.delete_all_saved_searches)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            savedSearchesHelper.deleteAllSaved();
                            // Reloads from the database so the screen matches the emptied table.
                            showRows();
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .create()
                    .show();
        } else if (id == android.R.id.home) {
            // Up leaves the screen directly through super.onBackPressed.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
