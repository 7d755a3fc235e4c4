/*
 * Shows the posts related to a single post, using the id passed in the "post_id" argument.
 * onCreateView reads that id and builds the list, and onActivityCreated, which runs after it,
 * requests Config.getRelatedPostsUrl(postId) as a string. The response is parsed by
 * JSONParser.parseRelatedPosts, merged into postList with duplicates removed, and redrawn through
 * the adapter. If the result is empty or the request fails, the header text reads "No Similar News
 * Available". Taps go to the host through OnRelatedPostClickListener.
 */
package com.wellalix.dailysciencenews.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.wellalix.dailysciencenews.AppController;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.adaptor.RelatedPostsAdapter;
import com.wellalix.dailysciencenews.model.ModelRelatedPosts;
import com.wellalix.dailysciencenews.util.Config;
import com.wellalix.dailysciencenews.util.JSONParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class RelatedPostsFragment extends Fragment {
    private static final String TAG = "RelatedPostsReq";
    public Context thisFragmentContext;
    /**
     * Stays 0 when the fragment has no arguments, and the request is still sent with that value.
     */
    public int postId;
    public TextView similarNewsText;
    public OnRelatedPostClickListener mListener;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private RelatedPostsAdapter mAdapter;
    private ArrayList<ModelRelatedPosts> postList = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadPosts();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        thisFragmentContext = context;
        try {
            mListener = (OnRelatedPostClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnRelatedPostListListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_related_posts, container, false);
        similarNewsText = v.findViewById(R.id.textViewSimilarNews);
        // Without arguments, the header shows the empty message at once and postId keeps its
        // default.
        if (getArguments() == null) {
            similarNewsText.setText("No Similar News Available");
        } else {
            postId = getArguments().getInt("post_id");
        }

        mRecyclerView = v.findViewById(R.id.related_posts_recycler_view);
        mLayoutManager = new LinearLayoutManager(thisFragmentContext);

        mAdapter = new RelatedPostsAdapter(postList, getContext(), getActivity(), new RelatedPostsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ModelRelatedPosts item) {
                mListener.onRelatedPostClick(item);
            }
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        return v;
    }

    /**
     * Called from onActivityCreated, so the views and postId set in onCreateView are ready when
     * the callbacks use them.
     */
    private void loadPosts() {
        StringRequest stringRequest = new StringRequest(Config.getRelatedPostsUrl(postId), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty parse result shows a toast, sets the header text and hides the list;
                // the merge below then adds nothing.
                if (JSONParser.parseRelatedPosts(response).size() == 0) {
                    Toast.makeText(thisFragmentContext, "No posts to fetched", Toast.LENGTH_SHORT).show();
                    similarNewsText.setText("No Similar News Available");
                    mRecyclerView.setVisibility(View.GONE);
                }

                postList.addAll(JSONParser.parseRelatedPosts(response));
                // A LinkedHashSet drops repeated items, as judged by ModelRelatedPosts.equals and
                // hashCode, while keeping first-seen order.
                Set<ModelRelatedPosts> postSet = new LinkedHashSet<>(postList);
                postList.clear();
                postList.addAll(new ArrayList<>(postSet));

                mAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the header text changes; the list and its visibility are left as
                // they are.
                similarNewsText.setText("No Similar News Available");
            }
        });

        AppController.getInstance().addToRequestQueue(stringRequest, TAG);
    }

    public interface OnRelatedPostClickListener {
        void onRelatedPostClick(ModelRelatedPosts item);
    }
}
