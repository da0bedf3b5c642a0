/*
 * Rating-bar listener that swaps which text and icon are shown as the rating changes, with four
 * stars as the threshold.
 */
package com.solvarex.reward.mgamer.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.willy.ratingbar.BaseRatingBar;

class CommonMethodsUtils$3 implements BaseRatingBar.OnRatingChangeListener {
    public final TextView lowRatingText;
    public final TextView highRatingText;
    public final ImageView lowRatingIcon;

    public CommonMethodsUtils$3(TextView lowRatingText, TextView highRatingText, ImageView lowRatingIcon) {
        this.lowRatingText = lowRatingText;
        this.highRatingText = highRatingText;
        this.lowRatingIcon = lowRatingIcon;
    }

    @Override
    public final void a(float f) {
        int i;
        int i2 = 4;
        TextView textView = this.lowRatingText;
        // Visibility 0 is VISIBLE and 4 is INVISIBLE, so below 4.0 the low-rating text shows and
        // the high-rating text hides, and from 4.0 up they reverse.
        if (f < 4.0f) {
            i = 0;
        } else {
            i = 4;
        }
        textView.setVisibility(i);
        TextView textView2 = this.highRatingText;
        if (!(f < 4.0f)) {
            i2 = 0;
        }
        textView2.setVisibility(i2);
        // Example: a rating of 3.5 shows lowRatingText and lowRatingIcon and hides highRatingText;
        // 4.0 hides both low views and shows the high text. INVISIBLE keeps their space, so the
        // layout does not shift.
        this.lowRatingIcon.setVisibility(f < 4.0f ? 0 : 4);
    }
}
