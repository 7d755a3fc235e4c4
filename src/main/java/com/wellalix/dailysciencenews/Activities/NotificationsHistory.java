/*
 * Lists the saved notification history: onCreate sets up the toolbar and a vertical RecyclerView,
 * then getHistoryFromDb reads every row from DbHelperNotifyHistory into models and attaches the
 * adapter.
 */
package com.wellalix.dailysciencenews.Activities;

import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.adaptor.NotifyHistoryAdapter;
import com.wellalix.dailysciencenews.model.NotifyHistoryModel;
import com.wellalix.dailysciencenews.util.DbHelperNotifyHistory;

import java.util.ArrayList;
import java.util.List;

public class NotificationsHistory extends AppCompatActivity {

    public DbHelperNotifyHistory notifyHistoryHelper;
    public RecyclerView historyRecyclerView;
    public List<NotifyHistoryModel> historyItems;
    public NotifyHistoryAdapter historyAdapter;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_history);

        toolbar = findViewById(R.id.notify_history_toolbar);
        toolbar.setTitle("Notifications History");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        notifyHistoryHelper = new DbHelperNotifyHistory(this);

        historyItems = new ArrayList<>();

        historyRecyclerView = findViewById(R.id.history_recycleView);

        // The list's own size doesn't change with its contents, which lets the RecyclerView skip
        // some layout passes.
        historyRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        historyRecyclerView.setLayoutManager(layoutManager);

        getHistoryFromDb();

    }

    /**
     * Columns are read by position: column 0 is skipped, and columns 1 to 4 become id, title, full
     * link and image link, so this depends on the table's column order.
     */
    private void getHistoryFromDb(){

        Cursor cursor = notifyHistoryHelper.getHistory();

        // An empty cursor skips the loop and never sets an adapter, so the list stays blank.
        if(cursor.getCount() != 0){
            while (cursor.moveToNext()){
                String id = cursor.getString(1);
                String title = cursor.getString(2);
                String fullUrl = cursor.getString(3);
                String imageUrl = cursor.getString(4);

                historyItems.add(new NotifyHistoryModel(id,title,fullUrl,imageUrl));
            }

            historyAdapter = new NotifyHistoryAdapter(historyItems, NotificationsHistory.this);
            historyRecyclerView.setAdapter(historyAdapter);
        }
        // Closed on both paths, after every row has been copied into the list.
        cursor.close();
    }

}
