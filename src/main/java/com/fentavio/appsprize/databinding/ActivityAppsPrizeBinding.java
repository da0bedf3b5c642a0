package com.fentavio.appsprize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentavio.appsprize.R;
import com.fentavio.appsprize.ui.active.ActiveAppsRecyclerView;
import com.fentavio.appsprize.ui.navigation.BottomNavigationContainer;
import com.fentavio.appsprize.ui.offers.OfferAppsRecyclerView;
import com.fentavio.appsprize.ui.permissions.UsageStatsPermissionView;

/**
 * Holds the views of layout activity_apps_prize.
 */
public final class ActivityAppsPrizeBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ActiveAppsRecyclerView aptActiveAppsRecyclerView;
    public final TextView aptAppsEmptyText;
    public final FrameLayout aptAppsViewHolder;
    public final BottomNavigationContainer aptBottomNavigation;
    public final TextView aptDiscoverEmptyText;
    public final FrameLayout aptDiscoverViewHolder;
    public final OfferAppsRecyclerView aptOfferAppsRecyclerView;
    public final UsageStatsPermissionView aptUsageStatsPermissionView;

    private ActivityAppsPrizeBinding(LinearLayout rootView, ActiveAppsRecyclerView aptActiveAppsRecyclerView, TextView aptAppsEmptyText, FrameLayout aptAppsViewHolder, BottomNavigationContainer aptBottomNavigation, TextView aptDiscoverEmptyText, FrameLayout aptDiscoverViewHolder, OfferAppsRecyclerView aptOfferAppsRecyclerView, UsageStatsPermissionView aptUsageStatsPermissionView) {
        this.rootView = rootView;
        this.aptActiveAppsRecyclerView = aptActiveAppsRecyclerView;
        this.aptAppsEmptyText = aptAppsEmptyText;
        this.aptAppsViewHolder = aptAppsViewHolder;
        this.aptBottomNavigation = aptBottomNavigation;
        this.aptDiscoverEmptyText = aptDiscoverEmptyText;
        this.aptDiscoverViewHolder = aptDiscoverViewHolder;
        this.aptOfferAppsRecyclerView = aptOfferAppsRecyclerView;
        this.aptUsageStatsPermissionView = aptUsageStatsPermissionView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated without a parent, so the caller attaches getRoot() itself.
     */
    public static ActivityAppsPrizeBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_apps_prize, null, false);
        // Order matters: the casts below read the views by position, so views[i] must be the view
        // for ids[i], e.g. views[3] is the bottom navigation.
        int[] ids = {R.id.apt_active_apps_recycler_view, R.id.apt_apps_empty_text, R.id.apt_apps_view_holder, R.id.apt_bottom_navigation, R.id.apt_discover_empty_text, R.id.apt_discover_view_holder, R.id.apt_offer_apps_recycler_view, R.id.apt_usage_stats_permission_view};
        View[] views = BindingViews.find(rootView, ids);
        // The layout's root must be a LinearLayout, or this cast throws.
        return new ActivityAppsPrizeBinding((LinearLayout) rootView, (ActiveAppsRecyclerView) views[0], (TextView) views[1], (FrameLayout) views[2], (BottomNavigationContainer) views[3], (TextView) views[4], (FrameLayout) views[5], (OfferAppsRecyclerView) views[6], (UsageStatsPermissionView) views[7]);
    }
}
