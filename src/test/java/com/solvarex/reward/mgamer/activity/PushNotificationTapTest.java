package com.solvarex.reward.mgamer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.solvarex.reward.mgamer.FirebaseNotificationService;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.StartApp;
import com.solvarex.reward.mgamer.network.WebApisClient;
import com.solvarex.reward.mgamer.utils.SharePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTapTest {

    @Test
    public void aPictureNotificationsTapOpensItsScreenThroughTheHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WebApisClient.baseUrl = BackendServer.start(app);
        // The picture is served by the backend, so the notification can fetch it during the test.
        String image = URI.create(WebApisClient.baseUrl).resolve("/img/FF0000.png").toString();
        // A skipped login lets the splash go past sign-in to the notification's screen.
        SharePreference.getInstance().setBoolean("isSkippedLogin", true);
        Bundle data = new Bundle();
        // Notification_Id is the id the notification is posted under; 9 is looked up below.
        for (String[] pair : new String[][]{{"title", "Paid"}, {"description", "Answers"}, {"image", image}, {"type", "2"}, {"screenNo", "17"}, {"matchId", "1001"}, {"Notification_Id", "9"}})
            data.putString(pair[0], pair[1]);
        Robolectric.buildService(FirebaseNotificationService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The picture loads off the main thread, so poll up to 100 times with 50 ms real sleeps
        // until notification 9 is posted.
        for (int i = 0; i < 100 && shadowOf(manager).getNotification(9) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Notification posted = shadowOf(manager).getNotification(9);
        assertEquals(R.layout.pro_notification_top, posted.contentView.getLayoutId());
        // The channel is named after the message title.
        assertEquals("Paid", manager.getNotificationChannel("channel_01").getName());
        // The pending intent's saved intent is what a tap would deliver to the splash.
        Activity splash = Robolectric.buildActivity(P_Pro_MySplashActivity.class, shadowOf(posted.contentIntent).getSavedIntent()).setup().get();
        Activity receipt = StartApp.follow(splash);
        assertEquals(P_Pro_ScanDetailsActivity.class, receipt.getClass());
        // The receipt is opened with the message's matchId as withdrawID.
        assertEquals("1001", receipt.getIntent().getStringExtra("withdrawID"));
    }
}
