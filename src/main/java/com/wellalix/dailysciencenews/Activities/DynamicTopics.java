/*
 * onCreate builds the screen and calls loadCategories. Its network response reaches
 * showCategories, which fills a multiple-choice list, ticks the ids saved in the "TABS"
 * preferences and enables saving. saveTopics then reads the ticks back by position and restarts
 * MainActivity. The categories field and the ListView rows share one order, so row i always stands
 * for categories.get(i).
 */
package com.wellalix.dailysciencenews.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.wellalix.dailysciencenews.AppController;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.model.Category;
import com.wellalix.dailysciencenews.util.Config;
import com.wellalix.dailysciencenews.util.JSONParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

/**
 * The news filter: the feed's categories as a checkable list, checked where the id is in the
 * saved set. Saving writes the checked ids as the new set, which the saved-categories tab and the
 * offline download read; an empty set leaves the feed unfiltered.
 */
public class DynamicTopics extends AppCompatActivity {

    /**
     * Used as the tag of the request added to AppController's queue.
     */
    private static final String TAG = DynamicTopics.class.getSimpleName();
    public Toolbar toolbar;
    public ListView topicsListView;
    public Button saveButton;
    /**
     * Holds the shown categories in row order, without the id-0 entry. showCategories replaces it
     * wholesale, and saveTopics looks up ids in it by row index.
     */
    public ArrayList<Category> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_topics);

        toolbar = findViewById(R.id.topics_toolbar);
        toolbar.setTitle(R.string.news_filter_screen_title);
        setSupportActionBar(toolbar);

        topicsListView = findViewById(R.id.topics_list);
        // Multiple-choice mode lets several rows stay checked at once; saveTopics relies on it
        // when it calls isItemChecked.
        topicsListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        saveButton = findViewById(R.id.topics_save_button);
        // Saving before the list has loaded would write an empty set, so the button waits for it.
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveTopics();
            }
        });

        loadCategories();
    }

    private void loadCategories() {
        // The request runs asynchronously and Volley calls back on the main thread. Until
        // onResponse arrives, the list is empty and saving stays disabled.
        JsonArrayRequest categoriesRequest = new JsonArrayRequest(Config.CATEGORY_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        showCategories(JSONParser.parseCategories(response, DynamicTopics.this));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // After a failure the list stays empty and the button stays disabled, so nothing
                // can be saved from this screen.
                Toast.makeText(DynamicTopics.this, R.string.news_filter_screen_load_failed, Toast.LENGTH_SHORT).show();
            }
        });
        AppController.getInstance().addToRequestQueue(categoriesRequest, TAG);
    }

    private void showCategories(ArrayList<Category> loadedCategories) {
        // The first entry is the tab of the saved categories (id 0), not a category of the feed.
        categories = new ArrayList<>();
        for (Category category : loadedCategories) {
            if (category.getId() != 0) {
                categories.add(category);
            }
        }
        // The set is read again on every load. A missing key yields the empty default, so every
        // row then starts unchecked.
        SharedPreferences pref = getSharedPreferences("TABS", Context.MODE_PRIVATE);
        Set<String> selectedCats = pref.getStringSet(Config.CategoryIDsKey, new HashSet<String>());
        ArrayList<String> names = new ArrayList<>();
        for (Category category : categories) {
            names.add(category.getName());
        }
        topicsListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < categories.size(); i++) {
            // Ids are compared as strings: a category with id 7 is checked when the set holds "7".
            topicsListView.setItemChecked(i, selectedCats.contains(String.valueOf(categories.get(i).getId())));
        }
        saveButton.setEnabled(true);
    }

    /**
     * Builds a fresh set from the current ticks instead of editing the stored one. For example,
     * checked rows 0 and 2 with ids 4 and 9 save {"4", "9"}, and no ticks save an empty set.
     */
    private void saveTopics() {
        Set<String> selectedCats = new HashSet<>();
        for (int i = 0; i < categories.size(); i++) {
            if (topicsListView.isItemChecked(i)) {
                selectedCats.add(String.valueOf(categories.get(i).getId()));
            }
        }
        SharedPreferences.Editor editor = getSharedPreferences("TABS", Context.MODE_PRIVATE).edit();
        editor.putStringSet(Config.CategoryIDsKey, selectedCats);
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new set when MainActivity reads it.
        editor.apply();
        // MainActivity is started afresh, so its tabs load again and read the new set.
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task, so back
        // does not return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
