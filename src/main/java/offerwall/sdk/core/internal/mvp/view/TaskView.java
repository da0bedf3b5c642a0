package offerwall.sdk.core.internal.mvp.view;

import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.android.mvp.model.TaskDetailEntity;

import offerwall.sdk.core.internal.base.BaseView;

public interface TaskView extends BaseView {
    void onTaskStepError();

    void onTaskDetailError();

    void onTaskStepRefused();

    void showTaskDetail(TaskDetailEntity entity);

    void onTaskDetailRefused();

    void onTaskStepStarted();

    void getAdPointSuccess(GetAdSuccessEntity entity);

    void getAdPointFail(int code);

    void getAdPointException(String message);
}
