/*
 * Shows the signed-in user's profile screen, or a login prompt when the stored login flag is
 * false. onCreate binds the views, gives each row and button its own listener class and reads
 * cached home data from preferences. When the user is logged in, onCreate also starts a
 * P_Pro_GetProfileAsync request. populateProfile is public and not called within this class; it
 * takes a P_UserProfileModel, keeps it and its user details in fields, and fills the name, email,
 * picture, withdrawn points, an optional HTML note and an optional top banner. One slideAnimation
 * instance drives the shine effect on either the login view or the profile view. onResume
 * refreshes the earned-points total from preferences each time the screen returns.
 */
package com.solvarex.reward.mgamer.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.P_Pro_GetProfileAsync;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.async.models.P_UserProfileDetails;
import com.solvarex.reward.mgamer.async.models.P_UserProfileModel;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.google.gson.Gson;
import com.valmenex.StringHelpers;
import com.valmenex.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class P_Pro_UserProfileActivity extends AppCompatActivity {
    public static boolean isFromHome;
    public LinearLayout loginLayout, cardLayout, feedbackLayout, logoutLayout, deleteAccountLayout;
    public RelativeLayout profileLayout;
    public CircleImageView profilePic;
    public TextView nameText, emailText;
    /**
     * Cached home configuration decoded from the JSON preference stored under "HomeData"; it
     * supplies the delete-account flag and the point value.
     */
    public P_MainResponseModel homeData;
    public TextView rupeesText, pointsText;
    public TextView totalPointsText, expendPointsText;
    public View shineView, shineLoginView;
    public Animation slideAnimation;
    public P_UserProfileModel userProfile;
    public P_UserProfileDetails userDetails;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.pro_activity_user_profile);
        // Loaded before the try block so that both the login branches and the point-value line
        // below can read it.
        homeData = (P_MainResponseModel) StringHelpers.loadPrefJson("HomeData", new Gson(), P_MainResponseModel.class);
        try {
            shineLoginView = findViewById(R.id.viewShineLogin);
            shineView = findViewById(R.id.viewShine);
            profileLayout = findViewById(R.id.layoutProfile);
            loginLayout = findViewById(R.id.layoutLogin);
            profilePic = findViewById(R.id.ivProfilePic);
            nameText = findViewById(R.id.tvName);
            emailText = findViewById(R.id.tvEmail);
            NestedScrollView mainLayout = findViewById(R.id.sMainLayout);
            feedbackLayout = findViewById(R.id.lFeedback);
            cardLayout = findViewById(R.id.lCard);
            ImageView backImage = findViewById(R.id.ivBack);
            backImage.setOnClickListener(new UserProfileBackClickListener(this));
            rupeesText = findViewById(R.id.tvRupees);
            pointsText = findViewById(R.id.tvPoints);
            // The rupee label is fixed text, while pointsText gets its value from homeData after
            // the login branches.
            rupeesText.setText("₹ 1");
            totalPointsText = findViewById(R.id.tvTotalPoints);
            expendPointsText = findViewById(R.id.tvExpendPoints);
            LinearLayout faqLayout = findViewById(R.id.layoutFAQ);
            faqLayout.setOnClickListener(new UserProfileFaqClickListener(this));
            // This local shadows the feedbackLayout field: the local is the layoutFeedback row
            // that gets the click listener, and the field holds the lFeedback view, which is why
            // the logged-out branch writes this.feedbackLayout.
            LinearLayout feedbackLayout = findViewById(R.id.layoutFeedback);
            feedbackLayout.setOnClickListener(new UserProfileFeedbackClickListener(this));
            AppCompatButton withdrawButton = findViewById(R.id.btnWithdraw);
            withdrawButton.setOnClickListener(new UserProfileWithdrawClickListener(this));
            AppCompatButton loginButton = findViewById(R.id.btnLogin);
            loginButton.setOnClickListener(new UserProfileLoginClickListener(this));
            logoutLayout = findViewById(R.id.layoutLogout);
            logoutLayout.setOnClickListener(new UserProfileLogoutClickListener(this));
            deleteAccountLayout = findViewById(R.id.layoutDeleteAccount);
            deleteAccountLayout.setOnClickListener(new UserProfileDeleteAccountClickListener(this));
            // One animation object is shared: the logged-out branch starts it on shineLoginView
            // here, and populateProfile starts it on shineView.
            slideAnimation = AnimationUtils.loadAnimation(this, R.anim.left_to_right);
            slideAnimation.setAnimationListener(new UserProfileShineAnimationListener(this));
            // Login state is read from SharePreference here, but the profile fetch further down
            // reads it through CommonUtils.readBoolean.
            if (SharePreference.getInstance().getBoolean("isLogin")) {
                profileLayout.setVisibility(View.VISIBLE);
                logoutLayout.setVisibility(View.VISIBLE);
                loginLayout.setVisibility(View.GONE);
                // The delete row is made visible only when the flag is exactly "1"; any other
                // value leaves the row at the visibility the layout gives it.
                if (!CommonMethodsUtils.isEmpty(homeData.getIsShowAccountDeleteOption()) && homeData.getIsShowAccountDeleteOption().equals("1")) {
                    deleteAccountLayout.setVisibility(View.VISIBLE);
                }
            } else {
                profileLayout.setVisibility(View.GONE);
                cardLayout.setVisibility(View.GONE);
                logoutLayout.setVisibility(View.GONE);
                loginLayout.setVisibility(View.VISIBLE);
                this.feedbackLayout.setVisibility(View.VISIBLE);
                deleteAccountLayout.setVisibility(View.GONE);
                shineLoginView.startAnimation(slideAnimation);
            }
            // This runs after either branch, so the point value is shown whether or not the user
            // is logged in.
            pointsText.setText(homeData.getPointValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the profile request still starts if view setup throws
        // part-way through.
        if (CommonUtils.readBoolean("isLogin")) {
            new P_Pro_GetProfileAsync(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Refreshed on each resume so that points earned on other screens show when the user
            // comes back.
            totalPointsText.setText(SharePreference.getInstance().getEarnedPoints());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the model and its user details, then fills the views; the note and banner sections
     * each have their own try block, so a failure in either one still lets the name, email,
     * picture and points be set.
     */
    public final void populateProfile(P_UserProfileModel userProfile) {
        this.userProfile = userProfile;

        userDetails = userProfile.getUserDetails();
        try {
            try {
                if (userProfile != null && !CommonMethodsUtils.isEmpty(userProfile.getHomeNote())) {
                    WebView webView = findViewById(R.id.webNote);
                    // JavaScript is enabled for the note, and the HTML is loaded with a null base
                    // URL, so it renders as inline content rather than from a page address.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setVisibility(View.VISIBLE);
                    webView.loadDataWithBaseURL(null, userProfile.getHomeNote(), "text/html", "UTF-8", null);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The banner is shown only when the model has a top-ads object whose image is not
                // empty.
                if (userProfile != null && userProfile.getTopAds() != null && !CommonMethodsUtils.isEmpty(userProfile.getTopAds().getImage())) {
                    LinearLayout topBannerContainerLayout = findViewById(R.id.layoutTopAds);
                    CommonMethodsUtils.showTopBanner(this, topBannerContainerLayout, userProfile.getTopAds());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            totalPointsText.setText(SharePreference.getInstance().getEarnedPoints());
            emailText.setText(userDetails.getEmailId());
            nameText.setText(userDetails.getFirstName() + " " + userDetails.getLastName());
            // The picture is requested only when the image value is non-null, and it is scaled to
            // a square of the dim_80 dimension on each side.
            if (userDetails.getProfileImage() != null) {
                ((RequestBuilder) Glide.with(this)
                        .load(userDetails.getProfileImage())
                        .override(getResources().getDimensionPixelSize(R.dimen.dim_80), getResources().getDimensionPixelSize(R.dimen.dim_80)))
                        .into(profilePic);
            }

            expendPointsText.setText(userDetails.getWithdrawPoint());

            // Starts the shine on the profile card once the data is in place; in the logged-out
            // case onCreate starts it on shineLoginView instead.
            shineView.startAnimation(slideAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
