package com.solvarex.reward.mgamer.activity;

import android.view.View;

/**
 * Back arrow; behaves like the system back action.
 */
class WebViewBackClickListener implements View.OnClickListener {
    public final P_Pro_WebViewActivity activity;

    public WebViewBackClickListener(P_Pro_WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Uses onBackPressed so the activity's own back handling covers the arrow too.
        activity.onBackPressed();
    }
}
