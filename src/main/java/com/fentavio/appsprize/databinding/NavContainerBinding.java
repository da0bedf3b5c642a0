package com.fentavio.appsprize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.fentavio.appsprize.R;
import com.fentavio.appsprize.ui.navigation.BottomNavigationItem;

/**
 * Holds the two tabs of layout apt_nav_container_view.
 */
public final class NavContainerBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final BottomNavigationItem aptNavGames;
    public final BottomNavigationItem aptNavOffers;

    private NavContainerBinding(LinearLayout rootView, BottomNavigationItem aptNavGames, BottomNavigationItem aptNavOffers) {
        this.rootView = rootView;
        this.aptNavGames = aptNavGames;
        this.aptNavOffers = aptNavOffers;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root drops any layout params from its XML. The caller
     * attaches getRoot() itself.
     */
    public static NavContainerBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.apt_nav_container_view, null, false);
        // Throws NullPointerException naming the id if either tab is missing. views[0] is games
        // and views[1] is offers, matching this id order.
        View[] views = BindingViews.find(rootView, new int[]{R.id.apt_nav_games, R.id.apt_nav_offers});
        return new NavContainerBinding((LinearLayout) rootView, (BottomNavigationItem) views[0], (BottomNavigationItem) views[1]);
    }
}
