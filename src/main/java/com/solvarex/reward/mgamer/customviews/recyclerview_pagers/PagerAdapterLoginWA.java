package com.solvarex.reward.mgamer.customviews.recyclerview_pagers;

import android.content.Context;

import java.util.ArrayList;

/**
 * Same slides and tap handling as PagerAdapterSmall; adds nothing of its own.
 */
public class PagerAdapterLoginWA extends PagerAdapterSmall {

    public PagerAdapterLoginWA(Context context, ArrayList items) {
        super(context, items);
    }
}
