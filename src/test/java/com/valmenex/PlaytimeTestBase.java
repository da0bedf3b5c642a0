package com.valmenex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import com.valmenex.activity.PlaytimeOfferWallActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.valmenex.PlaytimeServer;

/** Starts the stand-in server and points the SDK at it. */
public abstract class PlaytimeTestBase {
    protected Application app;
    protected PlaytimeServer server;
    protected SharedPreferences prefs;
    /**
     * A one-slot array, so the anonymous listener can write to it. It stays null until a callback
     * fires.
     */
    protected final String[] result = new String[1];

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new PlaytimeServer(app.getString(R.string.valmenex_key), app.getString(R.string.valmenex_iv));
        // The singleton outlives each test. Its base URL, resources, context and timer are reset
        // so nothing carries over from an earlier test.
        ValmeNex.baseUrl = server.baseUrl();
        ValmeNex.getInstance().settings = app.getResources();
        ValmeNex.getInstance().context = null;
        ValmeNex.getInstance().timer = null;
        // The prefs file named by getPName is the SDK's own store. Mode 0 is MODE_PRIVATE.
        prefs = app.getSharedPreferences(ValmeNex.getInstance().getPName(), 0);
        // The user and wall URL are seeded so open() works without calling init().
        prefs.edit().putString("USER_ID", "u1").putString("OFFERWALL_URL", server.baseUrl() + "offerwall").apply();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void init() throws Exception {
        init("u1");
    }

    protected void init(String userId) throws Exception {
        ValmeNex.getInstance().init(app, "app7", userId, new ValmeNex.InitListener() {
            @Override
            public void onInitSuccess() {
                result[0] = "ok";
            }

            @Override
            public void onInitFailed(String message) {
                result[0] = "failed: " + message;
            }
        });
        // Waits until either callback has fired. If neither fires, await fails the test.
        await(() -> result[0] != null);
    }

    protected PlaytimeOfferWallActivity open() {
        PlaytimeOfferWallActivity activity = Robolectric.buildActivity(PlaytimeOfferWallActivity.class).setup().get();
        // Idling runs the work posted during startup before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lets network answers reach the main looper until done holds. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Waits at most 200 × 25 ms = 5 s, idling after each sleep so callbacks posted from
        // background threads run. The final assert fails the test on timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
