/*
 * RxJava Function that maps a CampaignProto.ThickContent to the result of one of two static
 * InAppMessageStreamManager methods, passing the stored manager and campaignId as the first two
 * arguments.
 */
package com.valmenex;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Function;

public final class CampaignMapper implements Function {
    public final int kind;
    public final InAppMessageStreamManager manager;
    public final String campaignId;

    public CampaignMapper(InAppMessageStreamManager inAppMessageStreamManager, String str, int i) {
        this.kind = i;
        this.manager = inAppMessageStreamManager;
        this.campaignId = str;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        InAppMessageStreamManager inAppMessageStreamManager = this.manager;
        String str = this.campaignId;
        // Kind 0 selects InAppMessageStreamManager.b and every other value selects B, so only 0 is
        // distinguished.
        switch (i) {
            case 0:
                return InAppMessageStreamManager.b(inAppMessageStreamManager, str, (CampaignProto.ThickContent) obj);
            default:
                return InAppMessageStreamManager.B(inAppMessageStreamManager, str, (CampaignProto.ThickContent) obj);
        }
    }
}
