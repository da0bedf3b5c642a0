package net.youmi.overseas.android.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import net.youmi.overseas.android.R;

import offerwall.sdk.core.internal.SdkSession;

/**
 * Updates the action button on each countdown tick. The button stays disabled and shows the
 * remaining time as hh:mm:ss until the tick equals the deadline.
 */
public class CountdownConsumer implements Consumer<Long> {
        public final YoumiTaskDetailActivity activity;
        /**
         * Ticks are compared directly against deadlineSecond, the tick on which the button
         * unlocks.
         */
        public final long deadlineSecond;

        public CountdownConsumer(YoumiTaskDetailActivity activity, long deadlineSecond) {
            this.activity = activity;
            this.deadlineSecond = deadlineSecond;
        }

        @Override
        public final void accept(Long aLong) {
            // This is the seconds left at this tick. For example, a deadline of 90 at tick 30
            // leaves 60.
            long value = deadlineSecond - aLong;
            // Equality is exact, and ticks start at 0, so a deadline of 0 or below never
            // re-enables the button.
            if (aLong == deadlineSecond) {
                activity.doLayout.setEnabled(true);
                // An empty configured colour falls back to the fixed one. A set colour must be in
                // a form Color.parseColor accepts, or it throws IllegalArgumentException.
                if (!TextUtils.isEmpty(SdkSession.getInstance().btnBackgroundColor)) {
                    activity.doBgImage.setBackgroundColor(Color.parseColor(SdkSession.getInstance().btnBackgroundColor));
                } else {
                    activity.doBgImage.setBackgroundColor(Color.parseColor("#5D5FEF"));
                }
                // The ready label always uses the string resource here, even when a StyleConfig is
                // set.
                activity.doText.setText(activity.activity.getString(R.string.youmi_earn_coins, activity.taskDetail.getTotPayout() + SdkSession.getInstance().currencyName));
                // Disposing on the deadline tick ends the countdown, so no further ticks arrive.
                activity.countDownDis.dispose();
            } else {
                // Splits the remaining seconds into hours, minutes and seconds; for example, 3725
                // shows as 01:02:05.
                int tmp = (int) (value * 1000 / 1000);
                int hour = 0;
                int minute = 0;
                int second = 0;
                // Under a minute only seconds are set. Hours are split off only once minutes reach
                // 60.
                if (tmp < 60) {
                    second = tmp;
                } else {
                    minute = tmp / 60;
                    second = tmp % 60;
                    if (minute >= 60) {
                        hour = minute / 60;
                        minute = minute % 60;
                    }
                }
                // Each part is zero-padded to two digits, so 100 hours or more prints with three.
                activity.doText.setText(String.format(activity.getString(R.string.step_click_after),
                        ((hour < 10 ? ("0" + hour) : ("" + hour)) + ":" + (minute < 10 ? ("0" + minute) : (minute + "")) + ":" + (second < 10 ? ("0" + second) : (second + "")))));
                // The button is disabled again on every tick before the deadline.
                activity.doLayout.setEnabled(false);
            }
        }
    }
