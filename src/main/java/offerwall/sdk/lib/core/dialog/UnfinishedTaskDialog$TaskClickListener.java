package offerwall.sdk.lib.core.dialog;

/**
 * Row click listener of the unfinished-task popup; rows open the detail from the popup's activity.
 */
public class UnfinishedTaskDialog$TaskClickListener {
    public final UnfinishedTaskDialog fragment;

    public UnfinishedTaskDialog$TaskClickListener(UnfinishedTaskDialog fragment) {
        this.fragment = fragment;
    }
}
