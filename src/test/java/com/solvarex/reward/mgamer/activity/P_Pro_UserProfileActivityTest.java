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

    @Test
    public void aDeletedAccountIsGoneAndItsOldTokenResetsTheApp() throws Exception {
        Activity screen = SignedIn.tap(SignedIn.home(), R.id.layoutMe);
        screen.findViewById(R.id.layoutDeleteAccount).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals(P_Pro_SigninActivity.class, StartApp.follow(screen).getClass());
        assertFalse(SharePreference.getInstance().getBoolean("isLogin"));

        // Puts the deleted user's id and token back by hand, as if the app still held them.
        SharePreference.getInstance().setBoolean("isLogin", true);
        SharePreference.getInstance().setString("userId", "1");
        SharePreference.getInstance().setString("userToken", "seed-token-1");
        // The home's call with a token the backend no longer knows must clear the login and open
        // sign-in.
        screen = StartApp.follow(Robolectric.buildActivity(P_Pro_HomeActivity.class).setup().get());
        assertEquals(P_Pro_SigninActivity.class, screen.getClass());
        assertFalse(SharePreference.getInstance().getBoolean("isLogin"));
    }
}
