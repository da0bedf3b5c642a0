/*
 * Consumer that, on each received value, adds one to field U of the outer object held by a
 * YoumiBaseActivity.ym_final and sets its fields u through z to empty strings. Branch 0 and the
 * default branch run the same steps, so the index given at construction does not change the
 * effect.
 */
package com.valmenex;

import io.reactivex.functions.Consumer;

import net.youmi.overseas.android.base.YoumiBaseActivity;

import rallarel.rallarel.rallarel.rallarel.ym_finally.ym_else;

public final class ResetStateConsumer implements Consumer {
    public final int index;
    public final YoumiBaseActivity.ym_final ouch;

    public ResetStateConsumer(YoumiBaseActivity.ym_final outer, int i) {
        this.index = i;
        this.ouch = outer;
    }

    public final void accept(Object obj) {
        int i = this.index;
        YoumiBaseActivity.ym_final outer = this.ouch;
        switch (i) {
            case 0:
                // An object that is not a ym_else throws ClassCastException here, before any field
                // changes; null passes the cast.
                ym_else result = (ym_else) obj;
                outer.a.U++;
                outer.a.u = "";
                outer.a.v = "";
                outer.a.w = "";
                outer.a.x = "";
                outer.a.y = "";
                outer.a.z = "";
                return;
            default:
                ym_else result2 = (ym_else) obj;
                outer.a.U++;
                outer.a.u = "";
                outer.a.v = "";
                outer.a.w = "";
                outer.a.x = "";
                outer.a.y = "";
                outer.a.z = "";
                return;
        }
    }
}
