/*
 * Hosts a tab strip over a ViewPager whose pages come from a category list fetched from the
 * server. When the fragment is attached, the host is kept as both the context and the search
 * listener. After the activity is created, loadCategories queues a Volley GET whose success
 * callback parses the JSON into the shared categories list, builds a pager adapter from it and
 * links the tabs to the pager. A failed request shows a non-cancelable dialog whose Retry button
 * reruns the same load; its other buttons depend on the stored subscription status. Submitted
 * search text is passed straight to the host.
 */
package com.wellalix.dailysciencenews.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonArrayRequest;
import com.wellalix.dailysciencenews.Activities.OfflineNewsList;
import com.wellalix.dailysciencenews.AppController;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.adaptor.RecyclerViewFragmentPagerAdaptor;
import com.wellalix.dailysciencenews.model.Category;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.Config;
import com.wellalix.dailysciencenews.util.JSONParser;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONArray;

public class TabLayoutFragment extends Fragment implements SearchView.OnQueryTextListener {

    private static final String TAG = "TabLayoutFragment";

    /**
     * Static, so the most recently loaded list is shared by every instance; each successful
     * response replaces it with a freshly parsed list.
     */
    public static ArrayList<Category> categories;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    // Member variable for the TabLayoutListener
    private TabLayoutListener mListener;
    /**
     * Set in onAttach and read by loadCategories, the JSON parser and the dialog builders; the
     * lifecycle runs onAttach before onActivityCreated, so it is set before the request starts.
     */
    public Context tabsFragmentContext;
    /**
     * Read again from AppPreferences on each failed load, and decides which error dialog is shown.
     */
    public boolean subscriptionStatus;
    public int defaultValue = 0;


    // Required empty public constructor
    public TabLayoutFragment() {
    }


    /**
     * Implemented by the host activity; onAttach casts the context to it and throws
     * ClassCastException if the host does not implement it.
     */
    public interface TabLayoutListener {
        void onSearchSubmitted(String query);
    }

    /**
     * These return the views found in onCreateView, and are null before it has run.
     */
    public static ViewPager getViewPager(TabLayoutFragment tabLayoutFragment) {
        return tabLayoutFragment.mViewPager;
    }

    public static TabLayout getTabLayout(TabLayoutFragment tabLayoutFragment) {
        return tabLayoutFragment.mTabLayout;
    }

    /**
     * Restarts the full category request; both error dialogs call it from their Retry button.
     */
    public static void reloadCategories(TabLayoutFragment tabLayoutFragment) {
        tabLayoutFragment.loadCategories();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Pass the search query back to the activity
        mListener.onSearchSubmitted(query);

        // Returning false lets the SearchView carry out its default submit action after the host
        // has been told about the query.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Text changes are not acted on; only submitted queries reach the listener.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept across configuration changes, and setHasOptionsMenu makes
        // the framework call onCreateOptionsMenu for it.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_layout, container, false);

        mTabLayout = rootView.findViewById(R.id.tab_layout);
        mViewPager = rootView.findViewById(R.id.viewpager);
        // With a limit of 1 the pager keeps one page on each side of the current one alive, so up
        // to three category pages exist at once.
        mViewPager.setOffscreenPageLimit(1);// keep number of fragments in memory for pagination

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // By this point onAttach has set tabsFragmentContext and onCreateView has found the pager,
        // and both are used by the load and its success callback.
        super.onActivityCreated(savedInstanceState);
        //load the app categories
        loadCategories();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.tabsFragmentContext = context;

        try {
            mListener = (TabLayoutListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + "must implement PostListListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below Android M the same context and listener assignment is made here as well; from M
        // onward only onAttach(Context) makes it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.tabsFragmentContext = activity;

            try {
                mListener = (TabLayoutListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + "must implement PostListListener");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, marking each selection as consumed.
        return true;
    }

    // Load categories from the server
    private void loadCategories() {

        // JSON request to fetch categories
        new DiskBasedCache(this.tabsFragmentContext.getCacheDir(), 1024 * 1024); // 1MB cap
        new BasicNetwork(new HurlStack());

        // GET with no request body; the response is parsed as a JSON array of categories.
        JsonArrayRequest jsNewsArray = new JsonArrayRequest(Request.Method.GET, Config.CATEGORY_URL, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The parsed list replaces the shared static field before the adapter is
                        // built from it.
                        categories = JSONParser.parseCategories(response, tabsFragmentContext);// get the categories from server and add them as view pagers
                        // Any exception while wiring the pager is printed and the tabs stay empty;
                        // for instance, getChildFragmentManager throws IllegalStateException once
                        // the fragment is detached.
                        try {
                            RecyclerViewFragmentPagerAdaptor fragmentPagerAdapter =
                                    new RecyclerViewFragmentPagerAdaptor(getChildFragmentManager(), categories);
                            getViewPager(TabLayoutFragment.this).setAdapter(fragmentPagerAdapter);
                            getViewPager(TabLayoutFragment.this).setOffscreenPageLimit(1);// keep number of fragments in memory for pagination
                            // Linking after setAdapter lets the TabLayout create one tab per
                            // adapter page, titled from the adapter's page titles.
                            getTabLayout(TabLayoutFragment.this).setupWithViewPager(getViewPager(TabLayoutFragment.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());

                // check the subscription status
                subscriptionStatus = AppPreferences.checkSubcriptionStatus(tabsFragmentContext);

                try {
                    // Subscribers get a Read Offline button that opens OfflineNewsList, and others
                    // get Report a Problem, which composes an email instead. Both dialogs are
                    // non-cancelable, so the user must retry, take that action or exit.
                    if(subscriptionStatus){
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                tabsFragmentContext)
                                .setTitle("No Network Connection")
                                .setCancelable(false)
                                .setPositiveButton("Retry",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                reloadCategories(TabLayoutFragment.this);
                                            }
                                        })
                                .setNeutralButton("Read Offline",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent offlineNewsIntent = new Intent(tabsFragmentContext, OfflineNewsList.class);
                                                startActivity(offlineNewsIntent);
                                            }
                                        })
                                .setNegativeButton("Exit",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                getActivity().finish();
                                            }
                                        });
                        alertDialog.create().show();
                    }else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                tabsFragmentContext)
                                .setTitle("No Network Connection")
                                .setCancelable(false)
                                .setPositiveButton("Retry",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                reloadCategories(TabLayoutFragment.this);
                                            }
                                        })
                                .setNeutralButton("Report a Problem",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // ACTION_SENDTO with a mailto URI limits the chooser
                                                // to email apps; the address comes from
                                                // R.string.email and the subject is the app name.
                                                Intent mIntent = new Intent(Intent.ACTION_SENDTO,
                                                        Uri.fromParts("mailto", getString(R.string.email), null));
                                                mIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                                                mIntent.putExtra(Intent.EXTRA_TEXT, "");
                                                startActivity(Intent.createChooser(mIntent, "Choose an Email client :"));
                                            }
                                        })
                                .setNegativeButton("Exit",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                getActivity().finish();
                                            }
                                        });
                        alertDialog.create().show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // On each retry Volley adds the current timeout times the multiplier. So the first attempt
        // waits 15000 ms, and the single retry waits 15000 + 15000 = 30000 ms before the error
        // callback runs.
        jsNewsArray.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));// set timeout to 15 sec
        // Add JsonArrayRequest  the RequestQueue.
        AppController.getInstance().addToRequestQueue(jsNewsArray);
    }
}
