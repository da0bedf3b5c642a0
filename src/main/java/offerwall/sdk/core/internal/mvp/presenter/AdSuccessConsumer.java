/*
 * Handles the ad success response for InstalledAppsPresenter. Code 0 hands the data to the
 * attached view; any other code is reported under the /v1/ad/success path and its code is passed
 * to the view.
 */
package offerwall.sdk.core.internal.mvp.presenter;

import io.reactivex.functions.Consumer;

import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;

import offerwall.sdk.core.internal.base.BasePresenter;
import offerwall.sdk.core.internal.model.ApiResponse;

public class AdSuccessConsumer implements Consumer<ApiResponse<GetAdSuccessEntity>> {
    public final InstalledAppsPresenter presenter;

    public AdSuccessConsumer(InstalledAppsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<GetAdSuccessEntity> entity) {
        if (entity.getCode() == 0) {
            // Each view call is guarded by hasView(), so a response that arrives with no view
            // attached changes nothing on screen, though a failure is still reported.
            if (presenter.hasView()) {
                presenter.view.getAdPointSuccess(entity.getData());
            }
        } else {
            presenter.reportError("/v1/ad/success", "", BasePresenter.formatErrorMessage(entity.getCode(), entity.getMessage()));
            if (presenter.hasView()) {
                presenter.view.getAdPointFail(entity.getCode());
            }
        }
    }
}
