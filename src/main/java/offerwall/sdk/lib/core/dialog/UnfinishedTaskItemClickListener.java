package offerwall.sdk.lib.core.dialog;

/**
 * Row click listener of the unfinished-task popup; rows open the detail from the popup's activity.
 */
public class UnfinishedTaskItemClickListener {
    public final UnfinishedTaskDialog fragment;

    public UnfinishedTaskItemClickListener(UnfinishedTaskDialog fragment) {
        this.fragment = fragment;
    }
}
