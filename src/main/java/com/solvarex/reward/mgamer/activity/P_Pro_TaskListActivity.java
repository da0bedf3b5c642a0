/*
 * Shows a paged list of reward tasks with two tabs, all tasks and highest paying, plus an optional
 * horizontal task row, an image slider, an HTML note and a top banner. Each page is requested by
 * constructing P_Pro_GetTasksListAsync with this activity, the tab type string and a page number.
 * bindTaskList takes a page response and appends its offers to the shared taskItems list. It also
 * stores currentPage and totalPages, which the scroll listener reads to decide whether another
 * page is due. Switching tabs clears the list and restarts from page 1, while the slider, note and
 * banner are set up once and kept.
 */
package com.solvarex.reward.mgamer.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.adapter.P_Pro_HorizontalTasksAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_TaskListAdapter;
import com.solvarex.reward.mgamer.async.P_Pro_GetTasksListAsync;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.async.models.P_TaskListDataItem;
import com.solvarex.reward.mgamer.async.models.P_TaskListResponseModel;
import com.solvarex.reward.mgamer.customviews.recyclerview_pagers.RecyclerViewPagerSmall;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.google.gson.Gson;
import com.valmenex.CommonUtils;
import com.valmenex.StringHelpers;

import java.util.ArrayList;

public class P_Pro_TaskListActivity extends AppCompatActivity  {

    private RecyclerView taskListView , horizontalTasksList;
    private P_Pro_TaskListAdapter taskListAdapter;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place and the
     * adapter is then notified; replacing it would leave the adapter showing a stale list.
     */
    private final ArrayList<P_TaskListDataItem> taskItems = new ArrayList<>();
    /**
     * Holds the most recent response passed to bindTaskList.
     */
    private P_TaskListResponseModel taskListResponse;

