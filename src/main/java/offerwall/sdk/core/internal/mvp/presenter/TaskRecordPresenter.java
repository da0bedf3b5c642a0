/*
 * Loads one page of offers filtered by a caller-given status for the task record screen. It sends
 * 20 items per page with os 2, signs the map, and delivers on the main thread:
 * TaskRecordListConsumer kind 0 receives the response and kind 1 the error.
 */
package offerwall.sdk.core.internal.mvp.presenter;

import com.valmenex.TaskRecordListConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import offerwall.sdk.core.internal.base.BasePresenter;
import offerwall.sdk.core.internal.mvp.view.TaskRecordContract;
import offerwall.sdk.core.internal.mvp.view.TaskRecordView;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

public class TaskRecordPresenter extends BasePresenter<TaskRecordView> implements TaskRecordContract {

    public final void loadOffers(int page, int status) {
        checkNetworkError();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The page size is fixed at 20 and pages start at 1, so page 3 asks for items 41 to 60.
        params.put("page_size", String.valueOf(20));
        params.put("os", "2");
        params.put("status", String.valueOf(status));
        HashMap<String, String> newParams = SdkUtils.buildSignedParams(params);
        subscription = SdkUtils.getApiService()
                .getOffers(newParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskRecordListConsumer(this, newParams, 0),new TaskRecordListConsumer(this, newParams, 1));
    }
}
