package com.solvarex.reward.mgamer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_SigninActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SigninClickListenerTest {
    private final P_Pro_SigninActivity activity = Robolectric.buildActivity(P_Pro_SigninActivity.class).setup().get();

    private void signInWithCode(String code) {
        // The consent box is checked so that the click gets past consent and only the referral
        // code decides the outcome.
        activity.consentCheckBox.setChecked(true);
        ((EditText) activity.findViewById(R.id.etReferralCode)).setText(code);
        activity.findViewById(R.id.layoutLogin).performClick();
    }

    @Test
    public void aLowercaseReferralCodeIsRefusedBeforeGoogleSignIn() {
        // Lowercase letters are refused. A message dialog is shown and no sign-in activity is
        // started for result.
        signInWithCode("ab12cd");
        assertEquals("Please enter valid referral code", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aValidReferralCodeStartsTheGoogleSignInIntent() {
        // Uppercase letters and digits pass. The code is stored on requestModel before the Google
        // sign-in intent starts.
        signInWithCode("AB12CD");
        assertEquals("AB12CD", activity.requestModel.getReferralCode());
        assertTrue(shadowOf(activity).getNextStartedActivityForResult().intent.getAction().startsWith("com.google.android.gms.auth."));
    }
}