    private RecyclerViewPagerSmall sliderPager;
    /**
     * Page numbers start at 1. After a response this mirrors the page number the response reports
     * rather than being incremented here.
     */
    private int currentPage = 1;
    private NestedScrollView scrollView;
    /**
     * Total page count reported by the last response. resetAndReload sets it to 0, and that blocks
     * scroll paging until a new first page arrives.
     */
    private long totalPages;
    private LottieAnimationView noDataAnimation;
    private TextView todayStoryText;
    private TextView highestPayingText;
    private TextView allTasksText;
    private TextView allTasksCountText;
    private TextView highestPayingCountText;
    private View allTasksIndicator;
    private View highestPayingIndicator;
    private View allTasksDot;
    private View highestPayingDot;
    private TextView pointsText;
    private RelativeLayout sliderLayout;
    /**
     * Tab selector sent with every request: "0" for all tasks, "1" for highest paying.
     * bindTaskList also reads it to choose which counters to update.
     */
    private String taskType="0";
    public LinearLayout optionsLayout,todayStoryLayout;
    /**
     * Becomes true after the first non-empty page is bound so the HTML note and top banner are set
     * up only once. Tab switches never reset it.
     */
    private boolean initialLoadDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.pro_activity_task_list);
        initUi();
        // Requests the first page of the all-tasks tab.
        new P_Pro_GetTasksListAsync(this,taskType,String.valueOf(currentPage));
    }

    private void initUi() {

        Gson gson = new Gson();
        P_MainResponseModel responses = StringHelpers.loadPrefJson("HomeData", gson, P_MainResponseModel.class);

        horizontalTasksList = findViewById(R.id.rvAdAppList);
        horizontalTasksList.setHasFixedSize(true);
        horizontalTasksList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false ));

        optionsLayout = findViewById(R.id.layoutOptions);
        todayStoryLayout = findViewById(R.id.layoutTodayStory);
        // INVISIBLE rather than GONE keeps the tab bar's space reserved until bindTaskList first
        // shows it.
        optionsLayout.setVisibility(View.INVISIBLE);
        allTasksCountText = findViewById(R.id.tvAllTasksCount);
        highestPayingCountText = findViewById(R.id.tvHighestPayingCount);
        allTasksIndicator = findViewById(R.id.viewAll);
        highestPayingIndicator = findViewById(R.id.viewHighestPaying);
        highestPayingDot = findViewById(R.id.viewHighestPayingTaskDot);
        allTasksDot = findViewById(R.id.viewAllDot);
        sliderPager = findViewById(R.id.rvSlider);
        sliderLayout = findViewById(R.id.layoutSlider);
        taskListView = findViewById(R.id.rvTaskList);

        taskListView.setLayoutManager(new LinearLayoutManager(this));
        // A tap opens the task info screen only when isShowDetails is exactly "1". A null or any
        // other value routes through handleNavigation using the item's screen number, title, url,
        // id and icon.
        taskListAdapter = new P_Pro_TaskListAdapter(taskItems, this, position -> {
            if(taskItems.get(position).getIsShowDetails() != null && taskItems.get(position).getIsShowDetails().equals("1")){
                Intent intent = new Intent(P_Pro_TaskListActivity.this, P_Pro_TaskInfoActivity.class);
                intent.putExtra("taskId", taskItems.get(position).getId());
                startActivity(intent);
            }else {
                CommonMethodsUtils.handleNavigation(this, taskItems.get(position).getScreenNo(), taskItems.get(position).getTitle(), taskItems.get(position).getUrl(), null, taskItems.get(position).getId(), taskItems.get(position).getIcon());
            }
        });
        taskListView.setAdapter(taskListAdapter);
        noDataAnimation = findViewById(R.id.ivLottieNoData);

        scrollView = findViewById(R.id.nestedScrollView);
        // Load the next page once the list is scrolled to the bottom
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = v.getChildAt(0);
                int scrollViewHeight = v.getMeasuredHeight();
                int contentViewHeight = contentView.getMeasuredHeight();
                int scrollBottom = contentViewHeight - scrollViewHeight;
                // Equality means the listener fires only when the scroll offset lands exactly on
                // the last pixel. Here currentPage stays unchanged until a response arrives, so
                // bottom events are ignored while the loader of the pending request shows; its
                // reply or failure closes it. Example: content 2400 px inside a 1600 px view gives
                // a bottom at 800.
                if (scrollY == scrollBottom) {
                    // Paging needs both no open loader and a known later page. For example,
                    // currentPage 2 with totalPages 3 requests page 3. After a tab reset
                    // totalPages is 0, so even the scrollTo(0, 0) event cannot request anything.
                    if (CommonMethodsUtils.progressDialog == null && currentPage < totalPages) {
                        int nextPage = currentPage + 1;
                        new P_Pro_GetTasksListAsync(P_Pro_TaskListActivity.this, taskType, String.valueOf(nextPage));
                    }
                }
            }
        });
        //tabbar
        allTasksText = findViewById(R.id.tvAllTasks);
        // taskType is set before resetAndReload so the new request carries the selected tab. The
        // indicator, dot and colour changes mirror the highest-paying handler below.
        allTasksText.setOnClickListener(v -> {
            taskType = "0";
            highestPayingIndicator.setVisibility(View.GONE);
            allTasksIndicator.setVisibility(View.VISIBLE);
            allTasksDot.setVisibility(View.VISIBLE);
            highestPayingDot.setVisibility(View.INVISIBLE);
            allTasksText.setTextColor(getColor(R.color.white));
            highestPayingText.setTextColor(getColor(R.color.grey_button_pressed));
            resetAndReload();
        });
        highestPayingText = findViewById(R.id.tvHighestPayingTask);
        highestPayingText.setOnClickListener(v -> {
            taskType = "1";
            highestPayingText.setTextColor(getColor(R.color.white));
            highestPayingIndicator.setVisibility(View.VISIBLE);
            allTasksIndicator.setVisibility(View.GONE);
            allTasksDot.setVisibility(View.INVISIBLE);
            highestPayingDot.setVisibility(View.VISIBLE);
            allTasksText.setTextColor(getColor(R.color.grey_button_pressed));
            resetAndReload();
        });
        LinearLayout layoutPoints = findViewById(R.id.layoutPoints);
        layoutPoints.setOnClickListener(v -> {
            // Wallet and history screens open only when the stored isLogin flag is true; otherwise
            // a login dialog is shown instead.
            if (CommonUtils.readBoolean("isLogin")) {
                startActivity(new Intent(P_Pro_TaskListActivity.this, P_Pro_EarnedWalletBalanceActivity.class));
            }else {
                CommonMethodsUtils.showLoginDialog(P_Pro_TaskListActivity.this);
            }

        });
        pointsText = findViewById(R.id.tvPoints);
        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> onBackPressed());
        ImageView ivHistory = findViewById(R.id.ivHistory);
        ivHistory.setOnClickListener(v -> {
            if (CommonUtils.readBoolean("isLogin")) {
                // Opens the points history with type "11" and the title "Offers History" as
                // extras.
                startActivity(new Intent(P_Pro_TaskListActivity.this, P_Pro_EarnedPointHistoryActivity.class).putExtra("type", "11").putExtra("title", "Offers History"));
            }else {
                CommonMethodsUtils.showLoginDialog(P_Pro_TaskListActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Re-read on every resume so points earned on other screens show when the user comes
            // back. Any failure leaves the previous text in place.
            pointsText.setText(SharePreference.getInstance().getEarnedPoints());
        } catch (Exception ignored) {
        }
    }

    /**
     * Binds one page response. New offers go to the end of taskItems, and the paging fields come
     * from the response. Extras such as the counters, the horizontal row, the note, the banner and
     * the slider are set only under the conditions checked below. Each section has its own catch,
     * so a failure in one does not stop the later ones.
     */
    public void bindTaskList(P_TaskListResponseModel tasksListResponse) {
        optionsLayout.setVisibility(View.VISIBLE);
        this.taskListResponse = tasksListResponse;

        try {
            // A null or empty offer list leaves taskItems, currentPage and totalPages unchanged
            // and only hides the horizontal row.
            if (taskListResponse.getTaskOffers() != null && taskListResponse.getTaskOffers().size() > 0) {
                int previousSize = this.taskItems.size();
                this.taskItems.addAll(taskListResponse.getTaskOffers());

                // A previous size of 0 means this is the first page since creation or since a tab
                // reset, so the whole list is refreshed and the counters and horizontal row are
                // rebuilt.
                if (previousSize == 0) {
                    taskListAdapter.notifyDataSetChanged();

                    // On the all-tasks tab both counters are set. On the highest-paying tab only
                    // that counter changes, so the all-tasks count keeps the value from an earlier
                    // all-tasks load.
                    if (taskType.equals("0")) {
                        allTasksCountText.setVisibility(View.VISIBLE);
                        allTasksCountText.setText(taskListResponse.getTotalIteam() + "");
                        highestPayingCountText.setVisibility(View.VISIBLE);
                        highestPayingCountText.setText(taskListResponse.getHighPoinCount() + "");
                    } else {
                        highestPayingCountText.setVisibility(View.VISIBLE);
                        highestPayingCountText.setText(taskListResponse.getHighPoinCount() + "");
                    }

                    Log.e("Hori2--", (taskListResponse.getHorizontalTaskList() != null ? taskListResponse.getHorizontalTaskList().size() : 0) + "");

                    if (taskListResponse.getHorizontalTaskList() != null && taskListResponse.getHorizontalTaskList().size() > 0) {
                        Log.e("Hori--", taskListResponse.getHorizontalTaskList().size() + "");
                        todayStoryLayout.setVisibility(View.VISIBLE);
                        todayStoryText = findViewById(R.id.tvTodayStory);
                        // The label text is shown only when the response gives a non-empty label;
                        // the row itself still shows without it.
                        if (!CommonMethodsUtils.isEmpty(taskListResponse.getHorizontalTaskLabel())) {
                            todayStoryText.setText(taskListResponse.getHorizontalTaskLabel());
                            todayStoryText.setVisibility(View.VISIBLE);
                        } else {
                            todayStoryText.setVisibility(View.GONE);
                        }
                        P_Pro_HorizontalTasksAdapter horizontalTasksAdapter = new P_Pro_HorizontalTasksAdapter(this, (ArrayList<P_TaskListDataItem>) taskListResponse.getHorizontalTaskList(), position -> {
                            try {
                                // Each tap looks the item up again in the response passed to this
                                // call, so it follows the list that the horizontal adapter was
                                // built from. A failure during navigation is logged and does not
                                // propagate.
                                if (tasksListResponse.getHorizontalTaskList().get(position).getIsShowDetails() != null && tasksListResponse.getHorizontalTaskList().get(position).getIsShowDetails().equals("1")) {
                                    Intent intent = new Intent(P_Pro_TaskListActivity.this, P_Pro_TaskInfoActivity.class);
                                    intent.putExtra("taskId", tasksListResponse.getHorizontalTaskList().get(position).getId());
                                    startActivity(intent);
                                } else {
                                    CommonMethodsUtils.handleNavigation(P_Pro_TaskListActivity.this, tasksListResponse.getHorizontalTaskList().get(position).getScreenNo(), tasksListResponse.getHorizontalTaskList().get(position).getTitle(), tasksListResponse.getHorizontalTaskList().get(position).getUrl(), null, tasksListResponse.getHorizontalTaskList().get(position).getId(), tasksListResponse.getHorizontalTaskList().get(position).getIcon());
                                }
                            } catch (Exception e) {
                                Log.e("Clicked--", e.getMessage() + "");
                                e.printStackTrace();
                            }
                        });
                        horizontalTasksList.setAdapter(horizontalTasksAdapter);
                    } else {
                        Log.e("Hori11--", (taskListResponse.getHorizontalTaskList() != null ? taskListResponse.getHorizontalTaskList().size() : 0) + "");
                        todayStoryLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Later pages are announced as an inserted range. For example, with 20 items
                    // already shown and 20 new ones, positions 20 to 39 are inserted without
                    // rebinding the first 20.
                    taskListAdapter.notifyItemRangeInserted(previousSize, taskListResponse.getTaskOffers().size());
                }

                totalPages = taskListResponse.getTotalPage();
                // The page number arrives as a string. If parsing fails, the outer catch leaves
                // currentPage at its old value, and totalPages has already been updated.
                currentPage = Integer.parseInt(taskListResponse.getCurrentPage());

                if (!initialLoadDone) {
                    try {
                        if (!CommonMethodsUtils.isEmpty(taskListResponse.getHomeNote())) {
                            WebView webView = findViewById(R.id.webNote);
                            // The note is HTML supplied in the response, loaded with a null base
                            // URL and JavaScript enabled.
                            webView.getSettings().setJavaScriptEnabled(true);
                            webView.setVisibility(View.VISIBLE);
                            webView.loadDataWithBaseURL(null, taskListResponse.getHomeNote(), "text/html", "UTF-8", null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // The banner is shown only when the top ad exists and has a non-empty
                        // image.
                        if (taskListResponse.getTopAds() != null && !CommonMethodsUtils.isEmpty(taskListResponse.getTopAds().getImage())) {
                            LinearLayout linearLayout = findViewById(R.id.layoutTopAds);
                            CommonMethodsUtils.showTopBanner(this, linearLayout, taskListResponse.getTopAds());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Set even when the note or banner calls above throw, so neither is retried on
                    // later pages.
                    initialLoadDone = true;
                }
            } else {
                todayStoryLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The slider is filled only while it is empty, so later pages and tab switches keep
            // the first slider received. Its items are replaced before setupPager builds the
            // pages.
            if (sliderPager.getListSize() == 0) {
                if (taskListResponse.getHomeSlider() != null && taskListResponse.getHomeSlider().size() > 0) {
                    sliderLayout.setVisibility(View.VISIBLE);
                    sliderPager.items.clear();
                    sliderPager.items.addAll(taskListResponse.getHomeSlider());
                    sliderPager.setupPager();
                    // Unlike task taps, slider taps pass the slider id in the fourth argument and
                    // null in the fifth.
                    sliderPager.setOnItemClickListener(position -> CommonMethodsUtils.handleNavigation(this, tasksListResponse.getHomeSlider().get(position).getScreenno(), tasksListResponse.getHomeSlider().get(position).getTitle(), tasksListResponse.getHomeSlider().get(position).getUrl(), tasksListResponse.getHomeSlider().get(position).getId(), null, tasksListResponse.getHomeSlider().get(position).getImage()));
                } else {
                    sliderLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs after every bind, including failed ones. It also makes the list visible again
        // after resetAndReload hid it, and it shows and plays the no-data animation whenever no
        // items are held.
        taskListView.setVisibility(taskItems.isEmpty() ? View.GONE : View.VISIBLE);
        noDataAnimation.setVisibility(!taskItems.isEmpty() ? View.GONE : View.VISIBLE);

        if (taskItems.isEmpty()) {
            noDataAnimation.playAnimation();
        }
    }
    /**
     * Clears all state for a fresh first page of the current tab. The list is cleared and the
     * adapter notified before the request starts, so no stale rows remain while the new page
     * loads.
     */
    private void resetAndReload() {
        currentPage = 1;
        totalPages = 0;
        taskListView.setVisibility(View.INVISIBLE);
        taskItems.clear();
        taskListAdapter.notifyDataSetChanged();
        noDataAnimation.setVisibility(View.GONE);

        // Returns to the top so the new first page is seen from its start.
        scrollView.scrollTo(0, 0);
        new P_Pro_GetTasksListAsync(this, taskType, String.valueOf(currentPage));
    }
    /**
     * Only delegates to the default back behaviour, which the back arrow also triggers.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
