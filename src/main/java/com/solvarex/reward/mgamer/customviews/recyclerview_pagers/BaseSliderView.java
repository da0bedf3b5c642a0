package com.solvarex.reward.mgamer.customviews.recyclerview_pagers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvarex.reward.mgamer.R;

/**
 * One slide of a pager; position is the slide's index in the pager's items.
 */
public class BaseSliderView extends RecyclerView.ViewHolder {

    /**
     * Index as of the last bind; it is not updated if items move without a rebind.
     */
    public int position;
    public final ImageView imageView;

    public BaseSliderView(View itemView) {
        super(itemView);
        // Both slide layouts must contain R.id.ivBanner; otherwise this is null and image loading
        // fails.
        imageView = itemView.findViewById(R.id.ivBanner);
    }
}
