package offerwall.sdk.core.internal.mvp.view;

import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.android.mvp.model.TaskDetailEntity;

import offerwall.sdk.core.internal.base.BaseView;

public interface TaskView extends BaseView {
    void showLoading();

    void dismissDialog();

    void showEmptyState();

    void showTaskDetail(TaskDetailEntity entity);

    void showContent();

    void hideLoading();

    void getAdPointSuccess(GetAdSuccessEntity entity);

    void getAdPointFail(int code);

    void getAdPointException(String message);
}
