package com.wellalix.dailysciencenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.wellalix.dailysciencenews.interfaces.NotificationCountApi;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

@RunWith(RobolectricTestRunner.class)
public class FeedNetworkTest {

    @Rule
    public final FeedServerRule feed = new FeedServerRule();

    @Test
    public void appRequestsReachTheFeedOverHttpAndTheCountServiceOverHttps() throws Exception {
        List<Object> answers = new ArrayList<>();
        Volley.newRequestQueue(RuntimeEnvironment.getApplication()).add(new JsonArrayRequest(
                "http://feed.example/wp-json/wp/v2/posts?categories=1&page=1", answers::add, answers::add));
        new RestAdapter.Builder().setEndpoint("https://notify-count.example").build()
                .create(NotificationCountApi.class).insertUser("7", new Callback<Response>() {
                    @Override
                    public void success(Response result, Response response) {
                        answers.add(response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        answers.add(error);
                    }
                });

        FeedServerRule.idleMainLooperUntil(() -> answers.size() == 2);

        JSONArray posts = (JSONArray) answers.stream().filter(a -> a instanceof JSONArray).findFirst().get();
        assertEquals(10, posts.length());
        assertTrue(posts.getJSONObject(0).getJSONObject("content").getString("rendered").contains("href=\""));
        assertEquals(200, ((Response) answers.stream().filter(a -> a instanceof Response).findFirst().get()).getStatus());
        assertEquals(1, FeedServerRule.server().count("7"));
    }
}
