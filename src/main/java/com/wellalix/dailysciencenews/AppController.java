/*
 * Keeps one app-wide instance and a lazily built Volley request queue; screens reach it through
 * getInstance and hand their requests to addToRequestQueue, which tags each request before adding
 * it. getInstance returns null until onCreate has run.
 */
package com.wellalix.dailysciencenews;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application class. It holds the one Volley request queue that all screens add to.
 */
public class AppController extends Application {

    private static final String TAG = AppController.class.getSimpleName();
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Built on first use from the application context, so the queue is not tied to any one screen.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * A blank tag falls back to the class name.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Always the class name, the same tag a blank tag falls back to above.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
}
