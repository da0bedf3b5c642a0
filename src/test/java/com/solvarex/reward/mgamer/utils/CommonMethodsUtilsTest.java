package com.solvarex.reward.mgamer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_MySplashActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_TaskListActivity;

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
        CommonMethodsUtils.handleNavigation(activity, "1", "Tasks", "", "", "", "");
        assertEquals(P_Pro_TaskListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        CommonMethodsUtils.handleNavigation(activity, "46", "Telegram", "https://t.me/x", "", "", "");
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://t.me/x", link.getDataString());
        CommonMethodsUtils.handleNavigation(activity, "999", "", "", "", "", "");
        CommonMethodsUtils.handleNavigation(activity, null, "", "", "", "", "");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void confirmedLogoutWipesTheUserAndRestartsAtTheSplash() {
        SharePreference.getInstance().setBoolean("isLogin", true);
        CommonMethodsUtils.showLogoutDialog(activity, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertFalse(SharePreference.getInstance().getBoolean("isLogin"));
        assertEquals(P_Pro_MySplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCapturedLayoutIsSharedAsAContentUriOfTheAppsProvider() throws Exception {
        // FileProvider caches its roots statically; each Robolectric test has other folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        CommonMethodsUtils.shareImage(activity, CommonMethodsUtils.saveShareImage(activity, CommonMethodsUtils.captureLayout(new View(activity), Color.WHITE)), "Paid");
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.solvarex.reward.mgamer.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertEquals("Paid", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anIntStoredUnderThePlainKeyIsReadAndMovedToTheSecureOne() {
        SharePreference prefs = SharePreference.getInstance();
        prefs.prefs.e.edit().putString("totalOpen", "7").commit();
        assertEquals(7, prefs.getInt("totalOpen"));
        assertFalse(prefs.prefs.e.contains("totalOpen"));
        assertEquals(7, prefs.getInt("totalOpen"));
    }
}
