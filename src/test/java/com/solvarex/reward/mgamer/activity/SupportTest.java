package com.solvarex.reward.mgamer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvarex.reward.mgamer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndOpensTheFaq() throws Exception {
        Activity profile = SignedIn.tap(SignedIn.home(), R.id.layoutMe);
        assertEquals(P_Pro_UserProfileActivity.class, profile.getClass());
        assertEquals("Asha Rao", text(profile.findViewById(R.id.tvName)));
        assertEquals("1200", text(profile.findViewById(R.id.tvTotalPoints)));
        Activity faq = SignedIn.tap(profile, R.id.layoutFAQ);
        RecyclerView list = faq.findViewById(R.id.rvFAQs);
        assertEquals(3, list.getAdapter().getItemCount());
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
        Activity list = SignedIn.tap(wallet, R.id.btnWithdraw);
        Activity sub = SignedIn.tap(list, SignedIn.row(list, R.id.rvOptions, 0));
        SignedIn.row(sub, R.id.rvOptions, 0).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etDetail)).setText("9876543210");
        SignedIn.tap(sub, ShadowDialog.getLatestDialog().findViewById(R.id.btnRedeem));
        Activity history = SignedIn.tap(wallet, R.id.layoutWithdrawalHistory);
        Activity ticket = SignedIn.tap(history, SignedIn.row(history, R.id.rvHistoryList, 0).findViewById(R.id.tvTicket));
        ((EditText) ticket.findViewById(R.id.etFeedback)).setText("Recharge not received");
        SignedIn.tap(ticket, R.id.btnSubmit);
        shadowOf(history).receiveResult(ticket.getIntent(), Activity.RESULT_OK, shadowOf(ticket).getResultIntent());
        Activity shown = SignedIn.tap(history, SignedIn.row(history, R.id.rvHistoryList, 0).findViewById(R.id.tvTicket));
        assertEquals("Recharge not received", text(shown.findViewById(R.id.etFeedback)));
        assertTrue(text(shown.findViewById(R.id.tvReply)).startsWith("Thank you for writing"));
        SignedIn.tap(shown, R.id.btnCloseTicket);
        assertEquals("Your ticket is closed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQuickTaskOpensTheServedPageInTheInAppBrowser() throws Exception {
        Activity home = SignedIn.home();
        Activity web = SignedIn.tap(home, SignedIn.row(home, R.id.rvData, 0));
        assertEquals(P_Pro_WebViewActivity.class, web.getClass());
        assertEquals("Visit our blog", text(web.findViewById(R.id.tvTitle)));
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url.startsWith("http://127.0.0.1:"));
        assertTrue(new Scanner(new URL(url).openStream()).useDelimiter("\\A").next().contains("<h1>Blog</h1>"));
    }
}
