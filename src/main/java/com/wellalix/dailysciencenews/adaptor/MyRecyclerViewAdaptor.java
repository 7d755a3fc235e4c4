/*
 * Feeds a post list to a RecyclerView, mixing news rows with native ad rows. getItemViewType picks
 * each row's type from the post's divider flag, the row position and the large-card preference.
 * onCreateViewHolder inflates a large or small card, or an ad holder that starts loading an ad at
 * once unless the subscription check says ads are off. onBindViewHolder fills only news rows and
 * adds a tap listener that hands the post to the OnItemClickListener; it uses mContext, which
 * holder creation sets, so creation must run before binding.
 */
package com.wellalix.dailysciencenews.adaptor;

import admost.sdk.AdMostView;
import admost.sdk.AdMostViewBinder;
import admost.sdk.listener.AdMostViewListener;

import android.annotation.TargetApi;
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
import com.wellalix.dailysciencenews.model.Post;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.AdSettings;

import java.util.ArrayList;
import java.util.List;

public class MyRecyclerViewAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<Post> posts;
    private OnItemClickListener mListener;

    /**
     * View type of a news row. The ad type reuses the value of LIST_AD_DELTA, so the two must
     * differ: with LIST_AD_DELTA set to 5, ad and news rows would share one type.
     */
    private static final int CONTENT = 5;
    /**
     * Ad spacing: a row whose position is a positive multiple of this value is an ad, so 6 gives
     * ads at 6, 12 and 18. The same value doubles as the ad view type.
     */
    private int LIST_AD_DELTA = 6;

    /**
     * Context of the RecyclerView's parent, set when a card or ad holder is created and used by
     * Glide when binding news rows.
     */
    private Context mContext;

    /**
     * The activity this adapter was constructed with.
     */
    public Context context;

    public View itemLayout;

    /**
     * Last position passed to getItemViewType; it is overwritten on every call, including the
     * calls made during binding and taps.
     */
    public int appPosition;

    /**
     * Most recent subscription check result, refreshed on every onCreateViewHolder call.
     */
    public boolean subscriptionStatus;

    public Activity mActivityContext;


    public MyRecyclerViewAdaptor(ArrayList<Post> myDataset, Activity activity, OnItemClickListener li) {
        posts = myDataset;
        this.mListener = li;
        this.mActivityContext = activity;
        this.context=activity;
    }

    // The interface that receives onClick messages.
    public interface OnItemClickListener {
        void onItemClick(Post post);
    }


    @Override
    public int getItemCount() {

        if (posts.size() > 0 && LIST_AD_DELTA > 0 && posts.size() > LIST_AD_DELTA) {
            int adCount = posts.size() / LIST_AD_DELTA;
        }
        // Ad rows take the place of the posts at their positions rather than being inserted
        // between them, so the row count is just the list size.
        return posts.size();
    }


    @Override
    public int getItemViewType(int position) {
        Post post = posts.get(position);

        this.appPosition = position;

        // The large-card preference is read on every call; besides choosing the card layout, it
        // adds an extra ad slot at position 2.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean check = sharedPreferences.getBoolean(context.getResources().getString(R.string.view_first_time_setup), false);

        // The divider check runs first, so a divider at position 6 stays type 0 instead of
        // becoming an ad. Example with large cards on: positions 2, 6 and 12 are ads, position 0
        // never is, and the others are CONTENT.
        if (post.getDivider()) {
            return 0;
        } else {
            if (position > 0 && position % LIST_AD_DELTA == 0) {
                return LIST_AD_DELTA;
            } else {
                if (check && position == 2) {
                    return LIST_AD_DELTA;
                } else {
                    return CONTENT;
                }
            }

        } }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder that onCreateViewHolder returns is a ViewHolder or a subclass, so this cast
        // holds for all row types.
        final ViewHolder myViewHolder = (ViewHolder) holder;


        // Only news rows get an image and text; ad rows keep what their holder loaded, and divider
        // rows (type 0) stay as their card layout was inflated.
        if (getItemViewType(position) == CONTENT) {
            // The thumbnail is loaded over a placeholder with disk caching; mContext here is the
            // context saved when this holder type was created.
            Glide.with(mContext)
                    .load(posts.get(position).getThumbnailUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.news_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(myViewHolder.thumbnail);
            myViewHolder.title.setText(posts.get(position).getTitle());
            myViewHolder.timing.setText(posts.get(position).getDate());
        }

        // Every row type gets this listener. It reports the post at the row's position at tap
        // time; a tap on an ad slot opens nothing, since the post there is not shown.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so rows that
                // shift after binding still report the current post; NO_POSITION means the row is
                // no longer bound.
                int current = myViewHolder.getBindingAdapterPosition();
                if (current != RecyclerView.NO_POSITION && getItemViewType(current) != LIST_AD_DELTA) {
                    mListener.onItemClick(posts.get(current));
                }
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public  ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Status is read for every new holder, so a change affects only holders created
        // afterwards; existing ad holders are not rebuilt.
        subscriptionStatus = AppPreferences.checkSubcriptionStatus(mActivityContext);

        Utils.logi("AFNsubscription ", subscriptionStatus+"");


        if (viewType == LIST_AD_DELTA) {

            // Without a subscription the ad holder is built, and its constructor starts loading an
            // ad right away.
            if(!subscriptionStatus){

                Utils.logi("AFNsubscription ", "Subscription UnSuccessful");
                itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.myad_layout, parent, false);
                mContext = parent.getContext();
                return  new ViewHolderAdMob(itemLayout, mActivityContext);
            }else{
                Utils.logi("AFNsubscription ", "Subscription Successful");
                // With a subscription the ad layout is still inflated so the row exists, but it is
                // hidden with GONE and wrapped in a plain ViewHolder, so no ad is requested.
                itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.myad_layout, parent, false);
                itemLayout.setVisibility(View.GONE);

            }


        } else {


            // Divider and news rows both land here; the large-card preference picks
            // large_card_view_item or card_view_item for them.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            boolean check = sharedPreferences.getBoolean(context.getResources().getString(R.string.view_first_time_setup), false);
//        initialised check
            if (check) {
                itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.large_card_view_item, parent, false);
                mContext = parent.getContext();
            }
            if (!check) {
                itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_item, parent, false);
                mContext = parent.getContext();
            }

        }

        return  new ViewHolder(itemLayout);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever rows shift.
        return position;
    }

    /**
     * Caches the thumbnail, title and timing views of a card at creation; the ad and divider
     * holders extend it, so binding and click code can treat every row alike.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title, timing;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            thumbnail= itemLayoutView.findViewById(R.id.thumbnail);
            title=  itemLayoutView.findViewById(R.id.title);
            timing=itemLayoutView.findViewById(R.id.timing);

        }
    }

    /**
     * A holder whose root view is made non-clickable; its onClick does nothing.
     */
    public class ViewHolderDivider extends ViewHolder implements View.OnClickListener {
        @TargetApi(17)
        public ViewHolderDivider(View itemLayoutView, int viewType, final Context context) {
            super(itemLayoutView);
            itemLayoutView.setClickable(false);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Ad row holder: on construction it picks a native ad binder from the large-card preference,
     * read through the adapter's context field, and starts an AdMost load into the list container.
     * Each instance owns its own AdMostView.
     */
    public class ViewHolderAdMob extends ViewHolder {

        public AdMostView adMostView;

        private LinearLayout nativeAdContainer;

        public ViewHolderAdMob(View itemLayoutView,
                               Activity activity) {
            super(itemLayoutView);

            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            boolean check = sharedPreferences.getBoolean(context.getResources().getString(R.string.view_first_time_setup), false);

            //        initialised check
            if (check) {
                // Large-card mode uses the 250 layout, which also binds a main image and a back
                // image, and loads the ListNativeLarge placement.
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

                        // The container is emptied so it holds at most one ad, and the ad view is
                        // detached from any earlier parent, because a View with a parent cannot be
                        // added elsewhere and addView would throw.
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
                // Small-card mode uses the 90 layout, without main or back image, and loads the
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
