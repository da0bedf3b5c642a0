package com.solvarex.reward.mgamer.activity;

import static com.solvarex.reward.mgamer.activity.SignedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.StartApp;
import com.solvarex.reward.mgamer.async.P_Pro_GetDailyRewardAsync;
import com.solvarex.reward.mgamer.async.P_Pro_SaveQuickTaskAsync;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @Test
    public void taskListShowsCountsAndStopsAfterTheLastPage() throws Exception {
        Activity list = SignedIn.tap(SignedIn.home(), R.id.layoutTasks);
        assertEquals(P_Pro_TaskListActivity.class, list.getClass());
        assertEquals("6", text(list.findViewById(R.id.tvAllTasksCount)));
        assertEquals("2", text(list.findViewById(R.id.tvHighestPayingCount)));
        RecyclerView tasks = list.findViewById(R.id.rvTaskList);
        assertEquals(5, tasks.getAdapter().getItemCount());
        NestedScrollView scroll = list.findViewById(R.id.nestedScrollView);
        // The bottom reached again while the next page loads does not ask for that page twice
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight() - 1);
        for (int i = 0; i < 2; i++) {
            scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
            StartApp.follow(list);
        }
        // Six means the second page was added once and nothing after it.
        assertEquals(6, tasks.getAdapter().getItemCount());
        Activity history = SignedIn.tap(list, R.id.ivHistory);
        // The history opened from the task list gets type "11".
        assertEquals("11", history.getIntent().getStringExtra("type"));
    }

    @Test
    public void aTaskWithDetailsShowsItsSteps() throws Exception {
        Activity list = SignedIn.tap(SignedIn.home(), R.id.layoutTasks);
        // Row 0 is a task with details, so tapping it opens the info screen instead of the task.
        Activity info = SignedIn.tap(list, SignedIn.row(list, R.id.rvTaskList, 0));
        assertEquals(P_Pro_TaskInfoActivity.class, info.getClass());
        assertEquals("Play Word Quest", text(info.findViewById(R.id.tvTitle)));
        assertEquals(3, ((RecyclerView) info.findViewById(R.id.rvSteps)).getAdapter().getItemCount());
    }

    @Test
    public void aGiveawayCodeCredits() throws Exception {
        Activity gift = SignedIn.tap(SignedIn.home(), R.id.layoutGiveawayCode);
        ((EditText) gift.findViewById(R.id.etCode)).setText("WELCOME50");
        SignedIn.tap(gift, R.id.btnSubmit);
        // The code gives 50 points: the seed 1200 becomes 1250.
        assertTrue(StartApp.describe(gift).contains("Congratulations! You got 50 points"));
        assertEquals("1250", SharePreference.getInstance().getString("EarnedPoints"));
        assertEquals(2, ((RecyclerView) gift.findViewById(R.id.rvSocialMedia)).getAdapter().getItemCount());
    }

    @Test
    public void checkInNeedsUsageAccessAndCreditsOnReturn() throws Exception {
        Activity home = SignedIn.home();
        // Opens the check-in screen through the navigation table, as a tile would.
        CommonMethodsUtils.handleNavigation(home, "13", "Daily check-in", "", "", "", "");
        Activity checkin = StartApp.follow(home);
        View row = SignedIn.row(checkin, R.id.rvList, 0);
        assertEquals("(0/1)", text(row.findViewById(R.id.tvCompleted)));
        AppOpsManager appOps = checkin.getSystemService(AppOpsManager.class);
        // Usage access is marked ignored for this app so the permission dialog appears.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), checkin.getPackageName(), AppOpsManager.MODE_IGNORED);
        SignedIn.tap(checkin, row.findViewById(R.id.layoutMain));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertEquals("Usage Access Permission", text(ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)));

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), checkin.getPackageName(), AppOpsManager.MODE_ALLOWED);
        SignedIn.row(checkin, R.id.rvList, 0).findViewById(R.id.layoutMain).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // Only the started intent is read; the page itself is not opened.
        Intent page = shadowOf(checkin).getNextStartedActivity();
        assertTrue(page.getDataString().endsWith("/page/checkin"));
        ((P_Pro_EverydayCheckinActivity) checkin).onResume();
        StartApp.follow(checkin);
        // Check-in credits 10 points: 1200 becomes 1210, and the row's count goes to 1/1.
        assertEquals("1210", SharePreference.getInstance().getString("EarnedPoints"));
        assertEquals("(1/1)", text(SignedIn.row(checkin, R.id.rvList, 0).findViewById(R.id.tvCompleted)));
    }

    @Test
    public void everydayRewardCountsTodaysQuickTasksAndEarningOptionsOpenIt() throws Exception {
        Activity home = SignedIn.home();
        // Saved before the options screen opens, so the reward screen counts both: (2/2).
        new P_Pro_SaveQuickTaskAsync(home, "20", "q1");
        new P_Pro_SaveQuickTaskAsync(home, "10", "q2");
        Activity options = SignedIn.tap(home, R.id.layoutReward);
        assertEquals(P_Pro_EarningOptionsActivity.class, options.getClass());
        Activity reward = SignedIn.tap(options, SignedIn.row(options, R.id.rvList, 1));
        assertEquals(P_Pro_EverydayRewardActivity.class, reward.getClass());
        assertEquals("(2/2)", text(SignedIn.row(reward, R.id.rvList, 0).findViewById(R.id.tvCompleted)));
        // Claims the reward directly, without the row's button.
        new P_Pro_GetDailyRewardAsync((P_Pro_EverydayRewardActivity) reward, "14", null);
        Activity tasks = SignedIn.tap(reward, SignedIn.row(reward, R.id.rvList, 0).findViewById(R.id.layoutMain));
        assertEquals(P_Pro_TaskListActivity.class, tasks.getClass());
        // The credits made above take the seed 1200 points to 1250.
        assertEquals("1250", SharePreference.getInstance().getString("EarnedPoints"));
    }
}
