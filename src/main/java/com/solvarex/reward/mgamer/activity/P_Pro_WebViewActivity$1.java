package com.solvarex.reward.mgamer.activity;

import android.view.View;

/**
 * Back arrow; behaves like the system back action.
 */
class P_Pro_WebViewActivity$1 implements View.OnClickListener {
    public final P_Pro_WebViewActivity activity;

    public P_Pro_WebViewActivity$1(P_Pro_WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
