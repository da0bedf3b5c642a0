/*
 * RxJava Function bound to one campaign's ThickContent. It casts each input to Boolean and passes
 * both to InAppMessageStreamManager.e when mode is 0, or to its c method for any other mode.
 */
package com.valmenex;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Function;

public final class ThickContentMapper implements Function<Object, Object> {
    public final int mode;
    public final CampaignProto.ThickContent content;

    @Override
    public final Object apply(Object input) {
        switch (mode) {
            case 0:
                return InAppMessageStreamManager.e(content, (Boolean) input);
            default:
                return InAppMessageStreamManager.c(content, (Boolean) input);
        }
    }

    public ThickContentMapper(CampaignProto.ThickContent content, int mode) {
        this.mode = mode;
        this.content = content;
    }
}
