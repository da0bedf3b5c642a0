package io.privonor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import io.privonor.core.net.HttpResultCallback;
import io.privonor.core.net.HttpClient;
import io.privonor.core.net.HttpError;
import io.privonor.core.net.HttpResult;
import io.privonor.core.net.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.privonor.PrivonorStandIn;

/**
 * Each test gets a fresh server, and Privonor.baseUrl is pointed at it before any initialise call.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivonorTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private PrivonorStandIn server;

    @Before
    public void start() throws Exception {
        server = new PrivonorStandIn("stubs/privonor/apps.properties");
        Privonor.baseUrl = server.baseUrl();
    }

    @After
    public void stop() {
        server.server.stop(0);
    }

    /**
     * Idles the main looper and sleeps 20 ms per round for up to 10 s. It returns quietly on
     * timeout, so the assertion after it is what fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private Object initialise(String key, String user) throws InterruptedException {
        // A one-element array lets the anonymous listener hand back "finished" or the exception;
        // null means no answer yet.
        Object[] outcome = new Object[1];
        Privonor.initialize(activity, key, user, new PrivonorInitialisationListener() {
            public void onInitialisationFinished() {
                outcome[0] = "finished";
            }

            public void onInitialisationError(Exception exception) {
                outcome[0] = exception;
            }
        });
        await(() -> outcome[0] != null);
        return outcome[0];
    }

    @Test
    public void afterInitTheWallOpensAndUserEventsReachTheServer() throws Exception {
        assertEquals("finished", initialise("pv-demo-key", "u1"));
        assertTrue(Privonor.canShowOfferwall(activity));
        Intent intent = Privonor.getOfferwallIntent(activity);
        assertEquals(PrivonorOfferwallActivity.class.getName(), intent.getComponent().getClassName());
        // The exact URL is asserted, so key and user_id must stay in this order with nothing
        // added.
        assertEquals(server.baseUrl() + "wall?key=pv-demo-key&user_id=u1", intent.getStringExtra("url"));
        Privonor.sendUserEvent(activity, 14, null, null);
        await(() -> !server.events.isEmpty());
        assertEquals("14", server.events.get(0).get("type"));
    }

    @Test
    public void aFailedInitReportsThroughTheListenerAndIsLoggedRemotely() throws Exception {
        Object outcome = initialise("unknown-key", "u1");
        // The server refuses an unknown key with 403, which reaches the listener as an HttpError
        // carrying that code.
        assertEquals(403, ((HttpError) outcome).code);
        await(() -> !server.logs.isEmpty());
        assertTrue(server.logs.get(0).contains("\"message\":\"initialisation failed\""));
        // An empty key is rejected with its own message rather than an HttpError.
        assertEquals("api key and user id are required", ((Exception) initialise("", "u1")).getMessage());
    }

    @Test
    public void theServersReasonKeepsTheWallClosedForABlockedUser() throws Exception {
        // Initialisation still succeeds for a blocked user; only the wall is refused, and
        // getOfferwallIntent throws with the server's reason.
        assertEquals("finished", initialise("pv-demo-key", "blocked-user"));
        assertFalse(Privonor.canShowOfferwall(activity));
        try {
            Privonor.getOfferwallIntent(activity);
            fail();
        } catch (PrivonorException e) {
            assertEquals("not available for this user", e.getMessage());
        }
    }

    @Test
    public void asyncRequestsAnswerOnTheMainThreadAndPlainHttpNeedsAllowHttp() throws Exception {
        List<Object> answers = new ArrayList<>();
        HttpResultCallback callback = new HttpResultCallback() {
            public void onResponse(HttpResult result) {
                // The code is recorded only when the callback runs on the main thread, so a
                // delivery on the wrong thread shows up as "off main".
                answers.add(Looper.myLooper() == Looper.getMainLooper() ? result.code : "off main");
            }

            public void onError(Exception exception) {
                answers.add(exception);
            }
        };
        Request request = new Request(server.baseUrl() + "event");
        HttpClient.requestAsync(request, callback);
        await(() -> answers.size() == 1);
        // Plain http without allowHttp is answered through onResponse with code 702, not onError.
        // The same Request is reused with the flag set and gets 200.
        request.allowHttp = true;
        HttpClient.requestAsync(request, callback);
        await(() -> answers.size() == 2);
        assertEquals(List.of(702, 200), answers);
    }
}
