package com.valmenex;

import io.reactivex.functions.Consumer;

import net.youmi.overseas.android.base.YoumiBaseFragment;

import offerwall.sdk.core.internal.base.ym_final;

/**
 * Both modes do the same thing: bump the fragment counter F and blank the six string fields.
 */
public final class YoumiResultConsumer implements Consumer {
    public final int mode;
    public final ym_final fragmentHolder;

    public YoumiResultConsumer(ym_final holder, int i) {
        this.mode = i;
        this.fragmentHolder = holder;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            // The counter increments before the reset so each accepted event is counted even if
            // fields were already empty.
            case 0: {
                YoumiBaseFragment youmiBaseFragment = this.fragmentHolder.a;
                youmiBaseFragment.F++;
                youmiBaseFragment.b = "";
                youmiBaseFragment.c = "";
                youmiBaseFragment.d = "";
                youmiBaseFragment.e = "";
                youmiBaseFragment.f = "";
                youmiBaseFragment.g = "";
                return;
            }
            default: {
                YoumiBaseFragment youmiBaseFragment = this.fragmentHolder.a;
                youmiBaseFragment.F++;
                youmiBaseFragment.b = "";
                youmiBaseFragment.c = "";
                youmiBaseFragment.d = "";
                youmiBaseFragment.e = "";
                youmiBaseFragment.f = "";
                youmiBaseFragment.g = "";
                return;
            }
        }
    }
}
