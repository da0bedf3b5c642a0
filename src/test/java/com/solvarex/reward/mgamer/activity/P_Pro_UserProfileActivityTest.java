package com.solvarex.reward.mgamer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.StartApp;
import com.solvarex.reward.mgamer.utils.SharePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class P_Pro_UserProfileActivityTest {

    static void signIn(String token) {
        SharePreference.getInstance().setBoolean("isLogin", true);
        SharePreference.getInstance().setString("userId", "1");
        SharePreference.getInstance().setString("userToken", token);
    }

    @Test
    public void aDeletedAccountIsGoneAndItsOldTokenResetsTheApp() throws Exception {
        signIn("seed-token-1");
        Activity screen = StartApp.launch();
        screen.findViewById(R.id.layoutMe).performClick();
        screen = StartApp.follow(screen);
        assertEquals(P_Pro_UserProfileActivity.class, screen.getClass());
        screen.findViewById(R.id.layoutDeleteAccount).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals(P_Pro_SigninActivity.class, StartApp.follow(screen).getClass());
        assertFalse(SharePreference.getInstance().getBoolean("isLogin"));

        signIn("seed-token-1");
        screen = StartApp.follow(Robolectric.buildActivity(P_Pro_HomeActivity.class).setup().get());
        assertEquals(P_Pro_SigninActivity.class, screen.getClass());
        assertFalse(SharePreference.getInstance().getBoolean("isLogin"));
    }
}
