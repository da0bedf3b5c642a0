/*
 * A click listener that holds no state of its own.
 */
package com.solvarex.reward.mgamer.utils;

import android.view.View;

class CommonMethodsUtils$9 implements View.OnClickListener {
    CommonMethodsUtils$9() {
    }

    @Override
    public final void onClick(View view) {
        throw null;
    }
}
