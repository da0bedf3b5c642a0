/*
 * Click listener that runs its body in a try block, printing the stack trace of any exception and
 * reporting it with a toast through CommonMethodsUtils.showToast.
 */
package com.solvarex.reward.mgamer.utils;

import android.view.View;

class CommonMethodsUtils$18 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        try {
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            CommonMethodsUtils.showToast(null, "Not able to open settings screen");
        }
    }
}
