package com.solvarex.reward.mgamer;

import android.app.Application;
import android.content.Context;

import com.alvarel.caterpillar.analytics.AnalyticsClient;

import java.util.ArrayList;
import java.util.List;

public class ApplicationController extends Application {
    public static ApplicationController instance;
    public static Context b;
    /** Interstitial ads queued by the ad network; no ad network is bundled, so it stays empty. */
    public final List<Object> adList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics point at this Application and stay null until onCreate runs.
        instance = this;
        b = this;
        AnalyticsClient.Initializer.initialize(this, getString(R.string.caterpillar_app_id));
    }

    /**
     * Removes the oldest entry if there is one. An empty list is left as it is.
     */
    public void startAd() {
        if (!adList.isEmpty()) {
            adList.remove(0);
        }
    }
}
