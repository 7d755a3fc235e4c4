/*
 * Holds constant strings for the remote calls: base URLs for the Google OAuth2 server, the Google
 * APIs host and a subscription-keys host, the paths appended to them, the Android Publisher scope,
 * and the form field names used in OAuth token requests.
 */
package com.wellalix.dailysciencenews.constants;

public final class ApiTags {

    public static final String BASE_URL_OAUTH2_TOKEN = "https://accounts.google.com";

    /**
     * Retrofit client URL's for making api requests.
     */
    public static final String BASE_URL_GOOGLE_APIS = "https://www.googleapis.com";
    public static final String BASE_URL_REFRESH_TOKEN = "https://subscription-keys.example";

    /**
     * All URL tags.
     */
    public static final String OAUTH2 = "/o/oauth2/auth";
    public static final String SCOPE_VALUE = "https://www.googleapis.com/auth/androidpublisher";
    /**
     * Ends with a slash so a subscription id can be appended directly to form the request path.
     */
    public static final String ANDROID_PUBLISHER = "/androidpublisher/v1/applications/com.example.newsreader/subscriptions/";
    public static final String OAUTH2_TOKEN = "/o/oauth2/token";
    public static final String REFRESH_TOKEN = "/apis/subscriptionkeys/api.php";

    /**
     * Oauth token request fields.
     */
    public static final class OauthTokenFields {

        public static final String CODE = "code";
        public static final String GRANT_TYPE = "grant_type";
        public static final String SCOPE = "scope";
        public static final String CLIENT_ID = "client_id";
        public static final String REDIRECT_URI = "redirect_uri";
        public static final String CLIENT_SECRET = "client_secret";
        public static final String ACCESS_TOKEN = "access_token";
        public static final String REFRESH_TOKEN = "refresh_token";
    }
}
