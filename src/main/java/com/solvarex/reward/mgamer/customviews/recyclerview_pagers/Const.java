package com.solvarex.reward.mgamer.customviews.recyclerview_pagers;

import android.content.Context;

public class Const {

    public static float getFiveDpInPixels(Context context) {
        // Example: density 2.0 gives 10 px, density 3.0 gives 15 px.
        return 5 * context.getResources().getDisplayMetrics().density;
    }
}
