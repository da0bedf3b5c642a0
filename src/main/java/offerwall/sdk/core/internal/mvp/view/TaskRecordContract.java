package offerwall.sdk.core.internal.mvp.view;

public interface TaskRecordContract {
}
