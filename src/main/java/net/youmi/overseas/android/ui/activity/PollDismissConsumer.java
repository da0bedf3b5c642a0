package net.youmi.overseas.android.ui.activity;

import io.reactivex.functions.Consumer;

/**
 * Closes the points dialog on the tick equal to number, which is 4, and stops the poll. Earlier
 * ticks do nothing.
 */
public class PollDismissConsumer implements Consumer<Long> {
        public final YoumiTaskDetailActivity activity;
        public final long number;

        public PollDismissConsumer(YoumiTaskDetailActivity activity) {
            this.activity = activity;
            // The count is fixed at 4, and the constructor takes no count.
            this.number = 4;
        }

        @Override
        public final void accept(Long aLong) {
            if (aLong == number) {
                // The dialog may be unset or already closed, so both are checked before dismissing
                // it.
                if (activity.pointsDialog != null && activity.pointsDialog.isShowing()) {
                    activity.pointsDialog.dismiss();
                }
                // Disposing and clearing the field stops further ticks and lets onDestroy skip the
                // poll.
                activity.pollSubscriber.dispose();
                activity.pollSubscriber = null;
            }
        }
    }
