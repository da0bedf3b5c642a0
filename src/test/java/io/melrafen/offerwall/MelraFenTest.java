package io.melrafen.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.solvarex.reward.mgamer.ApplicationController;

import io.melrafen.offerwall.apiServices.RetrofitInstance;
import io.melrafen.offerwall.ui.MelraFenOfferwallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.melrafen.MelraFenStandIn;

/**
 * Each test starts its own server and points RetrofitInstance at it, so no test sees another
 * test's uploads.
 */
@RunWith(RobolectricTestRunner.class)
public class MelraFenTest {
    private final ApplicationController app = (ApplicationController) RuntimeEnvironment.getApplication();
    private MelraFenStandIn server;

    @Before
    public void start() throws Exception {
        server = new MelraFenStandIn();
        // Must be set before any MelraFen is built, because construction itself already uploads.
        RetrofitInstance.baseUrl = server.baseUrl();
    }

    @After
    public void stop() {
        server.server.stop(0);
    }

    @Test
    public void constructingUploadsTheAppIconWithTheAppId() throws Exception {
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(),
                new BitmapDrawable(app.getResources(), Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
        new MelraFen(app, "u1");
        // The upload happens off the test thread. This polls every 20 ms for up to 10 s; on
        // timeout, get(0) throws IndexOutOfBoundsException instead of failing an assertion.
        for (long end = System.currentTimeMillis() + 10000; server.uploads.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        // ISO-8859-1 maps every byte to one char, so the binary PNG part cannot break decoding and
        // the text parts stay searchable.
        String body = new String(server.uploads.get(0), StandardCharsets.ISO_8859_1);
        assertTrue(body.contains("name=\"image\"; filename=\"app_icon.png\""));
        // Only checks that both strings occur somewhere in the body, not that 1035 is the appId
        // field's value.
        assertTrue(body.contains("name=\"appId\"") && body.contains("1035"));
    }

    @Test
    public void aVpnShowsTheToastInsteadOfUploading() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), vpn);
        new MelraFen(app, "u1");
        assertEquals("You have been Connected To VPN!!! Please turn it off to Continue", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterInitTheWallOpensAndLeavingItAsksFirst() throws Exception {
        MelraFen melraFen = new MelraFen(app, "u1");
        CountDownLatch initialised = new CountDownLatch(1);
        melraFen.init(initialised::countDown);
        // init's callback is delivered through the main looper, so it is idled each round: 500
        // rounds of 20 ms, about 10 s at most.
        for (int i = 0; i < 500 && initialised.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            initialised.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(melraFen.isInitialised);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        melraFen.openOfferwall(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Only the prefix is fixed; the accountId value is not checked.
        assertTrue(intent.getStringExtra("url").startsWith(server.baseUrl() + "offerwall?offerwallId=1036&appId=1035&userId=u1&accountId="));
        MelraFenOfferwallActivity wall = Robolectric.buildActivity(MelraFenOfferwallActivity.class, intent).setup().get();
        wall.findViewById(R.id.btnClose).performClick();
        // Closing the wall first opens a confirm dialog; only its positive button finishes the
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertTrue(wall.isFinishing());
    }
}
