/*
 * Click listener that closes the review dialog held in the static CommonMethodsUtils.reviewDialog
 * field.
 */
package com.solvarex.reward.mgamer.utils;

import android.view.View;

class CommonMethodsUtils$5 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        CommonMethodsUtils.reviewDialog.dismiss();
    }
}
