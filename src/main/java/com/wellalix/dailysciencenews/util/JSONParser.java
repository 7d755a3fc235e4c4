/*
 * Turns WordPress REST JSON into the app's models: lists of posts, category tabs and related
 * posts, plus a single post's content. Each list parser walks its array and catches JSONException
 * per entry, so one malformed entry is logged and dropped while the rest come back in their order.
 * parseCategories also writes the categories to preferences, and parsePostContent shows a toast on
 * failure, which is why both need a Context.
 */
package com.wellalix.dailysciencenews.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;

import com.google.gson.Gson;
import com.wellalix.dailysciencenews.model.Category;
import com.wellalix.dailysciencenews.model.ModelRelatedPosts;
import com.wellalix.dailysciencenews.model.Post;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the WordPress REST answers. An entry that does not have the expected shape is skipped.
 */
public class JSONParser {

    /**
     * Posts of wp/v2/posts. A post without a featured image gets the default thumbnail; "link" is
     * absent when the request names its fields, and the url is then empty.
     */
    public static ArrayList<Post> parsePosts(JSONArray response) {
        ArrayList<Post> posts = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject post = response.getJSONObject(i);
                // optString gives an empty string for an absent key, and that empty string is what
                // selects the default thumbnail.
                String featuredImageUrl = post.optString("jetpack_featured_media_url");
                String thumbnailUrl = featuredImageUrl.isEmpty() ? Config.DEFAULT_THUMBNAIL_URL : featuredImageUrl;
                // id, title.rendered and content.rendered are required, so a missing one throws
                // and drops the post. Titles pass through Html.fromHtml so entities such as &amp;
                // become plain text, while content stays HTML.
                posts.add(new Post(post.getInt("id"),
                        Html.fromHtml(post.getJSONObject("title").getString("rendered")).toString(),
                        post.optString("date"),
                        post.getJSONObject("content").getString("rendered"),
                        post.optString("link"),
                        featuredImageUrl,
                        thumbnailUrl));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return posts;
    }

    /**
     * The tabs: first the tab of the saved categories (id 0), then the categories of
     * wp/v2/categories. Those are also kept as JSON under Config.CategoryNamesKey in the "TABS"
     * preferences.
     */
    public static ArrayList<Category> parseCategories(JSONArray response, Context context) {
        ArrayList<Category> categories = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject category = response.getJSONObject(i);
                categories.add(new Category(category.getInt("id"),
                        Html.fromHtml(category.getString("name")).toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SharedPreferences pref = context.getSharedPreferences("TABS", Context.MODE_PRIVATE);
        // Saved before the Home tab is inserted, so the stored JSON holds only the server's
        // categories.
        pref.edit().putString(Config.CategoryNamesKey, new Gson().toJson(categories)).apply();

        // Put at index 0 so the pager's first page is this id 0 tab, ahead of the server's
        // categories.
        categories.add(0, new Category(0, "Home"));
        return categories;
    }

    /**
     * The "jetpack-related-posts" array of a single post. An empty or unreadable answer gives an
     * empty list.
     */
    public static ArrayList<ModelRelatedPosts> parseRelatedPosts(String response) {
        ArrayList<ModelRelatedPosts> posts = new ArrayList<>();
        JSONArray related;
        try {
            // An answer that is not a JSON object, such as an empty string, throws here and gives
            // the empty list.
            related = new JSONObject(response).optJSONArray("jetpack-related-posts");
        } catch (JSONException e) {
            return posts;
        }
        if (related == null) {
            return posts;
        }
        for (int i = 0; i < related.length(); i++) {
            try {
                JSONObject post = related.getJSONObject(i);
                JSONObject img = post.optJSONObject("img");
                // An entry without img gets an empty image url rather than being dropped; a
                // missing id or title drops it.
                posts.add(new ModelRelatedPosts(post.getInt("id"), Html.fromHtml(post.getString("title")).toString(),
                        img == null ? "" : img.optString("src")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return posts;
    }

    /**
     * The rendered content of a single post. Without it the user is told, and the content is
     * empty.
     */
    public static String parsePostContent(JSONObject response, Context context) {
        try {
            return response.getJSONObject("content").getString("rendered");
        } catch (JSONException e) {
            Utils.appToast(context, "Parsing error! Please try again after some time!!");
            return "";
        }
    }
}
