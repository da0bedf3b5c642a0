/*
 * Lets one object act as either an RxJava Consumer or Function bound to an
 * InAppMessageStreamManager, forwarding each item to a static manager method chosen by kind. The
 * same kind value makes the choice in both accept and apply.
 */
package com.valmenex;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class InAppMessageStreamAdapter implements Consumer, Function {
    public final int kind;
    public final InAppMessageStreamManager manager;

    @Override
    public void accept(Object obj) {
        // Both branches expect a FetchEligibleCampaignsResponse; any other object fails the cast
        // with ClassCastException.
        switch (this.kind) {
            case 0:
                InAppMessageStreamManager.l(this.manager, (FetchEligibleCampaignsResponse) obj);
                return;
            default:
                InAppMessageStreamManager.f(this.manager, (FetchEligibleCampaignsResponse) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // The expected input type depends on kind: 0 needs a CampaignProto.ThickContent, any other
        // value needs a String.
        switch (this.kind) {
            case 0:
                return InAppMessageStreamManager.A(this.manager, (CampaignProto.ThickContent) obj);
            default:
                return InAppMessageStreamManager.o(this.manager, (String) obj);
        }
    }

    public InAppMessageStreamAdapter(InAppMessageStreamManager inAppMessageStreamManager, int i) {
        this.kind = i;
        this.manager = inAppMessageStreamManager;
    }
}
