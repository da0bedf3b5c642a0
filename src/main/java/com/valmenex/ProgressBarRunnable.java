/*
 * Wraps one of four static ContentLoadingProgressBar calls in a Runnable so it can be scheduled;
 * the bar and the choice of call are both fixed at construction.
 */
package com.valmenex;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable implements Runnable {
    public final int kind;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarRunnable(ContentLoadingProgressBar contentLoadingProgressBar, int i) {
        this.kind = i;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ContentLoadingProgressBar contentLoadingProgressBar = this.progressBar;
        // Values 0, 1 and 2 pick d, b and a in that order; any other value picks c.
        switch (i) {
            case 0:
                ContentLoadingProgressBar.d(contentLoadingProgressBar);
                return;
            case 1:
                ContentLoadingProgressBar.b(contentLoadingProgressBar);
                return;
            case 2:
                ContentLoadingProgressBar.a(contentLoadingProgressBar);
                return;
            default:
                ContentLoadingProgressBar.c(contentLoadingProgressBar);
                return;
        }
    }
}
