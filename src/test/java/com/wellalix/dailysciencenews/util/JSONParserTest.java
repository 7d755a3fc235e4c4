/*
 * Checks JSONParser against small hand-built payloads in the post, category and related-post
 * formats. post() builds a post object from an id, title and image so that tests can vary one
 * field at a time. The tests cover HTML entity decoding in titles and names, and the default
 * thumbnail for a post without an image. They also cover the category tab list with its saved
 * JSON, and empty or malformed related-post answers giving an empty list.
 */
package com.wellalix.dailysciencenews.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.wellalix.dailysciencenews.model.Category;
import com.wellalix.dailysciencenews.model.ModelRelatedPosts;
import com.wellalix.dailysciencenews.model.Post;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JSONParserTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Date, link and body are all derived from id, so assertions can predict each field; for
     * example, id 1 gives a link ending p1 and the body Body 1.
     */
    private static String post(int id, String title, String image) {
        return "{\"id\":" + id + ",\"date\":\"2021-03-0" + id + "T08:00:00\",\"link\":\"http://feed.example/p" + id
                + "\",\"title\":{\"rendered\":\"" + title + "\"},\"content\":{\"rendered\":\"<p>Body " + id
                + "</p>\"},\"jetpack_featured_media_url\":\"" + image + "\",\"categories\":[3]}";
    }

    @Test
    public void postsWithAndWithoutImageAndARepeatDroppedBySetPass() throws Exception {
        JSONArray page = new JSONArray("[" + post(1, "Mars &#8211; water", "http://feed.example/1.jpg") + ","
                + post(2, "Tides", "") + "," + post(1, "Mars &#8211; water", "http://feed.example/1.jpg") + "]");
        // The third entry repeats the first. A LinkedHashSet drops the repeat and keeps first-seen
        // order, which relies on Post equality treating the two parsed copies as equal.
        List<Post> posts = new ArrayList<>(new LinkedHashSet<>(JSONParser.parsePosts(page)));
        assertEquals(2, posts.size());
        Post first = posts.get(0);
        assertEquals(1, first.getId());
        // The numeric entity in the title is decoded to an en dash.
        assertEquals("Mars \u2013 water", first.getTitle());
        assertEquals("2021-03-01T08:00:00", first.getDate());
        assertEquals("<p>Body 1</p>", first.getContent());
        assertEquals("http://feed.example/p1", first.getUrl());
        assertEquals("http://feed.example/1.jpg", first.getThumbnailUrl());
        // An empty image field is kept as the featured image, but the thumbnail falls back to the
        // configured default.
        assertEquals("", posts.get(1).getFeaturedImageUrl());
        assertEquals(Config.DEFAULT_THUMBNAIL_URL, posts.get(1).getThumbnailUrl());
    }

    @Test
    public void categoriesFollowTheSavedCategoriesTabAndAreStored() throws Exception {
        List<Category> tabs = JSONParser.parseCategories(new JSONArray(
                "[{\"id\":3,\"name\":\"Space\",\"count\":9},{\"id\":7,\"name\":\"Health &amp; Medicine\",\"count\":4}]"), context);
        // Two parsed categories come back as three tabs, and the first has id 0, so a leading tab
        // is added ahead of the parsed ones.
        assertEquals(3, tabs.size());
        assertEquals(0, tabs.get(0).getId());
        assertEquals(7, tabs.get(2).getId());
        assertEquals("Health & Medicine", tabs.get(2).getName());
        // Only id and name are stored under Config.CategoryNamesKey in the TABS preferences, and
        // the count is dropped. The decoded ampersand is written as a unicode escape.
        assertEquals("[{\"id\":3,\"name\":\"Space\"},{\"id\":7,\"name\":\"Health \\u0026 Medicine\"}]",
                context.getSharedPreferences("TABS", Context.MODE_PRIVATE).getString(Config.CategoryNamesKey, null));
    }

    @Test
    public void relatedPostsAndEmptyAnswers() {
        List<ModelRelatedPosts> related = JSONParser.parseRelatedPosts("{\"jetpack-related-posts\":["
                + "{\"id\":5,\"url\":\"http://feed.example/p5\",\"title\":\"Comets\",\"img\":{\"src\":\"http://feed.example/5.jpg\",\"width\":350}},"
                + "{\"id\":6,\"url\":\"http://feed.example/p6\",\"title\":\"Moons\",\"img\":{\"src\":\"\"}}]}");
        assertEquals(2, related.size());
        assertEquals(5, related.get(0).getId());
        assertEquals("Comets", related.get(0).getTitle());
        // Only the first related post is checked field by field; the second, with an empty image
        // source, still counts toward the size.
        assertEquals("http://feed.example/5.jpg", related.get(0).getFeaturedImageUrl());
        assertTrue(JSONParser.parseRelatedPosts("{\"jetpack-related-posts\":[]}").isEmpty());
        assertTrue(JSONParser.parseRelatedPosts("{}").isEmpty());
        // An empty string, like an object without the key, gives an empty list rather than an
        // exception.
        assertTrue(JSONParser.parseRelatedPosts("").isEmpty());
    }

    @Test
    public void postContentOrEmptyWithAToast() throws Exception {
        assertEquals("<p>Body</p>", JSONParser.parsePostContent(new JSONObject("{\"content\":{\"rendered\":\"<p>Body</p>\",\"protected\":false}}"), context));
        // Missing content returns an empty string and shows the parsing-error toast instead of
        // throwing.
        assertEquals("", JSONParser.parsePostContent(new JSONObject("{}"), context));
        assertEquals("Parsing error! Please try again after some time!!", ShadowToast.getTextOfLatestToast());
    }
}
