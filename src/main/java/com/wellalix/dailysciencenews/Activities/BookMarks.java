/*
 * Shows the bookmarks saved in the local database as a list that the user can open, search,
 * shorten or clear. onCreate reads every stored row into two parallel lists, titles and URLs, kept
 * in the same index order, so one list position picks both the label shown and the page to open.
 * Typing in the search field replaces both lists with the rows returned by the helper's search.
 * Removing one bookmark or all of them changes the database first and then calls recreate(), so
 * onCreate rebuilds the lists from what is stored. A banner ad is loaded only when the
 * subscription check fails, and onDestroy releases it.
 */
package com.wellalix.dailysciencenews.Activities;

import admost.sdk.AdMostView;
import admost.sdk.listener.AdMostViewListener;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.service.CustomTabHelper;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.DatabaseHelper;
import com.wellalix.dailysciencenews.util.Utils;

import java.util.ArrayList;

public class BookMarks extends AppCompatActivity {

    //URL and title 存储在数据库的列表
    public  final ArrayList<String> bookmarkTitles = new ArrayList<>();
    /**
     * Entry i holds the URL belonging to title i in bookmarkTitles; both are filled from the same
     * cursor row, so they must always be added to and removed from together.
     */
    public  final ArrayList<String> bookmarkUrls = new ArrayList<>();
    public  ListView listView;
    public  ListAdapter adapter;
    public  DatabaseHelper databaseHelper;
    /**
     * Shared by onCreate and the search listener; each use reads the rows and then closes it.
     */
    public  Cursor cursor;
    public  AdMostView adMostView;
    /**
     * Set at the end of onCreate and read by the click listener when an item is tapped, so the
     * value in force is the one saved at creation.
     */
    public  boolean subStatus;
    private boolean isChromeInstalled;
    private CustomTabHelper customTabHelper;

