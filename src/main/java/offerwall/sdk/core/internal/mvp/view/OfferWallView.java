package offerwall.sdk.core.internal.mvp.view;

import java.util.List;

import net.youmi.overseas.android.mvp.model.ConfigEntity;
import net.youmi.overseas.android.mvp.model.TaskListEntity;
import net.youmi.overseas.android.mvp.model.TaskRecordEntity;
import net.youmi.overseas.android.mvp.model.TranslateEntity;

import offerwall.sdk.core.internal.base.BaseView;

/**
 * Callbacks of the offer wall screen: config, task lists, translations, refresh state and network
 * state.
 */
public interface OfferWallView extends BaseView {
    void showConfig(ConfigEntity configEntity);

    void showCodeMessage(int code, String message);

    void showErrorCode(int code);

    void showNoNetwork();

    void showEmptyTasks();

    void showRefreshing();

    void hideRefreshing();

    void showRetryButton();

    void setCustomerServiceUrl(String url);

    void setUserAgreementUrl(String url);

    void showTaskList(TaskListEntity taskListEntity);

    void showTaskItems(List<TaskRecordEntity> records);

    void showTranslations(TranslateEntity translateEntity);

    void onSetLocale();

    void checkNetworkAndProxy();
}
