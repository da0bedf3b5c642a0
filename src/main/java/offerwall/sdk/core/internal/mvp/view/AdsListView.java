package offerwall.sdk.core.internal.mvp.view;

import java.util.List;

import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.android.mvp.model.TaskEntity;

import offerwall.sdk.core.internal.base.BaseView;

/**
 * Callbacks of the ad list screen. An ad point result arrives as success, as a code, or as an
 * exception message.
 */
public interface AdsListView extends BaseView {
    void loadAntiCheating(String url);

    void getAdPointSuccess(GetAdSuccessEntity entity);

    void getAdPointFail(int code);

    void getAdPointException(String message);

    void showTaskListSuccess(List<TaskEntity> list);

    void showTaskListError(int code, String message);
}
