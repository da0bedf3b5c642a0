package com.fentavio.appsprize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentavio.appsprize.R;

/**
 * Holds the views of one offer row, layout apt_offer_app_item_view.
 */
public final class OfferItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView aptAppNameText;
    public final TextView aptDetailsText;
    public final ImageView aptIconImage;
    public final TextView aptInitialReward;
    public final TextView aptInitialRewardTime;
    public final Button aptInstallCta;
    public final TextView aptTotalRewardInfo;

    private OfferItemBinding(LinearLayout rootView, TextView aptAppNameText, TextView aptDetailsText, ImageView aptIconImage, TextView aptInitialReward, TextView aptInitialRewardTime, Button aptInstallCta, TextView aptTotalRewardInfo) {
        this.rootView = rootView;
        this.aptAppNameText = aptAppNameText;
        this.aptDetailsText = aptDetailsText;
        this.aptIconImage = aptIconImage;
        this.aptInitialReward = aptInitialReward;
        this.aptInitialRewardTime = aptInitialRewardTime;
        this.aptInstallCta = aptInstallCta;
        this.aptTotalRewardInfo = aptTotalRewardInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are dropped and the caller attaches
     * getRoot() itself.
     */
    public static OfferItemBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.apt_offer_app_item_view, null, false);
        // The seven ids must stay in the constructor's parameter order. views[2] is cast to
        // ImageView and views[5] to Button; every other view must be a TextView, or the cast
        // fails.
        View[] views = BindingViews.find(rootView, new int[]{R.id.apt_app_name_text, R.id.apt_details_text, R.id.apt_icon_image, R.id.apt_initial_reward, R.id.apt_initial_reward_time, R.id.apt_install_cta, R.id.apt_total_reward_info});
        return new OfferItemBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (ImageView) views[2], (TextView) views[3], (TextView) views[4], (Button) views[5], (TextView) views[6]);
    }
}
