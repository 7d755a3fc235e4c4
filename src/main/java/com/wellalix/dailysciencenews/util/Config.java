/*
 * Constants shared across the app: server base addresses, WordPress REST endpoints for categories
 * and posts, notification channel and id values, the subscription product id, a preference file
 * name and broadcast action names. Several are static but not final, so other code could reassign
 * them at runtime.
 */
package com.wellalix.dailysciencenews.util;

public class Config {

    public static final String ROOT_URL = "https://vendor.example";

    public static String CategoryIDsKey = "SELECTED_CATEGORIES";
    public static String CategoryNamesKey = "CATEGORY_NAMES";
    public static String NOTIFICATION_CHANNEL_ID = "my_channel_1";
    public static String NOTIFICATION_CHANNEL_NAME = "myChannel";
    /**
     * Asks for page 1 with 20 per page, so at most the first 20 categories come back.
     */
    public static String CATEGORY_URL ="http://feed.example/wp-json/wp/v2/categories?page=1&per_page=20";


    public static final String BASE_URL = "http://feed.example/";
    public static String getSinglePostUrl(int postId) {
        // Limits the response to the content field. For example, postId 42 builds BASE_URL
        // followed by wp-json/wp/v2/posts/42?_fields=content.
        return BASE_URL + "wp-json/wp/v2/posts/" + postId + "?_fields=content";
    }

    public static String getRelatedPostsUrl(int postId) {
        // Builds the same per-post path, but asks only for the jetpack-related-posts field.
        return BASE_URL + "wp-json/wp/v2/posts/" + postId + "?_fields=jetpack-related-posts";
    }

    public static final String TOPIC_GLOBAL = "chinanews";

    public static final String SUBSCRIPTION_ID = "china_ad_removal_subscription";

    public static final String PRIVACY_POLICY_URL = "https://vendor.example/terms-use-privacy-policy/";

    public static final String DEFAULT_THUMBNAIL_URL = "http://vendor.example/news-default.jpg" ;

    /**
     * Two distinct ids, so a plain notification and a big-image notification can be shown or
     * replaced independently.
     */
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    //Shared Preferences
    public static final String SHARED_PREF = "ah_firebase";

    public static final String CHROME_STABLE_PACKAGE = "com.android.chrome";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
}
