/*
 * RxJava Function that hands a FetchEligibleCampaignsResponse, together with the stored manager,
 * key and three stage functions, to InAppMessageStreamManager.h and returns its result.
 */
package com.valmenex;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Function;

public final class EligibleCampaignsMapper implements Function {
    public final InAppMessageStreamManager manager;
    public final String key;
    public final Function filterStage;
    public final Function mapStage;
    public final Function limitStage;

    /**
     * The adapter, mapper and consumer are stored as plain Functions in filterStage, mapStage and
     * limitStage, and h receives them in that same order.
     */
    public EligibleCampaignsMapper(InAppMessageStreamManager inAppMessageStreamManager, String str, InAppMessageStreamAdapter adapter, CampaignMapper mapper, ErrorConsumer consumer) {
        this.manager = inAppMessageStreamManager;
        this.key = str;
        this.filterStage = adapter;
        this.mapStage = mapper;
        this.limitStage = consumer;
    }

    @Override
    public final Object apply(Object obj) {
        return InAppMessageStreamManager.h(this.manager, this.key, this.filterStage, this.mapStage, this.limitStage, (FetchEligibleCampaignsResponse) obj);
    }
}
