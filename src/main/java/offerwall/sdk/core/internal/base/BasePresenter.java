package offerwall.sdk.core.internal.base;

import android.text.TextUtils;

import com.valmenex.ErrorConsumer;
import com.valmenex.MultiFunctionAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.mvp.model.ErrorRecordEntity;
import net.youmi.overseas.android.utils.NetworkTypeEnum;

import offerwall.sdk.core.internal.SdkSession;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

/**
 * Holds the attached view and one Rx subscription, both cleared by release().
 */
public class BasePresenter<V extends BaseView> {
    public Disposable subscription;
    public V view;

    /**
     * Shows the network error dialog only when there is no network and a view is still attached.
     */
    public final void checkNetworkError() {
        if (SdkUtils.getNetworkType(YoumiOffersWallSdk.getApp()) == NetworkTypeEnum.NO_NETWORK && hasView()) {
            this.view.showNetErrDialog();
        }
    }

    public final boolean hasView() {
        return this.view != null;
    }

    /**
     * Detaches the view and disposes the pending request, so no callback reaches a released view.
     */
    public void release() {
        this.view = null;
        clearDisposable();
    }

    public final void clearDisposable() {
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
            this.subscription = null;
        }
    }

    /**
     * Sends an error record to the server. Missing ids are sent as 0.
     */
    public final void reportError(String source, String message, String detail) {
        try {
            long userId = 0;
            // Long.parseLong throws on a non-numeric id; the catch below drops the whole report in
            // that case.
            long appId = !TextUtils.isEmpty(SdkSession.getInstance().appId) ? Long.parseLong(SdkSession.getInstance().appId) : 0;
            if (!TextUtils.isEmpty(SdkSession.getInstance().userId)) {
                userId = Long.parseLong(SdkSession.getInstance().userId);
            }
            // This replaces this.subscription without disposing the earlier one, so release()
            // cancels only the latest request.
            this.subscription = SdkUtils.getApiService().recordError(new ErrorRecordEntity(appId, userId, source, message, detail)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorConsumer(29), new MultiFunctionAdapter(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, code 404 and message "x" give "errCode = 404，msg = x". The separator is a
     * full-width comma.
     */
    public static String formatErrorMessage(int code, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("errCode = ");
        sb.append(code);
        sb.append("，msg = ");
        sb.append(message);
        return sb.toString();
    }
}
