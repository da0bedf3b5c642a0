package com.valmenex;

import com.solvarex.reward.mgamer.customviews.storyview.StoryView;

// mode 0 watches a held touch and switches to the long-press state after 500 ms;
// mode 1 pauses and hides the controls, mode 2 shows them again and resumes.
public final class StoryViewRunnable implements Runnable {
    public final int mode;
    public final StoryView view;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Must run off the UI thread, because the loop sleeps 100 ms per tick while
                // isTouchHeld is true. holdDuration only grows here, so the caller must reset it
                // to 0 before each hold.
                while (view.isTouchHeld) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                    long holdDuration = view.holdDuration + 100;
                    view.holdDuration = holdDuration;
                    // isLongPress limits the pause to one post per hold: the fifth tick reaches
                    // 500 and posts mode 1, and later ticks post nothing. If the activity is gone
                    // at that point, the method returns with isLongPress still true.
                    if (holdDuration >= 500 && !view.isLongPress) {
                        view.isLongPress = true;
                        if (view.getActivity() == null) {
                            return;
                        }
                        view.getActivity().runOnUiThread(new StoryViewRunnable(view, 1));
                    }
                }
                view.isLongPress = false;
                // A hold released before 500 ms, say after three ticks at 300, posts nothing, so
                // only a story that mode 1 paused gets resumed.
                if (view.getActivity() != null && view.holdDuration >= 500) {
                    view.getActivity().runOnUiThread(new StoryViewRunnable(view, 2));
                    return;
                }
                return;
            case 1:
                view.storiesProgressView.pause();
                view.setControlsVisibility(8);
                return;
            default:
                int state = StoryView.state;
                view.setControlsVisibility(0);
                view.storiesProgressView.resume();
                return;
        }
    }

    public StoryViewRunnable(StoryView view, int mode) {
        this.mode = mode;
        this.view = view;
    }
}
