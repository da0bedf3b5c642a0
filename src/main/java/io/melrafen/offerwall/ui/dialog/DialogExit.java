package io.melrafen.offerwall.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.valmenex.DialogExitClickListener;

import io.melrafen.offerwall.R;

/**
 * Asks before leaving the offer wall: yes closes the screen, no keeps it.
 */
public final class DialogExit extends Dialog {
    public static final int NO_RESULT_CODE = 0;
    public final Activity activity;

    /**
     * The activity is also the dialog's context, so the dialog shows in that activity's window.
     */
    public DialogExit(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        // The second argument tells the shared listener which button was pressed: 0 for positive,
        // 1 for negative.
        findViewById(R.id.btnPositive).setOnClickListener(new DialogExitClickListener(this, 0));
        findViewById(R.id.btnNegative).setOnClickListener(new DialogExitClickListener(this, 1));
    }
}
