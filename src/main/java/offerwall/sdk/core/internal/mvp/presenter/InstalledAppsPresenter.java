/*
 * Loads pages of offers for the installed-apps screen and records app events. The user package
 * list is read once when the presenter is built and sent with every page request as a
 * comma-separated xpkgs value. Signed parameters and this presenter go to two TaskListConsumer
 * instances: kind 0 receives the response and kind 1 the error. checkViewAttached lets callers
 * fail fast once no view is attached.
 */
package offerwall.sdk.core.internal.mvp.presenter;

import com.valmenex.TaskListConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import net.youmi.overseas.android.YoumiOffersWallSdk;

import offerwall.sdk.core.internal.SdkSession;
import offerwall.sdk.core.internal.base.BasePresenter;
import offers.wall.sdk.core.db.entity.EventRecord;
import offerwall.sdk.core.internal.mvp.view.InstalledAppsContract;
import offerwall.sdk.core.internal.mvp.view.AdsListView;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;
import offers.wall.sdk.core.network.tracking.EventReportManager;

public class InstalledAppsPresenter extends BasePresenter<AdsListView> implements InstalledAppsContract {
    /**
     * Read once at construction, so packages installed later only appear in a new presenter.
     */
    public final ArrayList<String> installedPackages = SdkUtils.listUserPackages(YoumiOffersWallSdk.getApp());

    public static void reportEvent(String eventName, String advertId) {
        try {
            EventRecord observeTaskRecord = new EventRecord();
            // A non-numeric account id makes Long.parseLong throw here; the catch below prints it,
            // so reportEvent never throws to its caller.
            observeTaskRecord.aid = Long.parseLong(SdkSession.getInstance().accountId);
            observeTaskRecord.event = 1;
            observeTaskRecord.eventTime = advertId;
            EventReportManager.getInstance().saveAppAdRecord(eventName, observeTaskRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadOfferPage(int page) {
        checkNetworkError();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(20));
        params.put("os", "2");
        params.put("vt", "53adac28425948f7b453cXVwZW5nY2hvbmc");
        StringBuilder builder = new StringBuilder();
        // Joins with commas and no trailing comma: [a, b, c] gives "a,b,c". An empty list leaves
        // xpkgs as an empty string.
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
        // Signing comes after every field is in place, because the signed map is both what is sent
        // and what the consumers receive.
        HashMap<String, String> newParams = SdkUtils.buildSignedParams(params);
        // The request runs on the IO scheduler and delivers on the main thread. Each call replaces
        // the Disposable held in the shared subscription field.
        subscription = SdkUtils.getApiService()
                .getOfferPage(newParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new TaskListConsumer(this, newParams,0),
                        new TaskListConsumer(this, newParams,1)
                );
    }

    /**
     * Throws when no view is attached, as after release().
     */
    public final void checkViewAttached() {
        if (!hasView()) {
            throw new IllegalStateException("view not attached");
        }
    }

    @Override
    public final void release() {
        super.release();
    }
}
