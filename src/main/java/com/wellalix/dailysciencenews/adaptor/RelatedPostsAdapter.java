/*
 * Feeds related posts to a RecyclerView, replacing every third post with a native ad row.
 * getItemViewType marks dividers as type 0, positions 3, 6, 9 and onward as the ad type, and the
 * rest as CONTENT. onCreateViewHolder turns ad slots into ad holders that load at once, or into
 * hidden rows when the subscription check reports a subscription. onBindViewHolder fills only
 * CONTENT rows and adds a tap listener that hands the current post to the OnItemClickListener;
 * mContext is swapped for the parent's context during holder creation.
 */
package com.wellalix.dailysciencenews.adaptor;

import admost.sdk.AdMostView;
import admost.sdk.AdMostViewBinder;
import admost.sdk.listener.AdMostViewListener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.model.ModelRelatedPosts;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class RelatedPostsAdapter extends RecyclerView.Adapter<RelatedPostsAdapter.ViewHolder> {
    public ArrayList<ModelRelatedPosts> posts;
    private OnItemClickListener mListener;
    /**
     * Ad spacing and also the ad view type: with 3, rows 3, 6 and 9 are ads. It must stay
     * different from CONTENT (2) and from the divider type 0, or row types would collide.
     */
    private int LIST_AD_DELTA = 3;
    /**
     * Starts as the constructor's context; onCreateViewHolder replaces it with the parent's
     * context, which later Glide loads and preference reads use.
     */
    public Context mContext;
    public boolean subscriptionStatus;
    public Activity mActivity;

    private static final int CONTENT = 2;
    public View itemLayout;


    public RelatedPostsAdapter(ArrayList<ModelRelatedPosts> posts, Context context, Activity activity, OnItemClickListener listener) {
        this.posts = posts;
        mContext = context;
        mActivity = activity;
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelRelatedPosts post);
    }

    @Override
    public int getItemCount() {
        // Ads take the place of posts at their positions instead of being inserted, so the count
        // is the list size.
        return posts.size();
    }

    @Override
    public int getItemViewType(int position) {
        ModelRelatedPosts post = posts.get(position);


        // Dividers win over ad slots, so a divider at position 3 stays type 0. Position 0 is never
        // an ad because of the position > 0 test.
        if (post.getDivider()) {
            return 0;
        } else {
            if (position > 0 && position % LIST_AD_DELTA == 0) {
                return LIST_AD_DELTA;
            } else {
                return CONTENT;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Only CONTENT rows are filled, with image and title; dividers keep their inflated card
        // and ad rows keep their ad.
        if (getItemViewType(position) == CONTENT) {
            Glide.with(mContext)
                    .load(posts.get(position).getFeaturedImageUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.news_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.thumbnail);
            holder.title.setText(posts.get(position).getTitle());
        }

        // Every row type gets this listener. It reports the post at the row's position at tap
        // time; a tap on an ad slot opens nothing, since the post there is not shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time so the listener follows rows that move after binding;
                // NO_POSITION skips taps on rows that are no longer bound.
                int current = holder.getBindingAdapterPosition();
                if (current != RecyclerView.NO_POSITION && getItemViewType(current) != LIST_AD_DELTA) {
                    mListener.onItemClick(posts.get(current));
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Checked for every new holder; a changed status affects only holders created after the
        // change.
        subscriptionStatus = AppPreferences.checkSubcriptionStatus(mContext);

        if (viewType == LIST_AD_DELTA) {

            // Unsubscribed: mContext is set before the ad holder is built because its constructor
            // reads preferences through it and then starts loading the ad.
            if(!subscriptionStatus){

                Utils.logi("AFNsubscription ", "Subscription UnSuccessful");
                itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.myad_layout, parent, false);
                mContext = parent.getContext();
                return  new RelatedPostsAdapter.ViewHolderAdmob(itemLayout, mActivity);
            }else{
                Utils.logi("AFNsubscription ", "Subscription Successful");
                // Subscribed: the ad layout is inflated but hidden with GONE and wrapped in a
                // plain holder, so no ad is requested.
                itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.myad_layout, parent, false);
                itemLayout.setVisibility(View.GONE);
            }
        } else {
            // Dividers and posts both land here; the large-card preference picks the large or the
            // small card layout.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            boolean check = sharedPreferences.getBoolean(mContext.getResources().getString(R.string.view_first_time_setup), false);
            //  initialised check
            if (check) {
                itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.large_card_view_item, parent, false);
                mContext = parent.getContext();
            }
            if (!check) {
                itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_item, parent, false);
                mContext = parent.getContext();
            }
        }
        return new ViewHolder(itemLayout);
    }

    /**
     * Caches the thumbnail and title views; the ad holder extends it, so binding and click code
     * can treat every row alike.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;


        public ViewHolder(@NonNull View itemLayoutView) {
            super(itemLayoutView);
            thumbnail = itemLayoutView.findViewById(R.id.thumbnail);
            title = itemLayoutView.findViewById(R.id.title);
            TextView timing = itemLayoutView.findViewById(R.id.timing);
        }
    }

    /**
     * Ad row holder: each instance creates its own AdMostView and starts a load at once, choosing
     * the large or small native layout and placement from the large-card preference read through
     * mContext.
     */
    public class ViewHolderAdmob extends ViewHolder {

        public AdMostView adMostView;
        private LinearLayout nativeAdContainer;
        public ViewHolderAdmob(@NonNull View itemLayoutView, Activity activity) {
            super(itemLayoutView);


            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            boolean check = sharedPreferences.getBoolean(mContext.getResources().getString(R.string.view_first_time_setup), false);
            //        initialised check
            if (check) {
                // Large mode uses the 250 layout, which also binds a main image and a back image,
                // and loads the ListNativeLarge placement.
                AdMostViewBinder binder = new AdMostViewBinder.Builder(R.layout.custom_layout_native_250)
                        .iconImageId(R.id.ad_app_icon)
                        .titleId(R.id.ad_headline)
                        .callToActionId(R.id.ad_call_to_action)
                        .textId(R.id.ad_body)
                        .attributionId(R.id.ad_attribution)
                        .mainImageId(R.id.ad_image)
                        .backImageId(R.id.ad_back)
                        .privacyIconId(R.id.ad_privacy_icon)
                        .isRoundedMode(true)
                        .build();

                nativeAdContainer =  itemLayoutView.findViewById(R.id.native_ad_container_list);
                adMostView = new AdMostView(activity, activity.getString(R.string.admost_native), new AdMostViewListener() {
                    @Override
                    public void onReady(String s, int i, View view) {

                        // The container is emptied and the ad view detached from any earlier
                        // parent before adding, since a View may have only one parent and addView
                        // would otherwise throw.
                        nativeAdContainer.removeAllViews();
                        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) view.getParent()).removeAllViews();
                        }
                        nativeAdContainer.addView(view);

                    }

                    @Override
                    public void onFail(int i) {

                    }
                    @Override
                    public void onClick(String s) {
                    }
                }, binder);
                adMostView.load("ListNativeLarge");
            }


            if (!check) {
                // Small mode uses the 90 layout without main or back image and loads the
                // ListNativeSmall placement.
                AdMostViewBinder binder = new AdMostViewBinder.Builder(R.layout.custom_layout_native_90)
                        .iconImageId(R.id.ad_app_icon)
                        .titleId(R.id.ad_headline)
                        .callToActionId(R.id.ad_call_to_action)
                        .textId(R.id.ad_body)
                        .attributionId(R.id.ad_attribution)
                        .privacyIconId(R.id.ad_privacy_icon)
                        .isRoundedMode(true)
                        .build();
                nativeAdContainer = itemLayoutView.findViewById(R.id.native_ad_container_list);
                adMostView = new AdMostView(activity, activity.getString(R.string.admost_native), new AdMostViewListener() {
                    @Override
                    public void onReady(String s, int i, View view) {

                        nativeAdContainer.removeAllViews();
                        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) view.getParent()).removeAllViews();
                        }
                        nativeAdContainer.addView(view);
                    }

                    @Override
                    public void onFail(int i) {

                    }
                    @Override
                    public void onClick(String s) {

                    }
                }, binder);
                adMostView.load("ListNativeSmall");
            }
        }
    }
}
