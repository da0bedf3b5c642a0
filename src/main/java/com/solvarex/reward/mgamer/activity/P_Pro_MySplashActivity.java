package com.solvarex.reward.mgamer.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.valmenex.SplashActivityRunnable;

public class P_Pro_MySplashActivity extends AppCompatActivity {
    public static int splashState;
    public Handler handler;
    public String launchData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_activity_my_splash);
        // Reset to 0 on every create. moveToNextScreen sets it to 1.
        splashState = 0;
        saveDeviceValues();
        keepNotificationData(getIntent());
        handler = new Handler(Looper.getMainLooper());
        // The next step runs after two seconds on the main thread.
        handler.postDelayed(new SplashActivityRunnable(this, 1), 2000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        keepNotificationData(intent);
        // A notification intent that arrives while the splash is up posts a runnable at once
        // instead of waiting for the timer.
        if (launchData != null)
            handler.post(new SplashActivityRunnable(this, 0));
    }

    private void keepNotificationData(Intent intent) {
        // Overwritten by every intent, so an intent without the extra clears launchData. The
        // preferences keep the last non-null value.
        launchData = intent.getStringExtra("bundle");
        if (launchData != null) {
            SharePreference.getInstance().setBoolean("isFromNotification", true);
            SharePreference.getInstance().setString("notificationData", launchData);
        }
    }

    private void saveDeviceValues() {
        SharePreference prefs = SharePreference.getInstance();
        // userId is seeded with "0" only when empty, so an existing id is never overwritten.
        if (CommonMethodsUtils.isEmpty(prefs.getString("userId"))) {
            prefs.setString("userId", "0");
        }
        try {
            prefs.setString("AppVersion", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String today = CommonMethodsUtils.currentDate();
        // setInt takes the value first, then the key. On the same date as last time the count goes
        // up by one, e.g. 3 becomes 4; a new date restarts at 1.
        prefs.setInt(today.equals(prefs.getString("todayOpenDate")) ? prefs.getInt("todayOpen") + 1 : 1, "todayOpen");
        prefs.setString("todayOpenDate", today);
        prefs.setInt(prefs.getInt("totalOpen") + 1, "totalOpen");
        // The advertising id lookup blocks, so it runs off the main thread. A failure or null id
        // leaves AdID unchanged.
        new Thread(() -> {
            try {
                String adId = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext()).getId();
                if (adId != null) {
                    prefs.setString("AdID", adId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    public void moveToNextScreen() {
        // Returns once finishing, so a second call does not start another screen.
        if (isFinishing()) {
            return;
        }
        splashState = 1;
        SharePreference prefs = SharePreference.getInstance();
        // Skipping login counts as signed in when choosing the next screen.
        boolean signedIn = prefs.getBoolean("isLogin") || prefs.getBoolean("isSkippedLogin");
        startActivity(new Intent(this, signedIn ? P_Pro_HomeActivity.class : P_Pro_SigninActivity.class));
        finish();
    }
}
