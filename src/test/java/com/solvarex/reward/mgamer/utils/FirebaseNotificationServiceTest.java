package com.solvarex.reward.mgamer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.solvarex.reward.mgamer.FirebaseNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {
    private final FirebaseNotificationService service = Robolectric.buildService(FirebaseNotificationService.class).create().get();
    private final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Arguments alternate key and value. An odd count throws at keyValues[i + 1].
     */
    private static RemoteMessage message(String... keyValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.putString(keyValues[i], keyValues[i + 1]);
        }
        return new RemoteMessage(data);
    }

    @Test
    public void aDataMessagePostsATappableNotificationWithTheWalletFilledIn() {
        SharePreference.getInstance().setString("EarnedPoints", "250");
        // "{wallet}" is replaced by the stored EarnedPoints, and Notification_Id 7 becomes the
        // posted notification's id.
        service.onMessageReceived(message("title", "Hi", "description", "You have {wallet} chips", "screenNo", "1", "Notification_Id", "7"));
        Notification posted = shadowOf(manager).getNotification(7);
        assertEquals("You have 250 chips", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The tap intent carries the whole data payload as JSON under "bundle".
        assertTrue(shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("bundle").contains("\"screenNo\":\"1\""));
    }

    @Test
    public void aMessageForAnotherSdkIsLeftAlone() {
        // A "custom" key marks the payload as another SDK's, so nothing is posted even though a
        // title is present.
        service.onMessageReceived(message("custom", "{}", "title", "Hi"));
        assertEquals(0, shadowOf(manager).size());
    }
}
