/*
 * Handles a tap on an offer row when the adapter has an adsListener, and does nothing while that
 * listener is null. It builds a signed URL that carries the task id and hands it to the
 * presenter's view to load. It then opens the task detail screen with the value 2.
 */
package net.youmi.overseas.android.ui.adapter;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import net.youmi.overseas.android.mvp.model.TaskEntity;
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;
import net.youmi.overseas.android.ui.fragment.AdsListCallback;

import offerwall.sdk.core.internal.mvp.view.AdsListView;
import offerwall.sdk.core.internal.mvp.presenter.InstalledAppsPresenter;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

public class TaskClickListener implements View.OnClickListener {
    public final TaskEntity entity;
    public final TaskAdapter adapter;

    public TaskClickListener(TaskAdapter adapter, TaskEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        AdsListCallback callback = adapter.adsListener;
        if (callback != null) {
            InstalledAppsPresenter presenter = callback.owner.presenter;
            TaskEntity data = entity;
            long id = data.getId();
            // Throws once the presenter is released (no view), so such a click opens nothing.
            presenter.checkViewAttached();
            // Only the oid goes in; buildSignedParams returns the map whose entries become the
            // query string.
            HashMap<String, String> params = new HashMap<>();
            params.put("oid", String.valueOf(id));
            HashMap<String, String> signedParams = SdkUtils.buildSignedParams(params);
            // Anti-cheating page URL built from the signed query parameters
            StringBuilder builder = new StringBuilder(SdkUtils.baseUrl + "v1/zz?");
            // HashMap iteration order is not fixed, so parameter order in the URL can vary; each
            // pair is followed by '&'.
            for (Map.Entry<String, String> param : signedParams.entrySet()) {
                builder.append(param.getKey());
                builder.append("=");
                builder.append(param.getValue());
                builder.append("&");
            }
            // Drops the final character; with parameters a=1 and b=2 the builder ends in
            // "a=1&b=2&" and the URL ends in "a=1&b=2".
            String url = builder.substring(0, builder.length() - 1);
            // Always attached here: checkViewAttached above threw otherwise.
            if (presenter.hasView()) {
                ((AdsListView) presenter.view).loadAntiCheating(url);
            }
            YoumiTaskDetailActivity.launch(callback.owner.requireActivity(), data.getId(), 2);
        }
    }
}
