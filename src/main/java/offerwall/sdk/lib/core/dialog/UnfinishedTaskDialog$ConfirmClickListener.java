package offerwall.sdk.lib.core.dialog;

import android.view.View;

import com.valmenex.ApiResponseHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import offerwall.sdk.lib.core.api.ApiClient;
import offerwall.sdk.lib.core.mvp.presenter.OffersWallPresenter;

/**
 * Dismisses the dialog, then may send the not-recommend request.
 */
public class UnfinishedTaskDialog$ConfirmClickListener implements View.OnClickListener {
    public final UnfinishedTaskDialog dialog;

    public UnfinishedTaskDialog$ConfirmClickListener(UnfinishedTaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        // Box checked: tell the server not to recommend these tasks
        if (this.dialog.callback != null && this.dialog.recommendIcon.isSelected()) {
            OffersWallPresenter presenter = this.dialog.callback.activity.presenter;
            HashMap params = ApiClient.buildParams(null);
            // The disposable is kept on the presenter, so it outlives this dialog; a later request
            // assigned there replaces it.
            presenter.disposable = ApiClient.getService().notRecommendUnfinishedTasks(params)
                    .subscribeOn(Schedulers.c)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiResponseHandler(presenter, params, 2), new ApiResponseHandler(presenter, params, 3));
        }
    }
}
