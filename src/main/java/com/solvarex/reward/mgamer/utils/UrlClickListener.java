/*
 * A click handler that opens a stored URL from an activity. Links containing .apk go to a download
 * helper whose completion closes the dialog; any other link goes to a VIEW intent. Before that,
 * the dialog is dismissed unless the activity is finishing or the flag equals "1".
 */
package com.solvarex.reward.mgamer.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.alpha.common.utility.CommonUtilities;
import com.solvarex.reward.mgamer.R;

public final class UrlClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String dismissFlag;
    public final Dialog dialog;
    public final String url;

    @Override
    public final void onClick(View view) {
        String str = this.url;
        boolean initialized = CommonMethodsUtils.youmiInitialized;
        Activity activity = this.activity;
        // With dismissFlag "1" the dialog stays open. For an .apk link, the download callback
        // closes it later.
        if (!(activity.isFinishing() || this.dismissFlag.equals("1"))) {
            this.dialog.dismiss();
        }
        try {
            // Matches .apk anywhere in the string, including a query part.
            if (str.contains(".apk")) {
                CommonUtilities.downloadApk(activity, str, activity.getResources().getString(R.string.app_name), R.drawable.app_logo, new CommonMethodsUtils$8(this.dialog));
            } else {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str));
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity, "No application can handle this request. Please install a web browser", 1).show();
            e.printStackTrace();
        }
    }

    /**
     * The parameter order is activity, flag, dialog, url. The two strings share a type, so
     * swapping them still compiles.
     */
    public UrlClickListener(Activity activity, String str, Dialog dialog, String str2) {
        this.activity = activity;
        this.dismissFlag = str;
        this.dialog = dialog;
        this.url = str2;
    }
}
