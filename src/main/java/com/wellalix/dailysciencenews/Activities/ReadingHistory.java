/*
 * Queries DatabaseHelperReadingHistory and copies its rows into two lists through showRows, which
 * onCreate, the search box and delete-all share. The adapter shows historyTitles directly, so
 * changing the lists and calling notifyDataSetChanged updates the screen. A tap passes URL and
 * TITLE extras to CompleteNews. A removal deletes in the database first and changes the lists only
 * if rows were deleted.
 */
package com.wellalix.dailysciencenews.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.util.DatabaseHelperReadingHistory;

import java.util.ArrayList;

/**
 * Lists the reading history newest first, opens one in CompleteNews on tap, removes one on long
 * press, deletes all, and filters from the search bar. historyTitles and historyUrls are parallel
 * lists, so a list position picks the same entry in both.
 */
public class ReadingHistory extends AppCompatActivity {

    public final ArrayList<String> historyTitles = new ArrayList<>();
    public final ArrayList<String> historyUrls = new ArrayList<>();
    public ListView listView;
    public ArrayAdapter<String> adapter;
    public DatabaseHelperReadingHistory historyHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_history);
        listView = findViewById(R.id.listView);
        historyHelper = new DatabaseHelperReadingHistory(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.reading_history_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // historyTitles itself backs the adapter, so there is no second copy to keep in step.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, historyTitles);
        listView.setAdapter(adapter);
        if (showRows(historyHelper.getReadingHistory()) == 0) {
            Toast.makeText(this, R.string.no_reading_history, Toast.LENGTH_SHORT).show();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), CompleteNews.class);
                // CompleteNews receives the URL and the title under the keys URL and TITLE, both
                // taken from the same position in the parallel lists.
                intent.putExtra("URL", historyUrls.get(position));
                intent.putExtra("TITLE", historyTitles.get(position));
                startActivity(intent);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is final so the dialog handler can use it after the long press has
                // returned.
                new AlertDialog.Builder(ReadingHistory.this)
                        .setTitle("Confirm Remove")
                        .setMessage(R.string.remove_history_entry)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Every entry with this title goes, as deleteData matches by title.
                                if (historyHelper.deleteData(historyTitles.get(position)) > 0) {
                                    // Both lists lose the same index, which keeps them aligned for
                                    // the next tap.
                                    historyTitles.remove(position);
                                    historyUrls.remove(position);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .create()
                        .show();
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    /**
     * Replaces the shown entries with the cursor's rows (column 2 title, column 3 URL), closes the
     * cursor and returns the row count.
     */
    private int showRows(Cursor cursor) {
        // Clearing first makes every call a full replacement of what is shown.
        historyTitles.clear();
        historyUrls.clear();
        while (cursor.moveToNext()) {
            // In this table the title is column 2 and the URL column 3, unlike the offline table,
            // which starts at column 1.
            historyTitles.add(cursor.getString(2));
            historyUrls.add(cursor.getString(3));
        }
        // The cursor is closed here, so each caller hands over a fresh one.
        cursor.close();
        adapter.notifyDataSetChanged();
        return historyTitles.size();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved_list, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search_bookmark).getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change runs historyHelper.search and replaces the entries; the toast
                // appears whenever the search matches nothing.
                if (showRows(historyHelper.search(newText)) == 0) {
                    Toast.makeText(ReadingHistory.this, "No result found", Toast.LENGTH_LONG).show();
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
                    .setMessage(R.string.delete_all_history)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            historyHelper.deleteAll();
                            // Reloads after the delete so the lists empty through the same path as
                            // any other refresh.
                            showRows(historyHelper.getReadingHistory());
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
