package com.valmenex;

import android.content.Context;
import android.text.Editable;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.PreferenceUtils;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordListFragment;

/**
 * One adapter implementing many callback interfaces; type selects the branch inside each method,
 * and the caller must pass a type that matches the interface used, or the casts fail.
 */
public final class MultiFunctionAdapter implements Interpolator, Function, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, OnSuccessListener, BiFunction, Predicate, Continuation, SuccessContinuation, ObservableOnSubscribe, Consumer {
    public final int type;

    /**
     * Types 7, 8, 15, 21 and 24 map to specific converters; any other type assumes a PerfMetric
     * argument.
     */
    public final Object apply(Object obj) {
        switch (this.type) {
            case 7:
                return WorkSpec.a((List) obj);
            case 8:
                return PreferenceUtils.a((Long) obj);
            case 15:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            case 21:
                return TransportClientModule.a((byte[]) obj);
            case 24:
                return ((MessagingClientEventExtension) obj).toByteArray();
            default:
                return ((PerfMetric) obj).toByteArray();
        }
    }

    /**
     * Type 26 takes a ConfigContainer; 27 and every other type take a FetchResponse.
     */
    public final Task then(Object obj) {
        switch (this.type) {
            case 26:
                return FirebaseRemoteConfig.e((ConfigContainer) obj);
            case 27:
                return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) obj);
            default:
                return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    /**
     * Type 19 tests an InstallationIdResult; 18 and all other types expect a Boolean.
     */
    public final boolean test(Object obj) {
        int i = this.type;
        switch (i) {
            case 18:
                return InAppMessageStreamManager.z((Boolean) obj);
            case 19:
                return InAppMessageStreamManager.d((InstallationIdResult) obj);
            default:
                return InAppMessageStreamManager.D((Boolean) obj);
        }
    }

    public final void subscribe(ObservableEmitter observableEmitter) {
        try {
            // Any throwable from the emitter source is rethrown unchanged, including checked ones.
            YoumiUserTaskRecordListFragment.rallarel(observableEmitter);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Type 22 uses one task converter, every other type the other.
     */
    public final Object then(Task task) {
        switch (this.type) {
            case 22:
                return FcmBroadcastProcessor.b(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }

    /**
     * Pairs an installation id string with its token result; type is ignored here.
     */
    public final Object apply(Object first, Object second) {
        return InstallationIdResult.create((String) first, (InstallationTokenResult) second);
    }

    /**
     * Types 0 to 5 pick distinct easing curves; any other type uses the remaining one.
     */
    public final float getInterpolation(float f) {
        switch (this.type) {
            case 0:
                return Transition.c(f);
            case 1:
                return Transition.d(f);
            case 2:
                return Transition.a(f);
            case 3:
                return Transition.b(f);
            case 4:
                return Transition.g(f);
            case 5:
                return Transition.h(f);
            default:
                return Transition.e(f);
        }
    }

    public final int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }

    /**
     * Every type treats the value as a Throwable and only prints its stack trace.
     */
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

    public final void onSuccess(Object obj) {
        FirebaseInAppMessaging.b((String) obj);
    }

    /**
     * Types 11 to 13 pick distinct extractors from the Context; any other type uses the default
     * one.
     */
    public final String extract(Object obj) {
        switch (this.type) {
            case 11:
                return FirebaseCommonRegistrar.b((Context) obj);
            case 12:
                return FirebaseCommonRegistrar.c((Context) obj);
            case 13:
                return FirebaseCommonRegistrar.d((Context) obj);
            default:
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.b(cornerSize);
    }

    // Rethrows any throwable without wrapping it, bypassing checked-exception rules
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
