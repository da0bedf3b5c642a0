/*
 * Click handler for the sign-in screen with two modes, both gated on the consent checkbox. Mode 0
 * validates the optional referral code, stores it on the request model and launches the intent
 * from googleSignInClient through the activity's launcher, showing a dialog when the code is
 * rejected. Any other mode records a skipped login in SharePreference, may open
 * P_Pro_HomeActivity, and finishes the activity. Without consent each mode shows a toast and does
 * nothing else.
 */
package com.valmenex;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solvarex.reward.mgamer.activity.P_Pro_HomeActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_SigninActivity;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;

public final class SigninClickListener implements View.OnClickListener {
    public final int mode;
    public final P_Pro_SigninActivity activity;

    public SigninClickListener(P_Pro_SigninActivity signinActivity, int i) {
        this.mode = i;
        this.activity = signinActivity;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        P_Pro_SigninActivity activity = this.activity;
        boolean isValid = false;
        switch (mode) {
            case 0:
                if (activity.consentCheckBox.isChecked()) {
                    // The clicked view goes to disableTemporarily before validation, so this runs
                    // on both the accept and reject paths.
                    CommonMethodsUtils.disableTemporarily(activity, view);
                    // An empty referral code is accepted; otherwise 6-10 digits or uppercase letters
                    if (activity.referralCodeField.getText().toString().trim().length() > 0) {
                        // Lengths are of the trimmed text, so surrounding spaces don't count: "
                        // AB12CD " has length 6 and passes this check.
                        if (activity.referralCodeField.getText().toString().trim().length() >= 6 && activity.referralCodeField.getText().toString().trim().length() <= 10) {
                            String trim = activity.referralCodeField.getText().toString().trim();
                            int index = 0;
                            while (true) {
                                // Reaching the end marks the code valid; the first character that
                                // is neither a digit nor uppercase breaks with isValid still
                                // false, so "AB12CD" passes and "ab12cd" fails at index 0.
                                if (index >= trim.length()) {
                                    isValid = true;
                                    break;
                                } else if (!Character.isDigit(trim.charAt(index)) && !Character.isUpperCase(trim.charAt(index))) {
                                    break;
                                } else {
                                    index++;
                                }
                            }
                        }
                    } else {
                        isValid = true;
                    }
                    if (isValid) {
                        // The untrimmed text is stored, so a code typed as " AB12CD" keeps its
                        // leading space on the request model.
                        activity.requestModel.setReferralCode(activity.referralCodeField.getText().toString());
                        activity.signInLauncher.launch(activity.googleSignInClient.getSignInIntent());
                        return;
                    }
                    CommonMethodsUtils.showMessageDialog(activity, activity.getString(com.solvarex.reward.mgamer.R.string.app_name), "Please enter valid referral code", false);
                    return;
                }
                Toast.makeText(activity, "Please Accept the Privacy Policy", Toast.LENGTH_SHORT).show();
                return;
            default:
                if (activity.consentCheckBox.isChecked()) {
                    SharePreference.getInstance().setBoolean("isSkippedLogin", Boolean.TRUE);
                    // isFirstLogin defaults to true, so with no stored value the home screen
                    // opens; after that it opens only when this activity is the task root.
                    if (Boolean.valueOf(SharePreference.getInstance().prefs.getBoolean("isFirstLogin", true)).booleanValue() || activity.isTaskRoot()) {
                        SharePreference.getInstance().setBoolean("isFirstLogin", Boolean.FALSE);
                        Intent homeIntent = new Intent(activity, P_Pro_HomeActivity.class);
                        homeIntent.putExtra("isFromLogin", true);
                        activity.startActivity(homeIntent);
                    }
                    // The activity finishes whether or not the home screen was started.
                    activity.finish();
                    return;
                }
                Toast.makeText(activity, "Accept the Privacy Policy", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
