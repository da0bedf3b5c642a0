package offerwall.sdk.core.internal.base;

public interface BaseView {
    /**
     * Common to the list, wall, record and task views.
     */
    void showNetErrDialog();
}
