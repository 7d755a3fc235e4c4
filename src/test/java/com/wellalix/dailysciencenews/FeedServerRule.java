/*
 * A JUnit rule that lazily starts one shared FeedServer and, before each test, points the JVM's
 * HTTP and HTTPS proxy properties at it. Tests call server() to reach the running instance. They
 * call idleMainLooperUntil to wait for network replies, which are delivered on the main thread.
 */
package com.wellalix.dailysciencenews;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import feed.FeedServer;

/**
 * Starts the feed stand-in (stubs/server/feed/FeedServer.java) on a free loopback port, once per
 * class loader, and points the JVM's HTTP and HTTPS proxy settings at it, so the app's own
 * requests to its fixed hosts reach it.
 */
public class FeedServerRule extends ExternalResource {

    /**
     * Static, so one server is shared by every test in the class loader; access goes through the
     * synchronized server().
     */
    private static FeedServer server;

    @Override
    protected void before() throws Exception {
        server();
    }

    /** The running stand-in, for a test to read the notification counts it took. */
    public static synchronized FeedServer server() throws Exception {
        if (server == null) {
            // Port 0 lets the server bind any free port; host() and port() then report the address
            // it actually got.
            server = new FeedServer(0);
        }
        // The proxy properties are rewritten on every call, not only on first start, so each test
        // points at the server again even if something changed them.
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", server.host());
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.port()));
        }
        return server;
    }

    /**
     * Idles the main looper, where Volley and Retrofit deliver, until done answers true or ten
     * seconds pass.
     */
    public static void idleMainLooperUntil(BooleanSupplier done) throws InterruptedException {
        // If done never turns true, the loop gives up after ten seconds and returns without error;
        // the caller's own assertions then fail.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives background threads time to finish and post their results
            // before the next idle pass.
            Thread.sleep(10);
        }
    }
}
