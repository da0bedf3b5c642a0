package com.solvarex.reward.mgamer.utils;

import android.app.Activity;

import io.privonor.sdk.Privonor;
import io.privonor.sdk.PrivonorException;
import io.privonor.sdk.PrivonorInitialisationListener;
import io.privonor.sdk.PrivonorNotInitializedException;

/**
 * After SDK initialisation, opens the offerwall if asked to, or shows a login prompt when not
 * logged in.
 */
class OpenPrivonorOfferWallInitialisationListener implements PrivonorInitialisationListener {
    /**
     * When false, finishing initialisation only dismisses the loader and nothing is opened.
     */
    public final boolean showOfferwall;
    public final Activity activity;

    public OpenPrivonorOfferWallInitialisationListener(Activity activity, boolean z) {
        this.showOfferwall = z;
        this.activity = activity;
    }

    @Override
    public final void onInitialisationError(Exception exc) {
        // The loader is dismissed on both success and error so it never stays on screen.
        CommonMethodsUtils.dismissProgressLoader();
    }

    @Override
    public final void onInitialisationFinished() {
        Activity activity = this.activity;
        CommonMethodsUtils.dismissProgressLoader();
        if (this.showOfferwall) {
            try {
                // Only logged-in users get the offerwall; everyone else gets the login dialog.
                if (SharePreference.getInstance().getBoolean("isLogin")) {
                    // The intent is started before canShowOfferwall is checked, so the event is
                    // logged only when that check passes.
                    activity.startActivity(Privonor.getOfferwallIntent(activity));
                    if (Privonor.canShowOfferwall(activity)) {
                        // The two null arguments are passed as the SDK's optional event
                        // parameters.
                        Privonor.sendUserEvent(activity, 14, (String) null, (String) null);
                        CommonMethodsUtils.logFeatureEvent(activity, "Privonor_Playtime", "Offerwall Opened");
                        return;
                    }
                    // Both branches return, so the login dialog below is reached only when isLogin
                    // is false.
                    return;
                }
                CommonMethodsUtils.showLoginDialog(activity);
            } catch (PrivonorNotInitializedException unused) {
                // Not being initialised is reported with the same text as a network failure.
                CommonMethodsUtils.showToast(activity, "Games are not ready yet");
            } catch (PrivonorException e) {
                // Known SDK messages are matched exactly; a null message shows no toast.
                if (e.getMessage() != null) {
                    if (e.getMessage().equals("no content available")) {
                        CommonMethodsUtils.showToast(activity, "No games are available, try after some time");
                    } else if (e.getMessage().equals("cannot display the offerwall without a network connection")) {
                        // A missing network is shown as not ready rather than as an error.
                        CommonMethodsUtils.showToast(activity, "Games are not ready yet");
                    } else if (e.getMessage().equals("not available for this user")) {
                        CommonMethodsUtils.showToast(activity, "Your access is restricted due to fraud behaviour");
                    } else {
                        // Any other SDK message falls back to the generic not-ready text.
                        CommonMethodsUtils.showToast(activity, "Games are not ready yet");
                    }
                }
            } catch (Exception unused2) {
            }
        }
    }
}
