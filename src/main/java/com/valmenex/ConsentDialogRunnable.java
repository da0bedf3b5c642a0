/*
 * When run, shows the consent dialog on the checker's context, using a title and message read from
 * the app's shared preferences; a missing key gives an empty string.
 */
package com.valmenex;

public final class ConsentDialogRunnable implements Runnable {
    public final ConsentChecker state;

    public ConsentDialogRunnable(ConsentChecker consentChecker) {
        this.state = consentChecker;
    }

    @Override
    public final void run() {
        ConsentChecker consentChecker = this.state;
        // The preferences file name comes from ValmeNex.getInstance().getPName() and is looked up
        // separately for each of the two keys.
        OfferWallUtils.showConsentDialog(consentChecker.context, consentChecker.context.getSharedPreferences(ValmeNex.getInstance().getPName(), 0).getString("CONSENT_TITLE", ""), consentChecker.context.getSharedPreferences(ValmeNex.getInstance().getPName(), 0).getString("CONSENT_MESSAGE", ""));
    }
}
