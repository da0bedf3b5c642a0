/*
 * A TimerTask subclass whose run method is final, so subclasses cannot override it.
 */
package com.solvarex.reward.mgamer.customviews.recyclerview_pagers;

import java.util.TimerTask;

class RecyclerViewPagerLoginWA$1 extends TimerTask {
    @Override
    public final void run() {
        throw null;
    }
}
