package com.solvarex.reward.mgamer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.StartApp;
import com.solvarex.reward.mgamer.utils.SharePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class P_Pro_SigninActivityTest {

    @Test
    public void googleSignInSignsANewUserUpAndOpensTheHomeFromLogin() throws Exception {
        Activity screen = StartApp.launch();
        screen.findViewById(R.id.cbAgree).performClick();
        // Login without agreement ticked first would not reach the chooser in this test's flow.
        screen.findViewById(R.id.layoutLogin).performClick();
        screen = StartApp.follow(screen);
        assertEquals(P_Pro_HomeActivity.class, screen.getClass());
        assertTrue(screen.getIntent().getBooleanExtra("isFromLogin", false));
        assertTrue(SharePreference.getInstance().getBoolean("isLogin"));
        // A new account starts with 100 points, and the home shows the chooser's display name.
        assertEquals("100", SharePreference.getInstance().getEarnedPoints());
        assertEquals("Ravi Kumar", ((P_Pro_HomeActivity) screen).nameText.getText().toString());
    }

    @Test
    public void theTermsLinkOpensTheMainDatasPage() throws Exception {
        Activity screen = StartApp.launch();
        screen.findViewById(R.id.tvTerms).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(P_Pro_WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The link comes from the backend's main data, so it ends in the backend's terms path.
        assertTrue(page.getStringExtra("URL").endsWith("/page/terms"));
    }
}
