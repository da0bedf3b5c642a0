/*
 * Click listener holding no activity reference; its handler only reads the static
 * P_Pro_HomeActivity.exitState before the throw below.
 */
package com.solvarex.reward.mgamer.activity;

import android.view.View;

class P_Pro_HomeActivity$38 implements View.OnClickListener {

    @Override
    public final void onClick(View view) {

        int state = P_Pro_HomeActivity.exitState;

        // Always fails with a NullPointerException
        throw null;

    }
}
