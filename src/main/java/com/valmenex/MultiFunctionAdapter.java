/*
 * Serves as an RxJava ObservableOnSubscribe, letting
 * YoumiUserTaskRecordListFragment.emitInstrumentData drive the emitter, and as a Consumer that
 * prints a received Throwable's stack trace. Every type value reaches the same default branch in
 * accept.
 */
package com.valmenex;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordListFragment;

public final class MultiFunctionAdapter implements ObservableOnSubscribe, Consumer {
    public final int type;

    public final void subscribe(ObservableEmitter observableEmitter) {
        try {
            YoumiUserTaskRecordListFragment.emitInstrumentData(observableEmitter);
        } catch (Throwable th) {
            // rethrow never returns normally; the throw in front lets this method end without a
            // return, and the caught throwable reaches the caller as is.
            throw rethrow(th);
        }
    }

    public final void accept(Object obj) {
        switch (this.type) {
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }

    public MultiFunctionAdapter(int i) {
        this.type = i;
    }


    // Rethrows any throwable without wrapping it, bypassing checked-exception rules
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
