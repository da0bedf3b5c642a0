/*
 * Drives the offer wall screen's requests: account id lookup, installed package report, settings,
 * the first page of offers and SDK info, plus loading stored translations. Each request runs on
 * the IO scheduler and delivers on the main thread to a pair of ApiResponseHandler instances. The
 * kind number tells the handler which request it got and whether it is the response (even) or the
 * error (odd). Every request stores its Disposable in the shared subscription field, so that field
 * only ever holds the most recent one.
 */
package offerwall.sdk.core.internal.mvp.presenter;

import com.valmenex.ApiResponseHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import net.youmi.overseas.android.YoumiOffersWallSdk;

import offerwall.sdk.core.internal.SdkSession;
import offerwall.sdk.core.internal.base.BasePresenter;
import offerwall.sdk.core.internal.mvp.view.OfferWallContract;
import offerwall.sdk.core.internal.mvp.view.OfferWallView;
import offerwall.sdk.internal.core.util.async.TranslationStore;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

public class OfferWallPresenter extends BasePresenter<OfferWallView> implements OfferWallContract {

    public final void loadAid() {
        checkNetworkError();
        HashMap<String, String> params = new HashMap<>();
        // Unlike the other requests here, this map is sent as built, without going through
        // buildSignedParams.
        params.put("aid", SdkSession.getInstance().accountId);
        subscription = SdkUtils.getApiService()
                .getAid(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiResponseHandler(this, params, 8),
                        new ApiResponseHandler(this, params, 9)
                );
    }

    public final void reportInstalledPackages() {
        // No checkNetworkError call here, unlike loadAid and loadFirstPage.
        HashMap<String, String> params = new HashMap<>();
        final ArrayList<String> installedPackages = SdkUtils.listUserPackages(YoumiOffersWallSdk.getApp());
        StringBuilder builder = new StringBuilder();
        // Same join as in InstalledAppsPresenter: [a, b] gives "a,b", and an empty list gives "".
        for (int i = 0, count = installedPackages.size(); i < count; i++) {
            String pkg;
            String delimiter = "";
            if (i == (count - 1)) {
                pkg = installedPackages.get(i);
            } else {
                pkg = installedPackages.get(i);
                delimiter = ",";
            }
            builder.append(pkg).append(delimiter);
        }
        params.put("xpkgs", builder.toString());
        // up carries the host app's own package name, next to the list of other packages.
        params.put("up", YoumiOffersWallSdk.getApp().getPackageName());
        HashMap<String, String> newParams = SdkUtils.buildSignedParams(params);
        subscription = SdkUtils.getApiService()
                .reportInstalledPackages(newParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiResponseHandler(this, newParams, 12),
                        new ApiResponseHandler(this, newParams, 13)
                );
    }

    public final void loadSettings() {
        // buildSignedParams gets null, so the request carries only the fields that method adds.
        HashMap<String, String> params = SdkUtils.buildSignedParams(null);
        subscription = SdkUtils.getApiService()
                .getSettings(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiResponseHandler(this, params, 16),
                        new ApiResponseHandler(this, params, 17)
                );
    }

    public final void loadFirstPage() {
        checkNetworkError();
        HashMap<String, String> params = new HashMap<>();
        // Always page 1 with status 1 and 20 items. TaskRecordPresenter.loadOffers sends the same
        // request with the page and status chosen by its caller.
        params.put("page", "1");
        params.put("page_size", String.valueOf(20));
        params.put("os", "2");
        params.put("status", String.valueOf(1));
        HashMap<String, String> newParams = SdkUtils.buildSignedParams(params);
        subscription = SdkUtils.getApiService()
                .getOffers(newParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
						new ApiResponseHandler(this, newParams, 4),
                        new ApiResponseHandler(this, newParams, 5)
                );
    }

    public final void loadSdkInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sdk", "1");
        // Only the sdk flag is added before signing; handlers 6 and 7 receive the signed map.
        HashMap<String, String> newParams = SdkUtils.buildSignedParams(params);
        subscription = SdkUtils.getApiService()
                .getSdkInfo(newParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiResponseHandler(this, newParams, 6),
                        new ApiResponseHandler(this, newParams, 7)
                );
    }

    /**
     * Loads the stored translations, so the screens show their texts before /v1/lang answers.
     */
    public final void loadTranslations() {
        // The load runs on the store's executor, so this returns at once and the calling thread
        // never waits for storage.
        TranslationStore.instance.executor.execute(TranslationStore.instance::load);
    }

    @Override
    public final void release() {
        super.release();
    }
}
