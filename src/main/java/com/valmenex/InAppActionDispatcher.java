/*
 * RxJava Action that, on run, calls one of five static in-app messaging methods chosen by kind,
 * passing target first and arg second. Kind 0 pairs the campaign cache client with a fetch
 * response. Kinds 1 to 3 pair the display callbacks with a dismiss type, an action or an error
 * reason. Every other kind pairs the rate limiter client with a rate limit.
 */
package com.valmenex;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Action;

public final class InAppActionDispatcher implements Action {
    public final int kind;
    public final Object target;
    public final Object arg;

    public InAppActionDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.arg;
        Object obj2 = this.target;
        // Kinds 0 to 3 are matched exactly, and any other value, negatives included, falls through
        // to RateLimiterClient.d. A target or arg of the wrong type for the chosen kind throws
        // ClassCastException.
        switch (i) {
            case 0:
                CampaignCacheClient.d((CampaignCacheClient) obj2, (FetchEligibleCampaignsResponse) obj);
                return;
            case 1:
                DisplayCallbacksImpl.i((DisplayCallbacksImpl) obj2, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) obj);
                return;
            case 2:
                DisplayCallbacksImpl.j((DisplayCallbacksImpl) obj2, (com.google.firebase.inappmessaging.model.Action) obj);
                return;
            case 3:
                DisplayCallbacksImpl.f((DisplayCallbacksImpl) obj2, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) obj);
                return;
            default:
                RateLimiterClient.d((RateLimiterClient) obj2, (RateLimitProto.RateLimit) obj);
                return;
        }
    }
}