  //底部横条广告
    public  void bottomBannerAd(){
        // Zone id comes from a string resource; clicks and failures are ignored, so on failure the
        // banner container stays as it was.
        adMostView = new AdMostView(this, getString(R.string.admost_banner), new AdMostViewListener() {
            @Override
            public void onClick(String zoneId) {

            }
            @Override
            public void onReady(String zoneId, int networkId, View view) {
                LinearLayout bannerContainer = findViewById(R.id.banner_container_bookmarks);
                // Emptying the container first keeps at most one banner shown if onReady fires
                // again.
                bannerContainer.removeAllViews();

                // The ad view is detached from any earlier parent because ViewGroup.addView throws
                // an IllegalStateException for a child that already has a parent.
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                bannerContainer.addView(view);

            }
            @Override
            public void onFail(int errorCode) {
            }
        },null);
        adMostView.load("BookmarksBanner");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_marks);
        listView = findViewById(R.id.listView);
        databaseHelper = new DatabaseHelper(this);
        //Top toolbar定义
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Saved Bookmarks");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Checked once per creation; the result decides how bookmarks open on tap.
        isChromeInstalled = Utils.isPackageInstalled("com.android.chrome", getPackageManager());
        customTabHelper = new CustomTabHelper(this);
        //取数据
        cursor = databaseHelper.getListContents();
        int numRows = cursor.getCount();
        // With no rows the lists stay empty and the ListView gets no adapter, so only the toast
        // appears.
        if(numRows == 0){
            Toast.makeText(BookMarks.this,"No bookmarks",Toast.LENGTH_SHORT).show();
        }else{
            // Columns 1 and 2 hold title and URL. The adapter wraps bookmarkTitles itself, so
            // after the last row the ListView shows every title read.
            while(cursor.moveToNext()){
                //根据ID数据库数据序号从0开始
                bookmarkTitles.add(cursor.getString(1));
                bookmarkUrls.add(cursor.getString(2));
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, bookmarkTitles);
                adapter = arrayAdapter;
                listView.setAdapter(arrayAdapter);
            }
        }
        // Closed once both lists are filled; from here on the lists are the only copy used by the
        // listeners.
        cursor.close();
    //单击listview 元素，启动新闻内容選定
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both conditions are needed for a custom tab; for example, Chrome installed but
                // no subscription still opens CompleteNews with the URL and TITLE extras.
                if(isChromeInstalled && subStatus) {
                    customTabHelper.showCustomTabs(bookmarkUrls.get(position));
                }else{
                    Intent intent = new Intent(getApplicationContext(), CompleteNews.class);
                    intent.putExtra("URL",bookmarkUrls.get(position));
                    intent.putExtra("TITLE",bookmarkTitles.get(position));
                    startActivity(intent);
                }
            }
        });
  //长时间单击listrow,删除poition行
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(BookMarks.this)
                        .setTitle("Confirm Remove")
                        .setMessage("Do you want to remove this bookmark?")
                        //In the listener for the positive button, the actual deletion is carried out.
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                DatabaseHelper removeBookmarkHelper = new DatabaseHelper(getApplicationContext());
                                //deleteData all one record "title" selected.删除一条记录
                                Integer deleteRows = removeBookmarkHelper.deleteData(bookmarkTitles.get(position));
                                //If success delete return an Integer value =1
                                if(deleteRows == 1){
                                    bookmarkTitles.remove(position);
                                    bookmarkUrls.remove(position);
                                    // Rebuilding the activity makes onCreate reload the lists from
                                    // the database, which also resets any search filter.
                                    recreate();
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                // Returning true consumes the long press so the ordinary click handler does not
                // also run.
                return true;
            }
        });
        // Checked after the listeners are set up; they read the field only when later tapped.
        subStatus = AppPreferences.checkSubcriptionStatus(BookMarks.this);
        if (!subStatus) {
            bottomBannerAd();
        }
    }

     //搜索栏设置

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saved_list, menu);

        MenuItem item = menu.findItem(R.id.action_search_bookmark);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        //search文件开始搜索--------------------------
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke, so each change of text means one database query.
                cursor = databaseHelper.search(newText);
                try{
                    if(cursor.getCount() == 0){
                        Toast.makeText(BookMarks.this,"No result found", Toast.LENGTH_LONG).show();
                        // With no match the list is hidden, but the lists keep their previous
                        // contents until a later query finds rows.
                        listView.setVisibility(View.INVISIBLE);
                    }else{
                        listView.setVisibility(View.VISIBLE);
                        // Both lists are cleared together so positions stay aligned for the click
                        // and long-click handlers.
                        bookmarkTitles.clear();
                        bookmarkUrls.clear();
                        while(cursor.moveToNext()){
                            bookmarkTitles.add(cursor.getString(1));
                            bookmarkUrls.add(cursor.getString(2));
                            adapter = new ArrayAdapter<>(BookMarks.this, android.R.layout.simple_list_item_1, bookmarkTitles);
                            listView.setAdapter(adapter);
                        }
                    }
                    cursor.close();
                }catch (NullPointerException e){
                    Log.e("AFNofflineSearchErr", String.valueOf(e));
                    Toast.makeText(BookMarks.this,"No result found", Toast.LENGTH_LONG).show();
                    listView.setVisibility(View.INVISIBLE);
                }

                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
        return true;
    }

    @Override

    public void onDestroy() {
        // mAdview ads 的销毁
        if (adMostView != null) {
            adMostView.destroy();
        }
        super.onDestroy();
    }
    //delete all items in listview
    @TargetApi(23)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.deleteAll) {
            //"deleteAll"被单击
            final DatabaseHelper db = new DatabaseHelper(getApplicationContext());
            try {
                new AlertDialog.Builder(this)
                        .setTitle("Confirm Delete")
                        .setMessage("Do you want to delete all your bookmarks?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Every stored bookmark is removed, and recreate() then shows the
                                // empty-state toast from onCreate.
                                db.deleteAll();
                                recreate();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel takes no action; the dialog closes on its own after the
                                // button press.
                                return;
                            }
                        })
                        .create()
                        .show();
            }catch (Exception e){
                e.printStackTrace();
            }

        } else if (id == android.R.id.home) { // back button clicked
            // The toolbar's up arrow behaves like the back key.
            super.onBackPressed();  // 执行back键动作
        }
        // Every item, including the two handled above, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
