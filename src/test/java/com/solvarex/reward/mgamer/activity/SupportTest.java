package com.solvarex.reward.mgamer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solvarex.reward.mgamer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @Test
    public void profileShowsTheUserAndOpensTheFaq() throws Exception {
        Activity profile = SignedIn.tap(SignedIn.home(), R.id.layoutMe);
        assertEquals(P_Pro_UserProfileActivity.class, profile.getClass());
        assertEquals("Asha Rao", SignedIn.text(profile.findViewById(R.id.tvName)));
        assertEquals("1200", SignedIn.text(profile.findViewById(R.id.tvTotalPoints)));
        Activity faq = SignedIn.tap(profile, R.id.layoutFAQ);
        RecyclerView list = faq.findViewById(R.id.rvFAQs);
        assertEquals(3, list.getAdapter().getItemCount());
        // Tapping the first question expands it, adding one row: 3 becomes 4.
        SignedIn.row(faq, R.id.rvFAQs, 0).performClick();
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void feedbackIsSentOnlyWithText() throws Exception {
        Activity profile = SignedIn.tap(SignedIn.home(), R.id.layoutMe);
        Activity contact = SignedIn.tap(profile, R.id.layoutFeedback);
        SignedIn.tap(contact, R.id.btnSubmit);
        assertEquals("Please enter feedback", ShadowToast.getTextOfLatestToast());
        ((EditText) contact.findViewById(R.id.etFeedback)).setText("The app is great");
        SignedIn.tap(contact, R.id.btnSubmit);
        assertTrue(contact.isFinishing());
        assertTrue(shadowOf(contact).getResultIntent().getStringExtra("ticketId").length() > 0);
    }

    @Test
    public void aWithdrawalTicketIsRaisedShownAndClosedFromTheHistory() throws Exception {
        Activity wallet = SignedIn.tap(SignedIn.home(), R.id.layoutPoints);
        // Redeems before opening the history, so its first row is that withdrawal.
        WalletTest.redeem(wallet, 0, 0, "9876543210");
        Activity history = SignedIn.tap(wallet, R.id.layoutWithdrawalHistory);
        Activity ticket = SignedIn.tap(history, SignedIn.row(history, R.id.rvHistoryList, 0).findViewById(R.id.tvTicket));
        ((EditText) ticket.findViewById(R.id.etFeedback)).setText("Recharge not received");
        SignedIn.tap(ticket, R.id.btnSubmit);
        // The ticket was opened as its own activity, so its result is handed back to the history
        // by hand.
        shadowOf(history).receiveResult(ticket.getIntent(), Activity.RESULT_OK, shadowOf(ticket).getResultIntent());
        // Tapping the same row again now opens the raised ticket, with its text and the backend's
        // reply.
        Activity shown = SignedIn.tap(history, SignedIn.row(history, R.id.rvHistoryList, 0).findViewById(R.id.tvTicket));
        assertEquals("Recharge not received", SignedIn.text(shown.findViewById(R.id.etFeedback)));
        assertTrue(SignedIn.text(shown.findViewById(R.id.tvReply)).startsWith("Thank you for writing"));
        SignedIn.tap(shown, R.id.btnCloseTicket);
        assertEquals("Your ticket is closed", ShadowToast.getTextOfLatestToast());
    }
}
