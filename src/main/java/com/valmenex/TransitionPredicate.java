/*
 * Wraps one string for two unrelated roles. As a ConstraintLayout Interpolator, it maps an
 * animation fraction through Transition.f with that string. As an RxJava Predicate, it tests a
 * CampaignProto.ThickContent with InAppMessageStreamManager.k against the same string.
 */
package com.valmenex;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Predicate;

public final class TransitionPredicate implements Interpolator, Predicate {
    public final String value;

    public TransitionPredicate(String str) {
        this.value = str;
    }

    @Override
    public final float getInterpolation(float fraction) {
        return Transition.f(this.value, fraction);
    }

    @Override
    public final boolean test(Object obj) {
        return InAppMessageStreamManager.k(this.value, (CampaignProto.ThickContent) obj);
    }
}
