package com.valmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import com.valmenex.activity.PlaytimeOfferWallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentDialogTest extends PlaytimeTestBase {
    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void acceptingAsksForUsageAccessAndStartsTracking() throws Exception {
        init();
        // Init must finish and report two ongoing offers before the wall opens.
        await(() -> prefs.getInt("ONGOING_OFFER_COUNT", -1) == 2);
        // Usage access is denied, so accepting consent has to go on to ask for it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        PlaytimeOfferWallActivity activity = open();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertEquals("Play and earn", title(consent));
        // Accepting stores consent, starts tracking with ACTION.START, then shows the usage-access
        // dialog.
        consent.findViewById(R.id.btnOk).performClick();
        assertTrue(prefs.getBoolean("IS_CONSENT_GIVEN", false));
        assertEquals("ACTION.START", shadowOf(app).getNextStartedService().getAction());
        assertTrue(OfferWallUtils.permissionDialog.isShowing());
        OfferWallUtils.permissionDialog.findViewById(R.id.btnOk).performClick();
        // OK on that dialog sends the user to the system usage-access settings.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void decliningAsksAgainThenLeaves() {
        // No consent is stored here, so the consent dialog shows as soon as the wall opens.
        PlaytimeOfferWallActivity activity = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        Dialog notify = ShadowDialog.getLatestDialog();
        assertEquals("Hey, don't miss out", title(notify));
        // OK on the reminder brings the consent dialog back. Declining a second time finishes the
        // activity.
        notify.findViewById(R.id.btnOk).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
