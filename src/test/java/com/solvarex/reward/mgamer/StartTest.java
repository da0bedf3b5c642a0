package com.solvarex.reward.mgamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.solvarex.reward.mgamer.activity.P_Pro_HomeActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_MySplashActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_SigninActivity;
import com.solvarex.reward.mgamer.utils.SharePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A first start with no saved state must stop at sign-in; skipping sign-in must reach home,
     * and a later start must reach home directly.
     */
    @Test
    public void freshInstallReachesSignInAndSkipReachesHome() throws Exception {
        Activity screen = StartApp.launch();
        assertEquals(P_Pro_SigninActivity.class, screen.getClass());
        // After the first launch the user id is "0" and the open count 1.
        assertEquals("0", SharePreference.getInstance().getString("userId"));
        assertEquals(1, SharePreference.getInstance().getInt("totalOpen"));

        // Agreement is ticked before skip, as the sign-in screen asks for it.
        screen.findViewById(R.id.cbAgree).performClick();
        screen.findViewById(R.id.layoutSkip).performClick();
        screen = StartApp.follow(screen);
        assertEquals(P_Pro_HomeActivity.class, screen.getClass());
        // Reaching home leaves the home data saved in preferences.
        assertTrue(SharePreference.getInstance().getString("HomeData").length() > 0);
        // A new splash built on the saved state, with a new intent delivered, must go straight to
        // home without stopping at sign-in.
        screen = Robolectric.buildActivity(P_Pro_MySplashActivity.class).setup().newIntent(new Intent()).get();
        assertEquals(P_Pro_HomeActivity.class, StartApp.follow(screen).getClass());
    }
}
