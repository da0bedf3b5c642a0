package offerwall.sdk.lib.core.dialog;

import android.view.View;
import android.widget.ImageView;

/**
 * Toggles the "do not recommend" checkbox shown as the icon's selected state.
 */
public class UnfinishedTaskRecommendClickListener implements View.OnClickListener {
    public final UnfinishedTaskDialog dialog;

    public UnfinishedTaskRecommendClickListener(UnfinishedTaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ImageView recommendIcon = this.dialog.recommendIcon;
        // The icon's selected state is the only record of the choice, and the confirm listener
        // reads it.
        recommendIcon.setSelected(!recommendIcon.isSelected());
    }
}
