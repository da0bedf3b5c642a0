package com.solvarex.reward.mgamer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_MySplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommonMethodsUtilsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void screenNumbersOpenTheirScreensAndUnknownOnesNothing() {
        // Screen "46" opens the third argument as an ACTION_VIEW link.
        CommonMethodsUtils.handleNavigation(activity, "46", "Telegram", "https://t.me/x", "", "", "");
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://t.me/x", link.getDataString());
        // An unknown number and a null number must both start nothing and must not throw.
        CommonMethodsUtils.handleNavigation(activity, "999", "", "", "", "", "");
        CommonMethodsUtils.handleNavigation(activity, null, "", "", "", "", "");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void confirmedLogoutWipesTheUserAndRestartsAtTheSplash() {
        SharePreference.getInstance().setBoolean("isLogin", true);
        // Only the Yes button is driven, so the second argument is left null.
        CommonMethodsUtils.showLogoutDialog(activity, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertFalse(SharePreference.getInstance().getBoolean("isLogin"));
        // After the wipe the app restarts at the splash screen.
        assertEquals(P_Pro_MySplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anIntStoredUnderThePlainKeyIsReadAndMovedToTheSecureOne() {
        SharePreference prefs = SharePreference.getInstance();
        // The value is stored as the string "7" under the plain key. getInt must parse it.
        prefs.prefs.e.edit().putString("totalOpen", "7").commit();
        assertEquals(7, prefs.getInt("totalOpen"));
        // The first read removes the plain key.
        assertFalse(prefs.prefs.e.contains("totalOpen"));
        // A second read still giving 7 shows the value was moved, not lost.
        assertEquals(7, prefs.getInt("totalOpen"));
    }
}
