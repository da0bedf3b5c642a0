/*
 * Click handler for the consent and leave-confirmation dialogs, where kind picks the action; every
 * branch first or finally dismisses the dialog it was given. Kind 0 records consent and, when
 * offers are ongoing, may prompt for usage access and calls AlarmScheduler.schedule. Kind 1 shows
 * a confirmation dialog whose buttons get handlers of kinds 2 and 3. Kind 2 calls
 * OfferWallUtils.showConsentDialog, and any other kind finishes the hosting activity.
 */
package com.valmenex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class ConsentDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final Dialog dialog;

    /**
     * The two-argument form always builds a kind 0 (consent given) handler.
     */
    public ConsentDialogClickListener(Dialog dialog2, Context context2) {
        this.kind = 0;
        this.context = context2;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Dialog dialog2 = this.dialog;
        Context context = this.context;
        switch (i) {
            case 0:
                // Consent is stored before any permission check, so it persists even if the later
                // steps throw or the context is not the offer wall activity.
                new PreferencesStore(context).writeBoolean("IS_CONSENT_GIVEN", true);
                if (context instanceof PlaytimeOfferWallActivity) {
                    PlaytimeOfferWallActivity offerWallActivity = (PlaytimeOfferWallActivity) context;
                    // The permission dialog appears only when the stored ONGOING_OFFER_COUNT is
                    // above zero (a missing key reads as 0) and usage access is not yet granted.
                    if (offerWallActivity.getSharedPreferences(ValmeNex.getInstance().getPName(), 0).getInt("ONGOING_OFFER_COUNT", 0) > 0 && !OfferWallUtils.hasUsageAccessPermission(offerWallActivity)) {
                        OfferWallUtils.showPermissionDialog(offerWallActivity, "To track playtime offers you need to give Usage Access Permission. Kindly go to settings screen and turn on toggle button to allow this permission.");
                    }
                    // Scheduling depends only on the ongoing offer count, not on whether
                    // permission was granted.
                    if (offerWallActivity.getSharedPreferences(ValmeNex.getInstance().getPName(), 0).getInt("ONGOING_OFFER_COUNT", 0) > 0) {
                        AlarmScheduler.schedule(offerWallActivity);
                    }
                }
                dialog2.dismiss();
                return;
            case 1:
                dialog2.dismiss();
                // A null context ends the flow after dismissal. Any exception while building the
                // new dialog is printed and swallowed.
                if (context != null) {
                    try {
                        Dialog dialog3 = new Dialog(context, android.R.style.Theme_Light);
                        dialog3.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
                        dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog3.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        dialog3.setContentView(R.layout.dialog_valmenex_notify_);
                        // The dialog is not cancelable, so the user must pick one of the two
                        // buttons.
                        dialog3.setCancelable(false);
                        Button button2 = (Button) dialog3.findViewById(R.id.btnOk);
                        Button button3 = (Button) dialog3.findViewById(R.id.btnCancel);
                        ((TextView) dialog3.findViewById(R.id.tvTitle)).setText("Hey, don't miss out");
                        ((TextView) dialog3.findViewById(R.id.tvMessage)).setText("Do you really want to go back to App without collecting any rewards?");
                        button2.setOnClickListener(new ConsentDialogClickListener(dialog3, context, 2));
                        button3.setOnClickListener(new ConsentDialogClickListener(dialog3, context, 3));
                        dialog3.show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                dialog2.dismiss();
                // Title and message fall back to empty strings when they are not stored.
                OfferWallUtils.showConsentDialog(context, context.getSharedPreferences(ValmeNex.getInstance().getPName(), 0).getString("CONSENT_TITLE", ""), context.getSharedPreferences(ValmeNex.getInstance().getPName(), 0).getString("CONSENT_MESSAGE", ""));
                return;
            default:
                dialog2.dismiss();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // finish() is skipped for an activity that is already finishing; a context
                    // that is not an Activity only gets the dismissal.
                    if (!activity.isFinishing()) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public ConsentDialogClickListener(Dialog dialog2, Context context2, int i) {
        this.kind = i;
        this.dialog = dialog2;
        this.context = context2;
    }
}
