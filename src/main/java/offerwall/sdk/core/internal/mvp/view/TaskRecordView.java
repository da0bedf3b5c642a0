package offerwall.sdk.core.internal.mvp.view;

import java.util.List;

import net.youmi.overseas.android.mvp.model.TaskRecordEntity;

import offerwall.sdk.core.internal.base.BaseView;

public interface TaskRecordView extends BaseView {
    void showTaskRecordListSuccess(List<TaskRecordEntity> list);

    /**
     * Receives the error code only, with no message.
     */
    void showTaskRecordListError(int code);
}
