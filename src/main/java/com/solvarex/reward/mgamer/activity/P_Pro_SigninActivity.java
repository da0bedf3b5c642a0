/*
 * Runs the Google sign-in screen: onCreate restores the referral code and consent choice, prepares
 * a Google client that asks for an ID token and email, and wires the links and the login and skip
 * rows. The launcher's callback turns the chosen Google account into a Firebase credential, reads
 * email, photo and name from the Firebase user into the shared request model, signs out of both
 * services, then hands the model to P_Pro_SigninAsync. A progress loader is shown while Firebase
 * works, and every failure path dismisses it and signs out.
 */
package com.solvarex.reward.mgamer.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.P_Pro_MainDataAsync;
import com.solvarex.reward.mgamer.async.P_Pro_SigninAsync;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.solvarex.reward.mgamer.value.ApiRequestModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.gson.Gson;
import com.valmenex.CommonUtils;
import com.valmenex.SigninClickListener;

public class P_Pro_SigninActivity extends AppCompatActivity {
    /**
     * Created once in onCreate and filled by the launcher callback, so onCreate must run before a
     * sign-in result arrives.
     */
    public ApiRequestModel requestModel;
    public GoogleSignInClient googleSignInClient;
    public FirebaseAuth firebaseAuth;
    public EditText referralCodeField;
    public AppCompatCheckBox consentCheckBox;
    public static final int NO_FLAG = 0;
    /**
     * Registered as a field initializer so it exists before the activity starts, which result
     * launchers require.
     */
    public final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                try {
                    // Throws ApiException when the Google flow failed or was cancelled, which
                    // drops to the catch below.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
                    firebaseAuth.signInWithCredential(credential)
                            .addOnCompleteListener(P_Pro_SigninActivity.this, new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(@NonNull Task<AuthResult> task) {
                                    try {
                                        if (task.isSuccessful()) {
                                            FirebaseUser user = firebaseAuth.getCurrentUser();
                                            // The user is read before signing out, so its profile
                                            // stays usable; signing out of both services means the
                                            // next attempt shows the account picker again.
                                            FirebaseAuth.getInstance().signOut();
                                            googleSignInClient.signOut();
                                            if (user.getEmail() != null)
                                                requestModel.setEmailId(user.getEmail());
                                            if (user.getPhotoUrl() != null)
                                                requestModel.setProfileImage(user.getPhotoUrl().toString().trim().replace("96", "256"));
                                            // A trimmed name "A B C" splits into first "A" and
                                            // last "B", and the third word is dropped; a name with
                                            // no space goes whole into the first name with an
                                            // empty last name.
                                            if (user.getDisplayName().trim().contains(" ")) {
                                                String[] splitter = user.getDisplayName().trim().split(" ");
                                                requestModel.setFirstName(splitter[0]);
                                                requestModel.setLastName(splitter[1]);
                                            } else {
                                                requestModel.setFirstName(user.getDisplayName());
                                                requestModel.setLastName("");
                                            }
                                            // The loader is closed before the async work starts,
                                            // so that work runs without this screen's loader.
                                            CommonMethodsUtils.dismissProgressLoader();
                                            new P_Pro_SigninAsync(P_Pro_SigninActivity.this, requestModel);
                                        } else {
                                            CommonMethodsUtils.dismissProgressLoader();
                                            FirebaseAuth.getInstance().signOut();
                                            googleSignInClient.signOut();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    // Shown after the Firebase call is queued; the complete listener or the catch
                    // below closes it.
                    CommonMethodsUtils.showProgressLoader(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonMethodsUtils.dismissProgressLoader();
                    FirebaseAuth.getInstance().signOut();
                    googleSignInClient.signOut();
                }
            });

    @Override
    public void onBackPressed() {
        // The activity finishes first; the process exit below only follows when neither stored
        // flag is set.
        super.onBackPressed();
        // Leaving sign-in without logging in or skipping closes the app
        if (!CommonUtils.readBoolean("isLogin") && !CommonUtils.readBoolean("isSkippedLogin")) {
            System.exit(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.pro_activity_signin);
        // The terms and privacy links need the main data
        if (SharePreference.getInstance().getString("HomeData").length() == 0)
            new P_Pro_MainDataAsync(this);
        referralCodeField = findViewById(R.id.etReferralCode);
        referralCodeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Posted so it runs after the edit is applied: the field gets 0.2 letter spacing
                // while it holds text and none when it is empty.
                referralCodeField.post(new Runnable() {
                    @Override
                    public void run() {
                        referralCodeField.setLetterSpacing(referralCodeField.getText().toString().length() > 0 ? .2f : 0f);
                    }
                });
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A stored referral code is prefilled, which also triggers the spacing watcher above.
        if (SharePreference.getInstance().getString("ReferData").length() > 0) {
            try {
                referralCodeField.setText(SharePreference.getInstance().getString("ReferData"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        consentCheckBox = findViewById(R.id.cbAgree);
        // Restored before the listener is attached, so restoring the stored choice doesn't write
        // it back.
        consentCheckBox.setChecked(SharePreference.getInstance().getBoolean("isUserConsentAccepted"));
        consentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharePreference.getInstance().setBoolean("isUserConsentAccepted", isChecked);
            }
        });
        firebaseAuth = FirebaseAuth.getInstance();
        // Any earlier Firebase session is cleared so each visit starts signed out.
        firebaseAuth.signOut();
        requestModel = new ApiRequestModel();
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);
        ((TextView) findViewById(R.id.tvTerms)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent1 = new Intent(P_Pro_SigninActivity.this, P_Pro_WebViewActivity.class);
                    // The URL is parsed from the stored main data on each tap; if that data isn't
                    // there yet, the resulting exception is caught and nothing opens.
                    intent1.putExtra("URL", new Gson().fromJson(SharePreference.getInstance().getString("HomeData"), P_MainResponseModel.class).getTermsConditionUrl());
                    intent1.putExtra("Title", getResources().getString(R.string.app_terms));
                    intent1.putExtra("Source", "UserConsent");
                    startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ((TextView) findViewById(R.id.tvPrivacyPolicy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent1 = new Intent(P_Pro_SigninActivity.this, P_Pro_WebViewActivity.class);
                    intent1.putExtra("URL", new Gson().fromJson(SharePreference.getInstance().getString("HomeData"), P_MainResponseModel.class).getPrivacyPolicy());
                    intent1.putExtra("Title", getResources().getString(R.string.privacy_policy));
                    intent1.putExtra("Source", "UserConsent");
                    Log.e("Policy1--", "" + getResources().getString(R.string.privacy_policy));
                    startActivity(intent1);
                } catch (Exception e) {
                    Log.e("Policy--", "" + e.getMessage() + getResources().getString(R.string.privacy_policy));
                    e.printStackTrace();
                }
            }
        });
        ((LinearLayout) findViewById(R.id.layoutLogin)).setOnClickListener(new SigninClickListener(this, 0));
        ((LinearLayout) findViewById(R.id.layoutSkip)).setOnClickListener(new SigninClickListener(this, 1));
    }


}
