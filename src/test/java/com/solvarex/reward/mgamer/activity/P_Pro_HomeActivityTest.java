package com.solvarex.reward.mgamer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.StartApp;
import com.solvarex.reward.mgamer.utils.SharePreference;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class P_Pro_HomeActivityTest {

    /**
     * Signs the seed user in and launches; the screen reached is the home.
     */
    private static P_Pro_HomeActivity home() throws Exception {
        return (P_Pro_HomeActivity) SignedIn.home();
    }

    /**
     * index is the section's position in inflateLayout; list is the id of the list inside that
     * section.
     */
    private static RecyclerView section(P_Pro_HomeActivity home, int index, int list) {
        return home.inflateLayout.getChildAt(index).findViewById(list);
    }

    @Test
    public void theHomeShowsEverySectionOfTheMainDataWithTheWalletFromTheBackend() throws Exception {
        P_Pro_HomeActivity home = home();
        // The backend's main data gives seven sections; six titles are checked below.
        assertEquals(7, home.inflateLayout.getChildCount());
        String text = StartApp.describe(home);
        for (String title : new String[]{"Top offers", "Earn more", "Quick tasks", "Popular tasks", "Task of the day", "Rewards"})
            assertTrue(title, text.contains(title));
        assertEquals(2, section(home, 5, R.id.rvList).getAdapter().getItemCount());
        // The seed user's 1200 points, shown against the withdrawal threshold as 1200/1000.
        assertEquals("1200", home.pointsText.getText().toString());
        assertEquals("1200/1000", home.withdrawProgressText.getText().toString());
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.rvMenuList)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rvGiveawayCodes)).getAdapter().getItemCount());
        assertEquals(2, home.sliderPager.sliderItems.size());
    }

    @Test
    public void aTileOpensItsScreenThroughTheNavigationTable() throws Exception {
        P_Pro_HomeActivity home = home();
        section(home, 4, R.id.rvIconlist).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(P_Pro_TaskListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWelcomeBonusAndTheDailyPromoShowOnceThenTheBottomSheet() throws Exception {
        P_Pro_HomeActivity home = home();
        assertTrue(SharePreference.getInstance().getBoolean("isWelcomePopupShown"));
        // The welcome popup is the shown dialog that has a points field; follow then lets its
        // contents load.
        Dialog popup = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tvPoints) != null).findFirst().get();
        StartApp.follow(home);
        assertEquals("100", ((TextView) popup.findViewById(R.id.tvPoints)).getText().toString());
        int shown = ShadowDialog.getShownDialogs().size();
        // A second home with the welcome flag already set must add exactly one dialog, the bottom
        // sheet.
        Robolectric.buildActivity(P_Pro_HomeActivity.class).setup();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rvHomeBottomList) != null);
    }

    @Test
    public void aQuickTaskWhosePageLoadedIsCreditedWhenTheHomeResumes() throws Exception {
        // Signs in and starts the backend; the home built next is kept by its controller so it can
        // be paused and resumed.
        home();
        ActivityController<P_Pro_HomeActivity> controller = Robolectric.buildActivity(P_Pro_HomeActivity.class).setup();
        P_Pro_HomeActivity home = controller.get();
        // Lets the sections bind their rows before one is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        section(home, 2, R.id.rvData).findViewHolderForAdapterPosition(0).itemView.performClick();
        P_Pro_WebViewActivity page = (P_Pro_WebViewActivity) StartApp.follow(home);
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("Visit our blog", SignedIn.text(page.findViewById(R.id.tvTitle)));
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("http://127.0.0.1:"));
        // Progress 100 marks the page as loaded, which the credit below depends on.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Returning to the home makes it credit the task; follow waits for the backend's reply and
        // the toast.
        controller.pause().resume();
        StartApp.follow(home);
        assertEquals("You earned 20 points", ShadowToast.getTextOfLatestToast());
    }
}
