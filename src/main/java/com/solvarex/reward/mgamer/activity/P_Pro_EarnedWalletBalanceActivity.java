/*
 * Shows the user's earned wallet balance as points and as rupees, under a looping shine animation,
 * and links to redeem options, point history and withdrawal history. onCreate loads the cached
 * home data stored under "HomeData", wires the click handlers and starts the animation. onResume
 * refills the balance texts each time the screen comes to the front. Both history rows open the
 * same history activity; the withdrawal row also passes a type and a title, and without the login
 * flag a login dialog opens instead.
 */
package com.solvarex.reward.mgamer.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.google.gson.Gson;
import com.valmenex.StringHelpers;
import com.valmenex.CommonUtils;

public class P_Pro_EarnedWalletBalanceActivity extends AppCompatActivity {


    public TextView tvWalletPoints, tvWalletRupees,tvPoints, tvRupees;
    public View viewShine;
    /**
     * Loaded once in onCreate and read in onResume for the point value; if it is null there, the
     * exception is caught and the later texts stay unset.
     */
    public P_MainResponseModel homeData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.pro_activity_earned_wallet_balance);
        Gson gson = new Gson();
        homeData = (P_MainResponseModel) StringHelpers.loadPrefJson("HomeData", gson, P_MainResponseModel.class);
        viewShine= findViewById(R.id.viewShine);

        AppCompatButton btnWithdraw = findViewById(R.id.btnWithdraw);
        ImageView ivBack = findViewById(R.id.ivBack);
        LinearLayout layoutWithdrawalHistory = findViewById(R.id.layoutWithdrawalHistory);
        LinearLayout layoutPointHistory = findViewById(R.id.layoutPointHistory);


        btnWithdraw.setOnClickListener(view -> {
            startActivity(new Intent(this, P_Pro_RedeemOptionsListActivity.class));
        });

        ivBack.setOnClickListener(view -> onBackPressed());
        layoutPointHistory.setOnClickListener(view -> {

            if (CommonUtils.readBoolean("isLogin")) {
                startActivity(new Intent(this, P_Pro_EarnedPointHistoryActivity.class));
            }else {
                CommonMethodsUtils.showLoginDialog(this);
            }

        });


        layoutWithdrawalHistory.setOnClickListener(view -> {
            if (CommonUtils.readBoolean("isLogin")) {
                // Opens the same activity as the point history row; only these extras tell the two
                // apart.
                Intent intent = new Intent(this, P_Pro_EarnedPointHistoryActivity.class);
                intent.putExtra("type", "17");
                intent.putExtra("title", "Withdrawal History");
                startActivity(intent);
            }else {
                CommonMethodsUtils.showLoginDialog(this);
            }

        });

        tvWalletPoints = findViewById(R.id.tvWalletPoints);
        tvWalletRupees = findViewById(R.id.tvWalletRupees);

        tvPoints = findViewById(R.id.tvPoints);
        tvRupees = findViewById(R.id.tvRupees);


        Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restart the shine so it keeps looping
                viewShine.startAnimation(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Starts the first pass; every later pass is started by onAnimationEnd above.
        viewShine.startAnimation(animation);
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Any exception is printed and skips the remaining setText calls, so those views keep
        // their earlier or layout text.
        try {
            tvWalletPoints.setText(SharePreference.getInstance().getEarnedPoints());
            // This fixed one-rupee label sits beside tvPoints, which shows the point value
            // followed by " Chips".
            tvRupees.setText("\u20b9 1");
            // With no point value, the chips label and the rupee balance are left unchanged; only
            // the raw points text above is updated.
            if (homeData.getPointValue() != null) {
                tvPoints.setText(homeData.getPointValue() + " Chips");
                // The rupee amount comes from the stored earned points and the point value, and is
                // formatted by formatRupee.
                tvWalletRupees.setText(CommonMethodsUtils.formatRupee(SharePreference.getInstance().getEarnedPoints(),homeData.getPointValue()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public final void onStop() {
        super.onStop();


    }

}
