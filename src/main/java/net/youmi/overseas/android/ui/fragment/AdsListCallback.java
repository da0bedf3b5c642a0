package net.youmi.overseas.android.ui.fragment;

/**
 * Lets offer rows reach the list screen that shows them.
 */
public class AdsListCallback {
    public final YoumiAdsListFragment owner;

    public AdsListCallback(YoumiAdsListFragment owner) {
        // Holds the list fragment for as long as this callback lives.
        this.owner = owner;
    }
}
