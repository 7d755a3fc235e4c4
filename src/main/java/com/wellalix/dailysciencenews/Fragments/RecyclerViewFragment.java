/*
 * Shows a paged, pull-to-refresh list of posts fetched as JSON arrays from a WordPress REST
 * endpoint. The list comes from a search query, a single category id, or, for category 0, the
 * categories saved in shared preferences. onActivityCreated loads page 1, the scroll listener asks
 * for the next page when the end of the list comes into view, and onRefresh clears everything and
 * starts again at page 1. Each response is appended to postList, duplicates are removed, and the
 * adaptor is told to redraw. isLoading, mPage, mPostNum and mPreviousPostNum are shared by the
 * scroll listener and the request callbacks to decide when another page may be fetched. Taps on
 * items go to the host activity through PostListListener.
 */
package com.wellalix.dailysciencenews.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.wellalix.dailysciencenews.AppController;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.adaptor.MyRecyclerViewAdaptor;
import com.wellalix.dailysciencenews.model.Post;
import com.wellalix.dailysciencenews.util.JSONParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;

public class RecyclerViewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "AFNGeneralTAG";
    public Context thisFragmentContext;
    /**
     * Set when a request starts and cleared by both the success and error callbacks; while it is
     * true, scrolling does not start another page.
     */
    private boolean isLoading = false;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private MyRecyclerViewAdaptor mAdaptor;
    private ArrayList<Post> postList = new ArrayList<>();
    /**
     * Page number of the latest request; a response for any other page is ignored.
     */
    private int mPage = 1;
    /**
     * List size after the last accepted response; the next page is requested only while this is
     * larger than mPreviousPostNum.
     */
    private int mPostNum;
    /**
     * List size recorded when the last next-page load started. For example, page 1 yields 10
     * posts, so 10 > 0 lets page 2 load and this becomes 10; if page 2 adds nothing new, mPostNum
     * stays 10 and scrolling no longer loads more.
     */
    private int mPreviousPostNum = 0;
    /**
     * Becomes -1 when no "id" argument is given; 0 selects the categories saved in preferences.
     */
    private int mCatId;
    private PostListListener mListener;
    /**
     * A non-empty value switches to search mode; a value containing "_" is used as a category
     * filter with the underscores removed.
     */
    private String mQuery = "";
    private TextView mLoadingView;
    private int mVisibleItemCount;
    private int mPastVisibleItems;
    private boolean isSearch = false;
    /**
     * Static and overwritten from preferences on every category-0 load.
     */
    public static Set<String> selectedCats;
    /**
     * Stores the category id under "id", which onCreate reads.
     */
    public static RecyclerViewFragment newInstance(int catId) {
        RecyclerViewFragment f = new RecyclerViewFragment();
        Bundle b = new Bundle();
        b.putInt("id", catId);
        f.setArguments(b);
        return f;
    }

    /**
     * Stores the search text under "query", which onCreate reads.
     */
    public static RecyclerViewFragment newInstance(String query) {
        RecyclerViewFragment f = new RecyclerViewFragment();
        Bundle b = new Bundle();
        b.putString("query", query);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        thisFragmentContext = context;
        try {
            mListener = (PostListListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement PostListListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API level M this overload repeats the context and listener setup done in
        // onAttach(Context).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            thisFragmentContext = activity;
            try {
                mListener = (PostListListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + "must implement PostListListener");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both keys are read every time, so a query-only fragment gets mCatId -1 and an
            // id-only fragment gets an empty query.
            mCatId = getArguments().getInt("id", -1);
            mQuery = getArguments().getString("query", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        mSwipeRefreshLayout = v.findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = v.findViewById(R.id.recycler_view);
        mLoadingView = v.findViewById(R.id.text_view_loading);
        mLayoutManager = new LinearLayoutManager(thisFragmentContext);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdaptor = new MyRecyclerViewAdaptor(postList, getActivity(), new MyRecyclerViewAdaptor.OnItemClickListener() {
            @Override
            public void onItemClick(Post item) {
                // Passes isSearch so the host knows whether the post came from a search.
                mListener.onPostSelected(item, isSearch);
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdaptor);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 5 children on screen, the first visible at position 15 and 20
                // items in total, 5 + 15 >= 20, so the next page is requested.
                mVisibleItemCount = mLayoutManager.getChildCount();
                mPastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                int totalItemCount = mLayoutManager.getItemCount();
                if (mPostNum > mPreviousPostNum) {
                    // Nothing is requested while the list is empty or when every item already fits
                    // on screen.
                    if (postList.isEmpty() || mVisibleItemCount == 0 || totalItemCount <= mVisibleItemCount) {
                        return;
                    }
                    if (!isLoading && (mVisibleItemCount + mPastVisibleItems) >= totalItemCount) {
                        loadNextPage();
                        // Recorded after the request is sent, so the next page stays blocked until
                        // a response grows the list.
                        mPreviousPostNum = mPostNum;
                    }

                }
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadFirstPage();
    }

    /**
     * Builds the URL for the current mode, marks the fragment as loading and queues the request;
     * the page number travels with the request so its response can be checked against mPage.
     */
    private void loadPosts(int page, boolean showToast) {
        isLoading = true;
        if (showToast) {
            Toast.makeText(thisFragmentContext, getString(R.string.loading_articles), Toast.LENGTH_SHORT).show();
        }
        String url = "";
        if (!mQuery.isEmpty()) {
            isSearch = true;
            if (mQuery.contains("_")) {
                // Example: "_12" becomes categories=12.
                url = "http://site.example/wp-json/wp/v2/posts/?categories=" + mQuery.replace("_", "")
                        + "&_fields=id,date,title,content,jetpack_featured_media_url&page=" + page;
            } else {
                try {
                    // If encoding fails, url stays empty.
                    url = "http://site.example/wp-json/wp/v2/posts?search=" + URLEncoder.encode(mQuery, "UTF-8")
                            + "&_fields=id,date,title,content,jetpack_featured_media_url&page=" + page;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            isSearch = false;
            if (mCatId == 0) {
                // this means user required main recyclerView
                // fetch posts corresponding to selected categories only,
                // reading the selected categories from shared preferences
                SharedPreferences pref = thisFragmentContext.getSharedPreferences("TABS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // getting selected categories from the pref.
                selectedCats = pref.getStringSet("SELECTED_CATEGORIES", new HashSet<String>());
                editor.apply();
                // Set.toString gives a form such as "[3, 7]"; stripping spaces and brackets leaves
                // "3,7" for the categories parameter.
                String tempSelectedCats = selectedCats.toString();
                if (tempSelectedCats != null) {
                    tempSelectedCats = tempSelectedCats.replace(" ", "");
                    tempSelectedCats = tempSelectedCats.replace("[", "");
                    tempSelectedCats = tempSelectedCats.replace("]", "");
                    url = "http://site.example/wp-json/wp/v2/posts/?categories=" + tempSelectedCats
                            + "&_fields=id,date,title,content,jetpack_featured_media_url&page=" + page;
                    // An empty saved set becomes "" after stripping, so posts from every category
                    // are requested.
                    if (tempSelectedCats.isEmpty()) {
                        url = "http://site.example/wp-json/wp/v2/posts/?fields=id,date,title,content," +
                                "jetpack_featured_media_url&page=" + page;
                    }
                }

            } else {
                isSearch = false;
                // This URL has no _fields filter, so full post objects are returned.
                url = "http://site.example/wp-json/wp/v2/posts?categories=" + mCatId + "&page=" + page;
            }
        }
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A page asked for before a refresh reset mPage is dropped, so it cannot land
                // ahead of the new page 1.
                if (page != mPage) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                // Appends the new page, then rebuilds the list through a LinkedHashSet, which
                // keeps the first copy of each post in its original order, with duplicates judged
                // by Post.equals and hashCode.
                postList.addAll(JSONParser.parsePosts(response));
                Set<Post> postSet = new LinkedHashSet<>(postList);
                postList.clear();
                postList.addAll(new ArrayList<>(postSet));
                mPostNum = postList.size();
                mAdaptor.notifyDataSetChanged();


                // After later pages, scrolls to the last item that was visible before loading; for
                // example, first visible 15 with 5 visible gives position 19.
                if (mPage != 1) {
                    mLayoutManager.scrollToPosition(mPastVisibleItems + mVisibleItemCount - 1);
                }
                isLoading = false;
                hideLoadingView();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                hideLoadingView();
                mSwipeRefreshLayout.setRefreshing(false);
                error.printStackTrace();
                String message = null;

                try {

                    // Maps the Volley error type to a short toast message; every error also ends
                    // loading and the refresh spinner.
                    if (error instanceof NetworkError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ServerError) {
                        message = "The server could not be found. Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ParseError) {
                        message = "Parsing error! Please try again after some time!!";
                    } else if (error instanceof TimeoutError) {
                        message = "Connection TimeOut! Please check your internet connection.";
                    } else {
                        message = "Something went wrong! Please try again after some time!!";
                    }
                    Toast.makeText(thisFragmentContext, message, Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // 10-second timeout, one retry, backoff multiplier 1.0.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(jsonArrayRequest, TAG);
    }

    /**
     * Always resets to page 1, but only fetches when the list is empty; if posts are already held,
     * it just shows them.
     */
    public void loadFirstPage() {
        mPage = 1;
        if (postList.isEmpty()) {
            showLoadingView();
            mPreviousPostNum = 0;
            loadPosts(mPage, false);
        } else {
            hideLoadingView();
        }
    }

    public void loadNextPage() {
        // Incremented before the request so the response's page matches mPage and is accepted.
        mPage++;
        loadPosts(mPage, true);
    }

    @Override
    public void onRefresh() {
        // Clearing first makes loadFirstPage see an empty list and refetch; resetting mPage there
        // also drops late responses for older pages.
        postList.clear();
        mAdaptor.notifyDataSetChanged();
        loadFirstPage();
    }


    private void showLoadingView() {
        mRecyclerView.setVisibility(View.INVISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        mLoadingView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Implemented by the host activity to receive the tapped post and whether it came from a
     * search.
     */
    public interface PostListListener {
        void onPostSelected(Post post, boolean isSearchedPost);
    }
}
