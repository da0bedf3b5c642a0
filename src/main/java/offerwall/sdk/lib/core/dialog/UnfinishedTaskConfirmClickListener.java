package offerwall.sdk.lib.core.dialog;

import android.view.View;

import com.valmenex.ApiResponseHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;
import offerwall.sdk.core.internal.mvp.presenter.OfferWallPresenter;

/**
 * Dismisses the dialog, then may send the not-recommend request.
 */
public class UnfinishedTaskConfirmClickListener implements View.OnClickListener {
    public final UnfinishedTaskDialog dialog;

    public UnfinishedTaskConfirmClickListener(UnfinishedTaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismissed first, so the dialog closes even when the box is clear or callback is null.
        // recommendIcon keeps its selected state after dismiss.
        this.dialog.dismiss();
        // Box checked: tell the server not to recommend these tasks
        if (this.dialog.callback != null && this.dialog.recommendIcon.isSelected()) {
            OfferWallPresenter presenter = this.dialog.callback.activity.presenter;
            HashMap params = SdkUtils.buildSignedParams(null);
            // The disposable is kept on the presenter, so it outlives this dialog; a later request
            // assigned there replaces it.
            presenter.subscription = SdkUtils.getApiService().notRecommendUnfinishedTasks(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiResponseHandler(presenter, params, 2), new ApiResponseHandler(presenter, params, 3));
        }
    }
}
