/*
 * Loads a task and its steps for the task screen, requests the task ad point, and records task
 * events. Task and step loads share the inherited subscription field. They route the response and
 * the error to StepsResultConsumer: kinds 2 and 3 for the task, 0 and 1 for a step. The ad point
 * request keeps its own adPointSubscription, so task and step loads never overwrite it. release
 * calls super.release and then disposes that handle.
 */
package offerwall.sdk.core.internal.mvp.presenter;

import com.valmenex.MultiDispatcher;
import com.valmenex.StepsResultConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import offerwall.sdk.core.internal.base.BasePresenter;
import offers.wall.sdk.core.db.entity.EventRecord;
import offerwall.sdk.core.internal.mvp.view.TaskContract;
import offerwall.sdk.core.internal.mvp.view.TaskView;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;
import offers.wall.sdk.core.network.tracking.EventReportManager;

public class TaskPresenter extends BasePresenter<TaskView> implements TaskContract {

    /**
     * Kept apart from subscription so a later loadTask or loadTaskStep does not replace the ad
     * point request's handle.
     */
    public Disposable adPointSubscription;

    public static void reportTaskEvent(int status,String eventName, String userId,long offerId,String packageName,String advertId) {
        EventRecord observeTaskRecord = new EventRecord();
        // Nothing is caught here, unlike InstalledAppsPresenter.reportEvent. A non-numeric userId
        // makes Long.parseLong throw NumberFormatException to the caller.
        observeTaskRecord.aid = Long.parseLong(userId);
        observeTaskRecord.oid = offerId;
        observeTaskRecord.from =status;
        // Task events are written with event 2, while InstalledAppsPresenter.reportEvent writes 1.
        observeTaskRecord.event = 2;
        observeTaskRecord.pkg = packageName;
        observeTaskRecord.eventTime = advertId;
        EventReportManager.getInstance().saveAppAdRecord(eventName, observeTaskRecord);
    }

    /**
     * Requests the task ad point with signing fields only; the error path goes through
     * MultiDispatcher with kind 14.
     */
    public final void loadAdPoint() {
        checkNetworkError();
        HashMap<String, String> params = SdkUtils.buildSignedParams(null);
        adPointSubscription = SdkUtils.getApiService()
                .reportInstalledApps(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskAdSuccessConsumer(this), new MultiDispatcher(this, 14));
    }

    public final void loadTask(long oid) {
        checkNetworkError();
        HashMap<String, String> params = new HashMap<>();
        // Only the offer id is added before signing; the signed map goes to both consumers.
        params.put("oid", String.valueOf(oid));
        HashMap<String, String> newParams = SdkUtils.buildSignedParams(params);
        subscription = SdkUtils.getApiService()
                .getTask(newParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new StepsResultConsumer(this, newParams, 2),
                        new StepsResultConsumer(this, newParams, 3)
                );
    }

    public final void loadTaskStep(long oid, long offerId) {
        checkNetworkError();
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", String.valueOf(oid));
        // The second argument is sent as step_id, so callers pass the step's id there despite the
        // parameter's name.
        params.put("step_id", String.valueOf(offerId));
        HashMap<String, String> newParams = SdkUtils.buildSignedParams(params);
        subscription = SdkUtils.getApiService()
                .getTaskStep(newParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new StepsResultConsumer(this, newParams, 0),
                        new StepsResultConsumer(this, newParams, 1)
                );
    }

    @Override
    public final void release() {
        super.release();
        // The null check lets release run before loadAdPoint was ever called. Clearing the field
        // makes a second release skip this block.
        if (adPointSubscription != null) {
            adPointSubscription.dispose();
            adPointSubscription = null;
        }
    }
}
