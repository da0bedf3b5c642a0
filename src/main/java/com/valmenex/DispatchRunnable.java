/*
 * Runs one of three static completion hooks on whatever thread executes it, chosen by the kind
 * fixed at construction.
 */
package com.valmenex;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import io.privonor.protection.PrivonorProtectionLibrary;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public DispatchRunnable(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CommonMethodsUtils.handlePendingUrl();
                return;
            case 2:
                OfferWallUtils.finishRedirect();
                return;
            // Kind 1 and every unlisted kind reach this branch; only 0 and 2 have their own.
            default:
                PrivonorProtectionLibrary.h.onFinished();
                return;
        }
    }
}
