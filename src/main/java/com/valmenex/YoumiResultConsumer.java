/*
 * RxJava consumer for a report result. Both mode branches increment the holder fragment's
 * reportCount and reset six sensor string fields to empty strings. The incoming value itself is
 * not read.
 */
package com.valmenex;

import io.reactivex.functions.Consumer;

import net.youmi.overseas.android.base.YoumiBaseFragment;

import offerwall.sdk.core.internal.base.ReportTimer;

public final class YoumiResultConsumer implements Consumer {
    /**
     * Selects a branch in accept, but both branches run the same steps.
     */
    public final int mode;
    public final ReportTimer fragmentHolder;

    public YoumiResultConsumer(ReportTimer holder, int i) {
        this.mode = i;
        this.fragmentHolder = holder;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: {
                YoumiBaseFragment youmiBaseFragment = this.fragmentHolder.fragment;
                // The count grows by one per accepted result, e.g. three results take it from 0 to
                // 3.
                youmiBaseFragment.reportCount++;
                // The six sensor fields are all set to "" in both branches, whatever they held
                // before.
                youmiBaseFragment.accelerometer = "";
                youmiBaseFragment.gyroscope = "";
                youmiBaseFragment.light = "";
                youmiBaseFragment.magneticField = "";
                youmiBaseFragment.orientation = "";
                youmiBaseFragment.rotationVector = "";
                return;
            }
            default: {
                YoumiBaseFragment youmiBaseFragment = this.fragmentHolder.fragment;
                youmiBaseFragment.reportCount++;
                youmiBaseFragment.accelerometer = "";
                youmiBaseFragment.gyroscope = "";
                youmiBaseFragment.light = "";
                youmiBaseFragment.magneticField = "";
                youmiBaseFragment.orientation = "";
                youmiBaseFragment.rotationVector = "";
                return;
            }
        }
    }
}
