package com.solvarex.reward.mgamer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alvarel.sdkone.offerwall.InitRepository;
import com.fentavio.appsprize.data.ApiEndpoints;
import com.fentavio.appsprize.data.EndpointConstants;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.StartApp;
import com.valmenex.ValmeNex;
import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity;

import io.melrafen.offerwall.apiServices.RetrofitInstance;
import io.melrafen.offerwall.ui.MelraFenOfferwallActivity;
import io.privonor.sdk.Privonor;
import io.privonor.sdk.PrivonorOfferwallActivity;

import net.youmi.overseas.android.ui.activity.YoumiOffersWallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.alvarel.AlvarelStandIn;
import standin.appsprize.AdServiceStandIn;
import standin.melrafen.MelraFenStandIn;
import standin.privonor.PrivonorStandIn;
import standin.valmenex.PlaytimeServer;

@RunWith(RobolectricTestRunner.class)
public class OfferWallJoinTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Polls for up to 10 s, idling the main looper every 20 ms. Walls open only after network
     * answers come back from background threads. Returns null if nothing starts in time.
     */
    private Intent nextStarted() throws InterruptedException {
        Intent intent = null;
        for (long end = System.currentTimeMillis() + 10000; intent == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void navigationOpensTheSdkoneMelraFenAppsPrizeAndPrivonorWallsForTheUser() throws Exception {
        AlvarelStandIn alvarel = new AlvarelStandIn("stubs/alvarel/apps.properties");
        MelraFenStandIn melraFen = new MelraFenStandIn();
        AdServiceStandIn ads = new AdServiceStandIn("stubs/appsprize/campaigns.json");
        PrivonorStandIn privonor = new PrivonorStandIn("stubs/privonor/apps.properties");
        // Every SDK is pointed at a local server before any navigation, because each wall contacts
        // its server as it opens.
        InitRepository.baseUrl = alvarel.baseUrl() + "sdkone/";
        RetrofitInstance.baseUrl = melraFen.baseUrl();
        ApiEndpoints.defaultEndpoints = new EndpointConstants(ads.url("campaigns"), ads.url("apps"), ads.url("reward"));
        Privonor.baseUrl = privonor.baseUrl();
        // Screen 61 opens the sdkone wall and 62 the MelraFen wall.
        CommonMethodsUtils.handleNavigation(activity, "61", "", "", "", "", "");
        assertEquals(OfferWallActivity.class.getName(), nextStarted().getComponent().getClassName());
        CommonMethodsUtils.handleNavigation(activity, "62", "", "", "", "", "");
        assertEquals(MelraFenOfferwallActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Once signed in, screen 62 opens a screen given a url instead. The user id sits
        // mid-query, between ampersands.
        SharePreference.getInstance().setBoolean("isLogin", true);
        SharePreference.getInstance().setString("userToken", "seed-token-1");
        SharePreference.getInstance().setString("userId", "1");
        StartApp.launch();
        CommonMethodsUtils.handleNavigation(activity, "62", "", "", "", "", "");
        assertTrue(StartApp.follow(activity).getIntent().getStringExtra("url").contains("&userId=1&"));
        // Screen 51 lists campaigns read from campaigns.json, which include Puzzle Quest.
        CommonMethodsUtils.handleNavigation(activity, "51", "", "", "", "", "");
        assertTrue(StartApp.describe(StartApp.follow(activity)).contains("Puzzle Quest"));
        CommonMethodsUtils.handleNavigation(activity, "63", "", "", "", "", "");
        assertEquals(PrivonorOfferwallActivity.class, StartApp.follow(activity).getClass());
        // Servers are stopped only after the last wall has opened, since any wall may still be
        // calling its server.
        alvarel.server.stop(0);
        melraFen.server.stop(0);
        ads.stop();
        privonor.server.stop(0);
    }

    @Test
    public void navigationOpensThePlaytimeAndYoumiWalls() throws Exception {
        // The server gets the app's own key and iv, so its answers are read the same way the SDK
        // reads real ones.
        PlaytimeServer playtime = new PlaytimeServer(activity.getString(R.string.valmenex_key), activity.getString(R.string.valmenex_iv));
        ValmeNex.baseUrl = playtime.baseUrl();
        CommonMethodsUtils.handleNavigation(activity, "49", "", "", "playtime-1", "", "");
        assertEquals(PlaytimeOfferWallActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Youmi on screen 50 does not use this server, so it is stopped first.
        playtime.stop();
        CommonMethodsUtils.handleNavigation(activity, "50", "", "", "", "", "");
        assertEquals(YoumiOffersWallActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
