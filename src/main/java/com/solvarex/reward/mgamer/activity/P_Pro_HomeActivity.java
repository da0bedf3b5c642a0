/*
 * Drives the app's main screen. It takes the home configuration, a P_MainResponseModel stored as
 * JSON under the "HomeData" preference, and turns it into the drawer menu, header widgets, bottom
 * bar, banners, dynamic card sections and popups. onCreate either binds cached data at once or
 * hands off to P_Pro_MainDataAsync. bindViews builds everything and calls addHomeSection once per
 * configured section, in list order. The homeData field is shared by every click handler and is
 * re-read from preferences by refreshWithdrawProgress, so handlers see the copy loaded most
 * recently. A broadcast receiver, two flags and onResume work together to report a finished quick
 * task, while onBackPressed, showExitDialog and exitApp give a two-step exit.
 */
package com.solvarex.reward.mgamer.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fentavio.appsprize.AppsPrize;
import com.fentavio.appsprize.config.AppsPrizeConfig;
import com.solvarex.reward.mgamer.ApplicationController;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.adapter.HomeBottomSheet;
import com.solvarex.reward.mgamer.adapter.P_Pro_DrawerMenuAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_DrawerMenuChildView;
import com.solvarex.reward.mgamer.adapter.P_Pro_DrawerMenuParentView;
import com.solvarex.reward.mgamer.adapter.P_Pro_EarningOptionsGridAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_HomeGiveawayCodesAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_HomeGridAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_HomeTasksListAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_QuickTasksAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_SingleBigTaskAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_SingleSliderImageAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_StoryListAdapter;
import com.solvarex.reward.mgamer.async.P_Pro_GetWalletBalanceAsync;
import com.solvarex.reward.mgamer.async.P_Pro_MainDataAsync;
import com.solvarex.reward.mgamer.async.P_Pro_SaveQuickTaskAsync;
import com.solvarex.reward.mgamer.async.models.P_HomeDataItem;
import com.solvarex.reward.mgamer.async.models.P_HomeDataListItem;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.async.models.P_MenuListItem;
import com.solvarex.reward.mgamer.async.models.P_PushNotificationModel;
import com.solvarex.reward.mgamer.async.models.P_SubMenuListItem;
import com.solvarex.reward.mgamer.async.models.P_UserProfileDetails;
import com.solvarex.reward.mgamer.async.models.Wallet;
import com.solvarex.reward.mgamer.customviews.recyclerview_pagers.BaseSliderView;
import com.solvarex.reward.mgamer.customviews.recyclerview_pagers.RecyclerViewPager;
import com.solvarex.reward.mgamer.utils.CommonAdapterClickListener;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.valmenex.SwitchClickListener;
import com.valmenex.HomeClickListener;
import com.valmenex.StringHelpers;
import com.valmenex.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class P_Pro_HomeActivity extends AppCompatActivity {

    /**
     * Limits the version-update check in bindViews to one run per activity instance, even when
     * bindViews runs again.
     */
    public boolean initialUpdateChecked = false;
    /**
     * Home configuration read by every section, dialog and click handler. It is loaded from the
     * "HomeData" preference in onCreate and replaced by a fresh parse on each
     * refreshWithdrawProgress call.
     */
    public P_MainResponseModel homeData;
    public RecyclerViewPager sliderPager;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public TextView pointsText, rewardPointsText, nameText, emailText, tasksLabel, giveawayLabel, rewardLabel, homeLabel, gamesLabel, inviteLabel, nextPayoutText, withdrawProgressText;
    public ImageView homeIcon;
    public ImageView gamesIcon;
    public ImageView rewardIcon, inviteIcon, tasksIcon;
    public CircleImageView profileImage;
    public LinearLayout inflateLayout, hotOffersLayout, giveawayCodeLayout, progressLayout, tasksLayout;
    public RelativeLayout sliderLayout, tasksLayout1;
    /**
     * True while the next back press should quit the app. It is set when the tap-to-exit toast or
     * the exit dialog appears, and cleared by a runnable posted 2000 ms later or when the exit
     * dialog is dismissed or cancelled.
     */
    public boolean exitPending = false;
    /**
     * Set by showExitDialog when the configuration has no custom exit dialog. After that, each
     * back press that reaches the exit flow takes the toast-and-press-again path instead of the
     * dialog.
     */
    public boolean showDefaultExit = false;
    public Dialog exitDialog;
    public FrameLayout adPlaceholder;
    public View quickTasksView;
    public P_Pro_QuickTasksAdapter quickTasksAdapter;
    public BroadcastReceiver quickTaskReceiver;
    public IntentFilter quickTaskFilter;
    /**
     * Index into quickTasksAdapter.items of the last tapped item whose isQuickTask flag is "1". It
     * is -1 until such a tap, and onResume does not reset it.
     */
    public int quickTaskPosition = -1;
    /**
     * onResume saves a quick task only when both flags are true. pending is set by the tap and
     * resultReceived by the "QUICK_TASK_RESULT" broadcast; onResume clears both each time, so the
     * tap and the broadcast must both happen before the same resume.
     */
    public boolean quickTaskPending = false, quickTaskResultReceived = false;
    public LottieAnimationView withdrawLottie, scanAndPayLottie, withdrawProgressBar;
    public CountDownTimer countDownTimer;
    public static final int DEFAULT_INT = 0;
    /**
     * Whether the Home tab is highlighted. While it is false, onBackPressed only re-highlights
     * Home instead of starting the exit flow.
     */
    public boolean homeTabSelected = false;
    public AlphaAnimation blinkAnimation;
    public LottieAnimationView taskLottie;

    /**
     * Posts a runnable that waits 2000 ms on the calling thread's looper and then starts an ad
     * through ApplicationController, but only if its adList has at least one entry.
     * showPromoDialog calls it on every path except the one that builds and shows the home promo
     * dialog.
     */
    public static void scheduleAdStart() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ApplicationController.instance.adList.size() > 0) {
                    ApplicationController.instance.startAd();
                }
            }
        }, 2000);
    }

    /**
     * Closes the start-side drawer only when it is open. The bottom-bar Home and Me buttons, the
     * drawer profile header and the menu banner call it before acting. Exceptions, such as a null
     * drawerLayout before bindViews has run, are printed and ignored.
     */
    public final void closeDrawerIfOpen() {
        try {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes a showing exit dialog first, then finishes every activity in this task's stack and
     * ends the process with status 0.
     */
    public final void exitApp() {
        try {
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
            finishAffinity();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        CommonMethodsUtils.applyWindowStyleSafely(this);

        setContentView(R.layout.pro_activity_home);
        // This blink is shared with the earning options grid adapter. Alpha runs from 0.3 to 1.0
        // in 500 ms, starts after 20 ms and reverses forever, so one full dim-bright-dim cycle
        // takes 1000 ms.
        blinkAnimation = new AlphaAnimation(0.3f, 1.0f);
        blinkAnimation.setDuration(500); // duration
        blinkAnimation.setStartOffset(20);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);

        // Cached configuration from the "HomeData" preference. It is null when nothing has been
        // stored yet.
        homeData = (P_MainResponseModel) StringHelpers.loadPrefJson("HomeData", new Gson(), P_MainResponseModel.class);
        // Cached data is bound directly unless the launching intent carries an "isFromLogin"
        // extra. After a login, or when there is no cache, the data is requested through
        // P_Pro_MainDataAsync, which receives this activity, and bindViews is not called from
        // here.
        if (homeData != null && (getIntent().getExtras() == null || !getIntent().getExtras().containsKey("isFromLogin"))) {
            bindViews();
        } else {
            new P_Pro_MainDataAsync(this);
        }

        // Receiver
        if (quickTaskReceiver == null) {
            // The receiver only sets quickTaskResultReceived. onResume decides later whether
            // anything is saved.
            quickTaskReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent intent) {
                    try {
                        intent.getAction();
                        quickTaskResultReceived = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            // The receiver listens only for the "QUICK_TASK_RESULT" action. It stays registered
            // until onStop runs while the activity is finishing, so a result broadcast sent while
            // another screen is in front still sets the flag.
            quickTaskFilter = new IntentFilter();
            quickTaskFilter.addAction("QUICK_TASK_RESULT");
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                this.registerReceiver(quickTaskReceiver, quickTaskFilter, RECEIVER_NOT_EXPORTED);
            } else {
                this.registerReceiver(quickTaskReceiver, quickTaskFilter);
            }
        }
    }

    /**
     * Appends one card section to inflateLayout, picked by matching the type string
     * case-sensitively against eight names: "singleslider", "twogrid", "iconlist", "taskList",
     * "earnGrid", "grid", "singleBigTask" and "Quicktask". An unknown type adds nothing. Each type
     * except "grid" is skipped when its item list is null or empty, and its title header is hidden
     * when the title is null or empty. Sections appear in call order because each one is added at
     * the end of the container.
     */
    public final void addHomeSection(final String section, final P_HomeDataListItem data) {
        switch (section) {
            case "singleslider":
                // Uses the same image adapter as "twogrid", but with false as its boolean
                // argument, the general layout and a single vertical column.
                if (data.getData() != null && data.getData().size() > 0) {
                    View itemSliders = getLayoutInflater().inflate(R.layout.pro_inflate_home_general_layout, inflateLayout, false);
                    RecyclerView rvData = itemSliders.findViewById(R.id.rvIconlist);
                    TextView txtTitle = itemSliders.findViewById(R.id.txtTitleHeader);
                    if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                        txtTitle.setVisibility(View.VISIBLE);
                        txtTitle.setText(data.getTitle());
                    } else {
                        txtTitle.setVisibility(View.GONE);
                    }
                    P_Pro_SingleSliderImageAdapter adapter = new P_Pro_SingleSliderImageAdapter(P_Pro_HomeActivity.this, data.getData(), false, new CommonAdapterClickListener() {
                        @Override
                        public void onItemClick(Object object, int position) {
                            CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Home_mGamerpro", "Image slider");

                            // Items are looked up by adapter position in data.getData() at click
                            // time. Screen number, title, URL, request id, null and the image URL
                            // are passed to CommonMethodsUtils.handleNavigation.
                            CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, data.getData().get(position).getScreenno(), data.getData().get(position).getTitle(), data.getData().get(position).getUrl(), data.getData().get(position).getRequestId(), null, data.getData().get(position).getImage());
                        }
                    });
                    rvData.setLayoutManager(new LinearLayoutManager(P_Pro_HomeActivity.this, LinearLayoutManager.VERTICAL, false));
                    rvData.setAdapter(adapter);
                    inflateLayout.addView(itemSliders);
                }
                break;
            case "twogrid":
                if (data.getData() != null && data.getData().size() > 0) {
                    View itemSliders = getLayoutInflater().inflate(R.layout.pro_inflate_home_grid, inflateLayout, false);
                    RecyclerView rvData = itemSliders.findViewById(R.id.rvIconlist);
                    TextView txtTitle = itemSliders.findViewById(R.id.txtTitleHeader);
                    if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                        txtTitle.setVisibility(View.VISIBLE);
                        txtTitle.setText(data.getTitle());
                    } else {
                        txtTitle.setVisibility(View.GONE);
                    }
                    P_Pro_SingleSliderImageAdapter adapter = new P_Pro_SingleSliderImageAdapter(P_Pro_HomeActivity.this, data.getData(), true, new CommonAdapterClickListener() {
                        @Override
                        public void onItemClick(Object object, int position) {
                            CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Home_mGamerpro", "Image slider");

                            CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, data.getData().get(position).getScreenno(), data.getData().get(position).getTitle(), data.getData().get(position).getUrl(), data.getData().get(position).getRequestId(), null, data.getData().get(position).getImage());
                        }
                    });
                    // The grid layout with two columns per row.
                    rvData.setLayoutManager(new GridLayoutManager(P_Pro_HomeActivity.this, 2));
                    rvData.setAdapter(adapter);
                    inflateLayout.addView(itemSliders);
                }
                break;
            case "iconlist":
                if (data.getData() != null && data.getData().size() > 0) {
                    View itemSliders = getLayoutInflater().inflate(R.layout.pro_inflate_home_iconlist, inflateLayout, false);
                    RecyclerView rvData = itemSliders.findViewById(R.id.rvIconlist);
                    TextView txtTitle = itemSliders.findViewById(R.id.txtTitleHeader);
                    if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                        txtTitle.setVisibility(View.VISIBLE);
                        txtTitle.setText(data.getTitle());
                    } else {
                        txtTitle.setVisibility(View.GONE);
                    }
                    // The story list adapter in a horizontally scrolling row.
                    P_Pro_StoryListAdapter adapter = new P_Pro_StoryListAdapter(P_Pro_HomeActivity.this, data.getData(), new CommonAdapterClickListener() {
                        @Override
                        public void onItemClick(Object object, int position) {
                            CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, data.getData().get(position).getScreenno(), data.getData().get(position).getTitle(), data.getData().get(position).getUrl(), data.getData().get(position).getRequestId(), null, data.getData().get(position).getImage());
                        }
                    });
                    rvData.setLayoutManager(new LinearLayoutManager(P_Pro_HomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    rvData.setAdapter(adapter);
                    inflateLayout.addView(itemSliders);
                }
                break;
            case "taskList":
                if (data.getData() != null && data.getData().size() > 0) {
                    View itemSliders = getLayoutInflater().inflate(R.layout.pro_inflate_home_general_layout, inflateLayout, false);
                    RecyclerView rvData = itemSliders.findViewById(R.id.rvIconlist);
                    TextView txtTitle = itemSliders.findViewById(R.id.txtTitleHeader);
                    if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                        txtTitle.setVisibility(View.VISIBLE);
                        txtTitle.setText(data.getTitle());
                    } else {
                        txtTitle.setVisibility(View.GONE);
                    }
                    P_Pro_HomeTasksListAdapter adapter = new P_Pro_HomeTasksListAdapter(data.getData(), P_Pro_HomeActivity.this, new CommonAdapterClickListener() {
                        @Override
                        public void onItemClick(Object object, int position) {
                            CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Home_mGamerpro", "Various Task list");

                            // Unlike the other sections, a task list click passes an empty string
                            // in place of the item image.
                            CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, data.getData().get(position).getScreenno(), data.getData().get(position).getTitle(), data.getData().get(position).getUrl(), data.getData().get(position).getRequestId(), null, "");
                        }
                    });
                    rvData.setLayoutManager(new LinearLayoutManager(P_Pro_HomeActivity.this, LinearLayoutManager.VERTICAL, false));
                    rvData.setAdapter(adapter);
                    inflateLayout.addView(itemSliders);
                }
                break;
            case "earnGrid":
                if (data.getData() != null && data.getData().size() > 0) {
                    View itemSliders = getLayoutInflater().inflate(R.layout.pro_inflate_home_grid, inflateLayout, false);
                    RecyclerView rvData = itemSliders.findViewById(R.id.rvIconlist);
                    TextView txtTitle = itemSliders.findViewById(R.id.txtTitleHeader);
                    if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                        txtTitle.setVisibility(View.VISIBLE);
                        txtTitle.setText(data.getTitle());
                    } else {
                        txtTitle.setVisibility(View.GONE);
                    }
                    P_Pro_HomeGridAdapter adapter = new P_Pro_HomeGridAdapter(P_Pro_HomeActivity.this, data.getData(), new CommonAdapterClickListener() {
                        @Override
                        public void onItemClick(Object object, int position) {
                            CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Home_mGamerpro", "Earning grid");

                            CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, data.getData().get(position).getScreenno(), data.getData().get(position).getTitle(), data.getData().get(position).getUrl(), data.getData().get(position).getRequestId(), null, data.getData().get(position).getImage());
                        }
                    });
                    rvData.setLayoutManager(new GridLayoutManager(P_Pro_HomeActivity.this, 2));
                    rvData.setAdapter(adapter);
                    inflateLayout.addView(itemSliders);
                }
                break;
            case "grid":
                // "grid" has no empty check. It reads getGridData() and a column count given as a
                // string, for example "3" for three columns. A non-numeric count makes
                // Integer.parseInt throw before addView, so the section is dropped and the error
                // printed.
                try {
                    View itemGrid = getLayoutInflater().inflate(R.layout.pro_inflate_reward_grid, inflateLayout, false);
                    RecyclerView rvList = itemGrid.findViewById(R.id.rvList);

                    P_Pro_EarningOptionsGridAdapter adapter = new P_Pro_EarningOptionsGridAdapter(P_Pro_HomeActivity.this, blinkAnimation, data.getGridData(), new CommonAdapterClickListener() {
                        @Override
                        public void onItemClick(Object object, int position) {
                            CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Home_mGamerpro", "Core Grid");

                            // A second event name embeds the tapped item's title; for example, a
                            // title "Spin" gives "Open_Spin_mGamerpro".
                            CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Open_" + data.getGridData().get(position).getTitle() + "_mGamerpro", "Core Grid");
                            CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, data.getGridData().get(position).getScreenno(), data.getGridData().get(position).getTitle(), data.getGridData().get(position).getUrl(), data.getGridData().get(position).getRequestId(), null, data.getGridData().get(position).getImage());

                        }
                    });
                    // GridLayoutManager extends LinearLayoutManager, which is why it can be held
                    // in that type and given a vertical orientation.
                    LinearLayoutManager recyclerViewLayoutMgr = new GridLayoutManager(P_Pro_HomeActivity.this, Integer.parseInt(data.getColumnCount()));
                    recyclerViewLayoutMgr.setOrientation(RecyclerView.VERTICAL);
                    rvList.setLayoutManager(recyclerViewLayoutMgr);
                    rvList.setAdapter(adapter);

                    inflateLayout.addView(itemGrid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "singleBigTask":
                if (data.getData() != null && data.getData().size() > 0) {
                    View itemSliders = getLayoutInflater().inflate(R.layout.pro_inflate_home_general_layout, inflateLayout, false);
                    RecyclerView rvData = itemSliders.findViewById(R.id.rvIconlist);
                    TextView txtTitle = itemSliders.findViewById(R.id.txtTitleHeader);
                    if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                        txtTitle.setVisibility(View.VISIBLE);
                        txtTitle.setText(data.getTitle());
                    } else {
                        txtTitle.setVisibility(View.GONE);
                    }
                    // The big-task adapter also receives the section's point background and point
                    // text colours.
                    P_Pro_SingleBigTaskAdapter adapter = new P_Pro_SingleBigTaskAdapter(P_Pro_HomeActivity.this, data.getData(), data.getPointBackgroundColor(), data.getPointTextColor(), new CommonAdapterClickListener() {
                        @Override
                        public void onItemClick(Object object, int position) {
                            CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Home_mGamerpro", "Big task banner");

                            CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, data.getData().get(position).getScreenno(), data.getData().get(position).getTitle(), data.getData().get(position).getUrl(), data.getData().get(position).getRequestId(), null, data.getData().get(position).getImage());
                        }
                    });
                    rvData.setLayoutManager(new LinearLayoutManager(P_Pro_HomeActivity.this, LinearLayoutManager.VERTICAL, false));
                    rvData.setAdapter(adapter);
                    inflateLayout.addView(itemSliders);
                }
                break;
            case "Quicktask":
                if (data.getData() != null && data.getData().size() > 0) {
                    // Quicktask keeps its view and adapter in fields because onResume later reads
                    // quickTasksAdapter.items at quickTaskPosition. A later Quicktask section in
                    // the same list replaces both fields.
                    quickTasksView = getLayoutInflater().inflate(R.layout.pro_inflate_quick_tasks, inflateLayout, false);
                    RecyclerView rvData = quickTasksView.findViewById(R.id.rvData);
                    TextView txtTitle = quickTasksView.findViewById(R.id.txtTitleHeader);
                    if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                        txtTitle.setVisibility(View.VISIBLE);
                        txtTitle.setText(data.getTitle());
                    } else {
                        txtTitle.setVisibility(View.GONE);
                    }
                    LinearLayout layoutContent = quickTasksView.findViewById(R.id.layoutContent);
                    // mutate() gives this section its own drawable state, so changing stroke and
                    // fill does not alter the rectangle_white drawable that other views load from
                    // the same resource. The stroke is dim_1_5 wide in the iconBGColor colour, and
                    // the fill is bgColor. Color.parseColor throws IllegalArgumentException on an
                    // unparsable colour; the caller's per-section catch absorbs it before addView,
                    // so the section is left out.
                    GradientDrawable layoutDrawable = (GradientDrawable) ContextCompat.getDrawable(P_Pro_HomeActivity.this, R.drawable.rectangle_white);
                    layoutDrawable.mutate();
                    layoutDrawable.setStroke(getResources().getDimensionPixelSize(R.dimen.dim_1_5), Color.parseColor(data.getIconBGColor()));
                    layoutDrawable.setColor(Color.parseColor(data.getBgColor()));
                    layoutContent.setBackground(layoutDrawable);
                    quickTasksAdapter = new P_Pro_QuickTasksAdapter(data.getData(), P_Pro_HomeActivity.this, new CommonAdapterClickListener() {
                        @Override
                        public void onItemClick(Object object, int position) {
                            CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Home_mGamerpro", "Install & Earn");

                            // Only items flagged "1" record their position and mark a quick task
                            // pending before navigating. Other items navigate the same way without
                            // tracking. getIsQuickTask() must be non-null for this comparison.
                            if (data.getData().get(position).getIsQuickTask().equals("1")) {
                                quickTaskPosition = position;
                                quickTaskPending = true;
                                CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, data.getData().get(position).getScreenno(), data.getData().get(position).getTitle(), data.getData().get(position).getUrl(), data.getData().get(position).getRequestId(), null, data.getData().get(position).getImage());
                            } else {
                                CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, data.getData().get(position).getScreenno(), data.getData().get(position).getTitle(), data.getData().get(position).getUrl(), data.getData().get(position).getRequestId(), null, data.getData().get(position).getImage());
                            }
                        }
                    });
                    rvData.setLayoutManager(new LinearLayoutManager(P_Pro_HomeActivity.this, LinearLayoutManager.VERTICAL, false));
                    rvData.setAdapter(quickTasksAdapter);
                    inflateLayout.addView(quickTasksView);
                }
                break;
        }
    }

    /**
     * Highlights Home: a filled home icon and a primary-coloured label, with every other tab set
     * back to its outline icon and grey label. Unlike the other tab methods it opens no screen.
     * onResume calls it, so the highlight returns to Home whenever this activity comes back to the
     * front. The tasks tab only has its label recoloured, here and in the other tab methods.
     */
    public final void selectHomeTab() {
        try {
            homeTabSelected = true;

            inviteIcon.setImageResource(R.drawable.ic_refer);
            inviteLabel.setTextColor(getColor(R.color.light_grey_font));
            homeIcon.setImageResource(R.drawable.ic_home_fill);
            homeLabel.setTextColor(getColor(R.color.colorPrimary));
            tasksLabel.setTextColor(getColor(R.color.light_grey_font));
            rewardIcon.setImageResource(R.drawable.ic_earn);
            rewardLabel.setTextColor(getColor(R.color.light_grey_font));
            gamesIcon.setImageResource(R.drawable.ic_me);
            gamesLabel.setTextColor(getColor(R.color.light_grey_font));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights Invite and starts P_Pro_ReferUsersActivity. Because onResume calls selectHomeTab,
     * the Home highlight is restored when this activity returns.
     */
    public final void openReferTab() {
        try {
            homeTabSelected = false;
            inviteIcon.setImageResource(R.drawable.ic_refer_fill);
            inviteLabel.setTextColor(getColor(R.color.colorPrimary));
            homeIcon.setImageResource(R.drawable.ic_home);
            homeLabel.setTextColor(getColor(R.color.light_grey_font));
            tasksLabel.setTextColor(getColor(R.color.light_grey_font));
            rewardIcon.setImageResource(R.drawable.ic_earn);
            rewardLabel.setTextColor(getColor(R.color.light_grey_font));
            gamesIcon.setImageResource(R.drawable.ic_me);
            gamesLabel.setTextColor(getColor(R.color.light_grey_font));
            startActivity(new Intent(P_Pro_HomeActivity.this, P_Pro_ReferUsersActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for the Earn tab, but the earning options screen is started for a result with
     * request code 1500, the same code the withdraw button uses for sign-in.
     */
    public final void openEarnTab() {
        try {
            homeTabSelected = false;
            inviteIcon.setImageResource(R.drawable.ic_refer);
            inviteLabel.setTextColor(getColor(R.color.light_grey_font));
            homeIcon.setImageResource(R.drawable.ic_home);
            homeLabel.setTextColor(getColor(R.color.light_grey_font));
            tasksLabel.setTextColor(getColor(R.color.light_grey_font));
            rewardIcon.setImageResource(R.drawable.ic_earn_fill);
            rewardLabel.setTextColor(getColor(R.color.colorPrimary));
            gamesIcon.setImageResource(R.drawable.ic_me);
            gamesLabel.setTextColor(getColor(R.color.light_grey_font));
            startActivityForResult(new Intent(P_Pro_HomeActivity.this, P_Pro_EarningOptionsActivity.class), 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for Tasks, starting P_Pro_TaskListActivity. Both layoutTasks and layoutTasks1
     * lead here.
     */
    public final void openTasksTab() {
        try {
            homeTabSelected = false;
            inviteIcon.setImageResource(R.drawable.ic_refer);
            inviteLabel.setTextColor(getColor(R.color.light_grey_font));
            homeIcon.setImageResource(R.drawable.ic_home);
            homeLabel.setTextColor(getColor(R.color.light_grey_font));
            tasksLabel.setTextColor(getColor(R.color.colorPrimary));
            rewardIcon.setImageResource(R.drawable.ic_earn);
            rewardLabel.setTextColor(getColor(R.color.light_grey_font));
            gamesIcon.setImageResource(R.drawable.ic_me);
            gamesLabel.setTextColor(getColor(R.color.light_grey_font));
            startActivity(new Intent(P_Pro_HomeActivity.this, P_Pro_TaskListActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the whole home UI from homeData, which must be non-null. It first looks up views and
     * wires clicks, then fills the drawer, the optional header widgets, the slider, the HTML note
     * and the dynamic sections. After that come the promo dialog, a one-time update check, the
     * notification redirect, the welcome popup or bottom sheet, and finally the withdraw progress
     * bar. Most optional blocks sit in their own try/catch, so a malformed field only leaves that
     * block unset.
     */
    public final void bindViews() {
        // The imported SDK is initialised only when isShowAppPrize is "1". It is given the stored
        // "userId" and "AdID" preferences and the configured target country.
        if ("1".equals(homeData.getIsShowAppPrize())) {
            AppsPrize.init(this, new AppsPrizeConfig.Builder().setUserId(SharePreference.getInstance().getString("userId"))
                    .setAdvertisingId(SharePreference.getInstance().getString("AdID")).setCountry(homeData.getAppPrizeTargetCountryLocale()).build());
        }

        AppCompatButton btnWithdraw = findViewById(R.id.btnWithdraw);
        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Withdraw_mGamerpro", "Progress Bar");
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Click_mGamerpro", "Wallet [Home - Progress Bar]");

                // Logged-out users go to sign-in with request code 1500. Logged-in users open the
                // wallet balance screen. The stored "walletDetails" JSON is parsed into a Wallet
                // extra when non-empty; a null or empty value opens the screen without the extra.
                if (SharePreference.getInstance().getBoolean("isLogin")) {
                    if (SharePreference.getInstance().getString("walletDetails") != null) {
                        if (SharePreference.getInstance().getString("walletDetails").length() > 0) {
                            Wallet wallet = new Gson().fromJson(SharePreference.getInstance().getString("walletDetails"), Wallet.class);
                            startActivity(new Intent(P_Pro_HomeActivity.this, P_Pro_EarnedWalletBalanceActivity.class).putExtra("walletDetails", wallet));
                        } else {
                            startActivity(new Intent(P_Pro_HomeActivity.this, P_Pro_EarnedWalletBalanceActivity.class));
                        }
                    } else {
                        startActivity(new Intent(P_Pro_HomeActivity.this, P_Pro_EarnedWalletBalanceActivity.class));
                    }
                } else {
                    startActivityForResult(new Intent(P_Pro_HomeActivity.this, P_Pro_SigninActivity.class), 1500);
                }
            }
        });

        nextPayoutText = findViewById(R.id.tvNextPayout);
        withdrawProgressText = findViewById(R.id.tvWithdrawProgress);
        withdrawProgressBar = findViewById(R.id.progressBarWithdraw);
        tasksIcon = findViewById(R.id.ivTasks);
        taskLottie = findViewById(R.id.lottieViewTask);
        giveawayLabel = findViewById(R.id.lblGiveawayCode);
        TextView txtGiveawayCode = findViewById(R.id.tvGiveawayCode);
        giveawayCodeLayout = findViewById(R.id.layoutGiveawayCode);

        sliderPager = findViewById(R.id.rvSlider);
        sliderLayout = findViewById(R.id.layoutSlider);
        inflateLayout = findViewById(R.id.layoutInflate);
        hotOffersLayout = findViewById(R.id.layoutHotOffers);
        withdrawLottie = findViewById(R.id.lottie_withdraw);
        scanAndPayLottie = findViewById(R.id.ivScanAndPay);

        ImageView menu_icon = findViewById(R.id.ivMenu);
        menu_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "NavBar_mGamerpro", "Home [clicked]");

                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        pointsText = findViewById(R.id.tvPoints);

        // Logged-in users open the wallet balance screen; logged-out users only get a toast.
        findViewById(R.id.layoutPoints).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Withdraw_mGamerpro", "Points");

                if (SharePreference.getInstance().getBoolean("isLogin")) {
                    if (homeData.getIsWalletActive().equals("1")) {
                        startActivity(new Intent(P_Pro_HomeActivity.this, P_Pro_EarnedWalletBalanceActivity.class));
                    } else {
                        startActivity(new Intent(P_Pro_HomeActivity.this, P_Pro_EarnedWalletBalanceActivity.class));
                    }
                } else {
                    CommonMethodsUtils.showToast(P_Pro_HomeActivity.this, "Please Signin First!!");
                }
            }
        });

        // Home only closes the drawer and re-highlights the tab; no screen is started.
        findViewById(R.id.layoutHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Navigation_mGamerpro", "Home");
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Click_mGamerpro", "Bottom [Home]");

                closeDrawerIfOpen();
                selectHomeTab();
            }
        });

        findViewById(R.id.layoutReward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Navigation_mGamerpro", "Reward");
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Click_mGamerpro", "Bottom [Rewards]");

                openEarnTab();
            }
        });

        tasksLayout = findViewById(R.id.layoutTasks);
        tasksLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Navigation_mGamerpro", "Tasks");
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Click_mGamerpro", "Bottom [Tasks]");

                openTasksTab();
            }
        });

        // A second tasks entry point that behaves like layoutTasks. Both are hidden together when
        // the footer task icon is disabled.
        tasksLayout1 = findViewById(R.id.layoutTasks1);
        tasksLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Navigation_mGamerpro", "Tasks");
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Click_mGamerpro", "Bottom [Tasks]");

                openTasksTab();
            }
        });

        findViewById(R.id.layoutInvite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Navigation_mGamerpro", "Invite");
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Click_mGamerpro", "Bottom [Invite]");

                openReferTab();
            }
        });

        // Sets the static flag P_Pro_UserProfileActivity.isFromHome to true before starting the
        // profile screen. The drawer's profile header does the same.
        findViewById(R.id.layoutMe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Navigation_mGamerpro", "Me");
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Click_mGamerpro", "Bottom [Me]");

                closeDrawerIfOpen();
                P_Pro_UserProfileActivity.isFromHome = true;
                startActivity(new Intent(P_Pro_HomeActivity.this, P_Pro_UserProfileActivity.class));
            }
        });

        gamesIcon = findViewById(R.id.ivGames);
        homeIcon = findViewById(R.id.ivHome);
        rewardIcon = findViewById(R.id.ivReward);
        inviteIcon = findViewById(R.id.ivInvite);
        homeLabel = findViewById(R.id.lblHome);
        rewardLabel = findViewById(R.id.lblReward);

        rewardPointsText = findViewById(R.id.tvRewardPoints);
        tasksLabel = findViewById(R.id.lblTasks);
        inviteLabel = findViewById(R.id.lblInvite);
        gamesLabel = findViewById(R.id.lblGames);

        // An empty reward label makes the text INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        if (!CommonMethodsUtils.isEmpty(homeData.getRewardLabel())) {
            rewardPointsText.setText(homeData.getRewardLabel());
        } else {
            rewardPointsText.setVisibility(View.INVISIBLE);
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view_left);
        // The profile picture, name and e-mail live in the navigation drawer, so they are looked
        // up through navigationView.
        profileImage = navigationView.findViewById(R.id.ivProfilePic);

        LinearLayout layoutUserProfile = navigationView.findViewById(R.id.layoutUserProfile);
        layoutUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "NavBar_mGamerpro", "Profile icon [clicked]");
                closeDrawerIfOpen();
                P_Pro_UserProfileActivity.isFromHome = true;
                startActivity(new Intent(P_Pro_HomeActivity.this, P_Pro_UserProfileActivity.class));
            }
        });

        nameText = navigationView.findViewById(R.id.tvName);
        emailText = navigationView.findViewById(R.id.tvEmail);

        // refreshUserProfile needs pointsText, nameText, emailText, profileImage and the progress
        // views, all assigned above. Calling it earlier would hit null views and end in its catch.
        refreshUserProfile();
        TextView versionName = navigationView.findViewById(R.id.tvVersionName);

        {
            // If the package lookup fails, the label reads "App Version " with nothing after it.
            String currentversion = "";
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                currentversion = pInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            versionName.setText("App Version " + currentversion);
        }

        // The drawer banner appears only when menuBanner exists and has an image; otherwise its
        // visibility is left as the layout sets it. DiskCacheStrategy.ALL makes Glide cache both
        // the original and the transformed image on disk.
        ImageView menu_banner = navigationView.findViewById(R.id.menuAdBanner);

        if (homeData.getMenuBanner() != null && !CommonMethodsUtils.isEmpty(homeData.getMenuBanner().getImage())) {
            menu_banner.setVisibility(View.VISIBLE);
            Glide.with(P_Pro_HomeActivity.this).load(homeData.getMenuBanner().getImage()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(menu_banner);
            menu_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //check if Home Banner button not contain any screen no then disable click action.
                    if (!CommonMethodsUtils.isEmpty(homeData.getMenuBanner().getScreenno()) && !homeData.getMenuBanner().getScreenno().equals("0")) {
                        closeDrawerIfOpen();
                        CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, homeData.getMenuBanner().getScreenno(), "", homeData.getMenuBanner().getUrl(), "", null, homeData.getMenuBanner().getImage());
                    }
                }
            });
        }

        // Each of the three social entries opens its configured link through handleNavigation,
        // with screen number "46" and a fixed title. A null or empty link only shows a "Please try
        // again!!" toast.
        LinearLayout layoutTelegram = navigationView.findViewById(R.id.layoutTelegram);
        layoutTelegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "NavBar_mGamerpro", "Telegram [clicked]");
                if (homeData.getTelegram() != null) {
                    if (!homeData.getTelegram().isEmpty()) {
                        CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, "46", "Telegram Group", homeData.getTelegram(), "", null, "");
                    } else {
                        CommonMethodsUtils.showToast(P_Pro_HomeActivity.this, "Please try again!!");
                    }
                } else {
                    CommonMethodsUtils.showToast(P_Pro_HomeActivity.this, "Please try again!!");
                }
            }
        });

        LinearLayout layoutYoutube = navigationView.findViewById(R.id.layoutYoutube);
        layoutYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "NavBar_mGamerpro", "Youtube [clicked]");
                if (homeData.getYoutube() != null) {
                    if (!homeData.getYoutube().isEmpty()) {
                        CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, "46", "Youtube Link", homeData.getYoutube(), "", null, "");
                    } else {
                        CommonMethodsUtils.showToast(P_Pro_HomeActivity.this, "Please try again!!");
                    }
                } else {
                    CommonMethodsUtils.showToast(P_Pro_HomeActivity.this, "Please try again!!");
                }
            }
        });

        LinearLayout layoutInstagram = navigationView.findViewById(R.id.layoutInstagram);
        layoutInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "NavBar_mGamerpro", "Instagram [clicked]");

                if (homeData.getInstagram() != null) {
                    if (!homeData.getInstagram().isEmpty()) {
                        CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, "46", "Instagram Link", homeData.getInstagram(), "", null, "");
                    } else {
                        CommonMethodsUtils.showToast(P_Pro_HomeActivity.this, "Please try again!!");
                    }
                } else {
                    CommonMethodsUtils.showToast(P_Pro_HomeActivity.this, "Please try again!!");
                }
            }
        });

        RecyclerView rvMenuList = navigationView.findViewById(R.id.rvMenuList);

        // prepare side menu data
        if (homeData.getSideMenuList() != null && homeData.getSideMenuList().size() > 0) {
            // Each top-level item becomes a P_Pro_DrawerMenuParentView holding one
            // P_Pro_DrawerMenuChildView per sub-item. A parent without sub-items gets an empty
            // list and is still added. For example, parents with 3 and 0 sub-items give two
            // entries holding 3 and 0 children.
            ArrayList items = new ArrayList<>();
            for (P_MenuListItem parent : homeData.getSideMenuList()) {
                ArrayList grandchildren = new ArrayList<>();
                if (parent.getSubMenuList() != null && parent.getSubMenuList().size() > 0) {
                    for (final P_SubMenuListItem child : parent.getSubMenuList()) {
                        // Child
                        grandchildren.add(new P_Pro_DrawerMenuChildView(child));
                    }
                }
                items.add(new P_Pro_DrawerMenuParentView(parent, grandchildren));
            }
            rvMenuList.setAdapter(new P_Pro_DrawerMenuAdapter(P_Pro_HomeActivity.this, items));
            rvMenuList.setLayoutManager(new LinearLayoutManager(this));
            rvMenuList.setVisibility(View.VISIBLE);
        } else {
            rvMenuList.setVisibility(View.GONE);
        }

        // Called with false only to prepare the exit dialog ahead of time. Neither early-return
        // branch applies, so the dialog is built and its listeners set, but nothing is shown. This
        // call also sets showDefaultExit when no custom exit dialog is configured.
        showExitDialog(false);

        try {
            // Scan & Pay shows only when its flag equals "1", ignoring case. The tap opens the
            // configured scan-and-pay URL through handleNavigation with screen number "41".
            if (!CommonMethodsUtils.isEmpty(homeData.getIsScanAndPayShow()) && homeData.getIsScanAndPayShow().equalsIgnoreCase("1")) {
                scanAndPayLottie.setVisibility(View.VISIBLE);
                scanAndPayLottie.playAnimation();
                scanAndPayLottie.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, "41", "Scan & Pay", homeData.getScanAndPayUrl(), "", null, "");
                    }
                });
            } else {
                scanAndPayLottie.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The withdraw animation is loaded only from a URL ending in ".json". A non-empty URL
            // with another ending leaves the view as the layout defines it, and an empty URL hides
            // it.
            if (!CommonMethodsUtils.isEmpty(homeData.getWithdrawLottie())) {
                if (homeData.getWithdrawLottie().endsWith(".json")) {
                    withdrawLottie.setVisibility(View.VISIBLE);
                    CommonMethodsUtils.loadLottieFromUrl(withdrawLottie, homeData.getWithdrawLottie());
                }
            } else {
                withdrawLottie.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // With the footer flag set to "1", the task icon is chosen by its URL. A ".json" URL
            // plays as a Lottie animation, any other non-empty URL loads as an image through
            // Glide, and an empty URL falls back to the bundled ic_tack_anim animation. In each
            // case one icon view is shown and the other hidden. A flag other than "1" hides both
            // task entry points.
            if (!CommonMethodsUtils.isEmpty(homeData.getIsShowFooterTaskIcon()) && homeData.getIsShowFooterTaskIcon().equals("1")) {

                if (!CommonMethodsUtils.isEmpty(homeData.getFooterTaskIcon())) {
                    if (homeData.getFooterTaskIcon().endsWith(".json")) {

                        taskLottie.setVisibility(View.VISIBLE);
                        tasksIcon.setVisibility(View.GONE);

                        CommonMethodsUtils.loadLottieFromUrl(taskLottie, homeData.getFooterTaskIcon());
                    } else {
                        Glide.with(P_Pro_HomeActivity.this).load(homeData.getFooterTaskIcon()).into(tasksIcon);
                        tasksIcon.setVisibility(View.VISIBLE);
                        taskLottie.setVisibility(View.GONE);
                    }
                } else {
                    taskLottie.setVisibility(View.VISIBLE);
                    tasksIcon.setVisibility(View.GONE);
                    taskLottie.setAnimation(R.raw.ic_tack_anim);
                }
            } else {
                tasksLayout1.setVisibility(View.GONE);
                tasksLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The hot offers button needs both a screen number and the flag "1", ignoring case.
            // Its tap navigates with only that screen number and the "Hot Offers" title.
            if (!CommonMethodsUtils.isEmpty(homeData.getHotOffersScreenNo()) && !CommonMethodsUtils.isEmpty(homeData.getIsShowHotOffers()) && homeData.getIsShowHotOffers().equalsIgnoreCase("1")) {
                hotOffersLayout.setVisibility(View.VISIBLE);
                hotOffersLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, homeData.getHotOffersScreenNo(), "Hot Offers", "", "", null, "");
                    }
                });
            } else {
                hotOffersLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The footer image is loaded only when a URL is given; otherwise its view keeps the
            // layout's visibility.
            if (!CommonMethodsUtils.isEmpty(homeData.getFooterImage())) {
                ImageView ivFooterImage = findViewById(R.id.ivFooterImage);
                Glide.with(P_Pro_HomeActivity.this).load(homeData.getFooterImage()).into(ivFooterImage);
                ivFooterImage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!CommonMethodsUtils.isEmpty(homeData.getIsShowGiveawayCode()) && homeData.getIsShowGiveawayCode().equals("1")) {
                giveawayCodeLayout.setVisibility(View.VISIBLE);
                RecyclerView rvGiveawayCodes = findViewById(R.id.rvGiveawayCodes);

                // The comma-separated code string becomes a horizontal list. String.split drops
                // trailing empty strings, so "AB12,CD34," gives two codes, while ",AB12" gives an
                // empty first code. The label text also depends on whether any codes are
                // configured.
                if (!CommonMethodsUtils.isEmpty(homeData.getGiveawayCode())) {
                    giveawayLabel.setText("Apply Giveaway Code");
                    rvGiveawayCodes.setVisibility(View.VISIBLE);
                    List<String> codes = Arrays.asList(homeData.getGiveawayCode().split(","));
                    rvGiveawayCodes.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                    rvGiveawayCodes.setAdapter(new P_Pro_HomeGiveawayCodesAdapter(this, codes));
                } else {
                    giveawayLabel.setText("Have a Giveaway Code?");
                    rvGiveawayCodes.setVisibility(View.GONE);
                }

                giveawayCodeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Giveaway_mGamerpro", "Home [dashboard]");

                        // The giveaway screen always gets isFromHome=true, and gets the "url"
                        // extra only when a giveaway URL is configured.
                        Intent intent = new Intent(P_Pro_HomeActivity.this, P_Pro_WalletGiveawayCodeActivity.class);
                        if (!CommonMethodsUtils.isEmpty(homeData.getGiveawayCodeUrl()))
                            intent.putExtra("url", homeData.getGiveawayCodeUrl());
                        intent.putExtra("isFromHome", true);
                        startActivity(intent);
                    }
                });
            } else {
                giveawayCodeLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The slider's items are cleared before the new ones are added, so binding again does
            // not duplicate banners. A click maps the tapped slide back into getHomeSlider()
            // through its position field.
            if (homeData.getHomeSlider() != null && homeData.getHomeSlider().size() > 0) {
                sliderLayout.setVisibility(View.VISIBLE);
                sliderPager.sliderItems.clear();
                sliderPager.sliderItems.addAll(homeData.getHomeSlider());
                sliderPager.notifyDataChanged();

                sliderPager.setOnItemClickListener(new RecyclerViewPager.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseSliderView view1) {
                        CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Home_mGamerpro", "Banner");

                        CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, homeData.getHomeSlider().get(view1.position).getScreenno(), "", homeData.getHomeSlider().get(view1.position).getUrl(), "", null, homeData.getHomeSlider().get(view1.position).getImage());

                    }
                });
            } else {
                sliderLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!CommonMethodsUtils.isEmpty(homeData.getHomeNote())) {
                // The note is HTML rendered with JavaScript enabled, a null base URL and UTF-8
                // encoding. Without a note, the WebView keeps its layout visibility.
                WebView webNote = findViewById(R.id.webNote);
                webNote.getSettings().setJavaScriptEnabled(true);
                webNote.setVisibility(View.VISIBLE);
                webNote.loadDataWithBaseURL(null, homeData.getHomeNote(), "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Clearing the container first means a repeated bindViews rebuilds the cards instead of
        // adding a second copy.
        if (inflateLayout != null)
            inflateLayout.removeAllViews();
        inflateLayout.setVisibility(View.VISIBLE);

        try {
            // Create list of cards.
            if (homeData.getHomeDataList() != null && homeData.getHomeDataList().size() > 0) {
                // Each section has its own try/catch, so one failing section, for example one with
                // an unparsable colour, is skipped while the rest still render.
                for (int i = 0; i < homeData.getHomeDataList().size(); i++) {
                    try {
                        addHomeSection(homeData.getHomeDataList().get(i).getType(), homeData.getHomeDataList().get(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For Internal promotion
        showPromoDialog();

        // The update prompt runs at most once per activity instance. It compares the configured
        // version name with the installed one by plain string equality, so "2.1" and "2.1.0" count
        // as different and still prompt. The force flag, app URL and message are passed on to
        // showUpdateDialog as they are.
        if (!initialUpdateChecked) {
            initialUpdateChecked = true;
            if (homeData.getAppVersion() != null) {
                try {
                    String currentversion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    if (!homeData.getAppVersion().equals(currentversion)) {
                        CommonMethodsUtils.showUpdateDialog(P_Pro_HomeActivity.this, homeData.getIsForceUpdate(), homeData.getAppUrl(), homeData.getUpdateMessage());
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        /* Redirect user, if open notification */
        try {
            // The flag is cleared before parsing and navigating, so the redirect is attempted only
            // once, even if it then fails. The stored "notificationData" JSON supplies the screen
            // number, title, URL, id, task id and image.
            if (SharePreference.getInstance().getBoolean("isFromNotification")) {
                SharePreference.getInstance().setBoolean("isFromNotification", false);
                P_PushNotificationModel pushNotificationModel = new Gson().fromJson(SharePreference.getInstance().getString("notificationData"), P_PushNotificationModel.class);
                CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, pushNotificationModel.getScreenNo(), pushNotificationModel.getTitle(), pushNotificationModel.getUrl(), pushNotificationModel.getId(), pushNotificationModel.getTaskId(), pushNotificationModel.getImage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logs the three values that decide whether the welcome popup appears.
        Log.e("Welcome---", homeData.getIsShowWelcomeBonusPopup() + "--)--)" + homeData.getWelcomeBonus() + "--)" + SharePreference.getInstance().getBoolean("isWelcomePopupShown"));

        // The welcome popup takes priority. When its flag is "1" and "isWelcomePopupShown" reads
        // false through CommonUtils.readBoolean, the popup is built and the home bottom sheet is
        // skipped for this bind. Otherwise, logged-in users get the bottom sheet when its flag is
        // "1".
        if (!CommonMethodsUtils.isEmpty(homeData.getIsShowWelcomeBonusPopup()) && homeData.getIsShowWelcomeBonusPopup().equals("1") && !CommonUtils.readBoolean("isWelcomePopupShown")) {

            CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Sign_up_mGamerpro", "Sign up");

            String bonus = homeData.getWelcomeBonus();
            // A full-screen light-theme dialog over a translucent black background. Back presses
            // and outside touches do not cancel it.
            Dialog mGamerchips_popup = new Dialog(P_Pro_HomeActivity.this, android.R.style.Theme_Light);
            mGamerchips_popup.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
            mGamerchips_popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mGamerchips_popup.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mGamerchips_popup.setCancelable(false);
            mGamerchips_popup.setCanceledOnTouchOutside(false);

            mGamerchips_popup.setContentView(R.layout.pro_popup_welcome_bonus);
            mGamerchips_popup.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            //getting id of popup
            final TextView txtPoints = mGamerchips_popup.findViewById(R.id.tvPoints);
            final LottieAnimationView animationView = mGamerchips_popup.findViewById(R.id.animation_view);

            // Once the celebration composition has loaded, the points text counts up from 0 to the
            // bonus as an integer, with easing in and out; a bonus of "50" shows 0, 1 and so on up
            // to 50. A non-numeric bonus is shown as plain text and no count runs.
            animationView.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {
                    ValueAnimator textViewAnimator;
                    try {
                        textViewAnimator = ValueAnimator.ofInt(0, Integer.parseInt(bonus));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        txtPoints.setText(bonus);
                        return;
                    }
                    textViewAnimator.addUpdateListener(animation -> txtPoints.setText(String.valueOf(animation.getAnimatedValue())));
                    textViewAnimator.setDuration(animationView.getDuration()); // Set the duration to match the Lottie animation
                    textViewAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); // Smooth easing
                    textViewAnimator.start();
                }
            });

            // The listener is registered above, before loading starts, so it is in place when the
            // composition from the URL arrives.
            CommonMethodsUtils.loadLottieFromUrl(animationView, homeData.getCelebrationLottieUrl());

            TextView txtPointsLbl = mGamerchips_popup.findViewById(R.id.lblPoints);
            try {
                // "Chip" is used for bonuses of 1 or less, including 0 and negatives. "Chips" is
                // used above 1 or when the bonus is not a number.
                int chips = Integer.parseInt(bonus);
                if (chips <= 1) {
                    txtPointsLbl.setText("Chip");
                } else {
                    txtPointsLbl.setText("Chips");
                }
            } catch (Exception e) {
                e.printStackTrace();
                txtPointsLbl.setText("Chips");
            }
            AppCompatButton btnOk = mGamerchips_popup.findViewById(R.id.btnOk);
            btnOk.setText("Ok");
            btnOk.setOnClickListener(new SwitchClickListener(1, P_Pro_HomeActivity.this, mGamerchips_popup));

            // The popup is shown only if the activity is not finishing. The preference is set only
            // after show(), so a popup that was not displayed is offered again on the next bind.
            // 500 ms after showing, the animation is started unless it is already running.
            if (!isFinishing() && !mGamerchips_popup.isShowing()) {
                mGamerchips_popup.show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (animationView != null) {
                            if (!animationView.isAnimating())
                                animationView.playAnimation();
                        }
                    }
                }, 500);

                SharePreference.getInstance().setBoolean("isWelcomePopupShown", true);
            }

        } else {
            try {
                // Requires login and the bottom-sheet flag "1"; the sheet lists getBottomGrid().
                if (SharePreference.getInstance().getBoolean("isLogin") && !CommonMethodsUtils.isEmpty(homeData.getIsShowHomeBottomSheet()) && homeData.getIsShowHomeBottomSheet().equals("1")) {
                    showHomeBottomSheet(homeData.getBottomGrid());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The final step, run after every view used by the progress bar has been assigned.
        refreshWithdrawProgress();
    }

    /**
     * Fills the points text and the drawer header from preferences. Logged-in users get their
     * e-mail, a "first last" name and a profile picture sized to dim_90, all from the stored
     * "UserDetails" JSON. Logged-out users see "Login / Signup" with the e-mail hidden. It ends by
     * refreshing the withdraw progress. It is called from bindViews and on each onResume; before
     * bindViews has assigned the views, the outer catch absorbs the failure.
     */
    public final void refreshUserProfile() {
        try {
            pointsText.setText(SharePreference.getInstance().getEarnedPoints());

            if (SharePreference.getInstance().getBoolean("isLogin")) {
                try {
                    P_UserProfileDetails userDetails = new Gson().fromJson(SharePreference.getInstance().getString("UserDetails"), P_UserProfileDetails.class);
                    emailText.setText(userDetails.getEmailId());
                    nameText.setText(userDetails.getFirstName() + " " + userDetails.getLastName());
                    // A null image URL leaves the current picture in place.
                    if (userDetails.getProfileImage() != null) {
                        Glide.with(P_Pro_HomeActivity.this).load(userDetails.getProfileImage()).override(getResources().getDimensionPixelSize(R.dimen.dim_90), getResources().getDimensionPixelSize(R.dimen.dim_90)).into(profileImage);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                emailText.setVisibility(View.GONE);
                nameText.setText("Login / Signup");
            }
            refreshWithdrawProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-width dialog at the bottom of the screen, listing data in a grid. The title,
     * description and column span come from homeData; the span is parsed with Integer.parseInt, so
     * "4" gives four columns. A non-numeric span throws after the dialog is already showing, and
     * bindViews' catch logs it. Item clicks read homeData.getBottomGrid() by position rather than
     * the data argument, which bindViews sets to the same list.
     */
    public final void showHomeBottomSheet(List data) {
        Dialog dialog = new Dialog(P_Pro_HomeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.home_bottom_sheet_layout);
        TextView txtTitle = dialog.findViewById(R.id.homeBottomTitle);
        TextView tvHomeBottomDesc = dialog.findViewById(R.id.homeBottomDesc);
        ImageView imgClose = dialog.findViewById(R.id.homeBottomClose);
        RecyclerView rvBottomSheetList = dialog.findViewById(R.id.rvHomeBottomList);
        // The window size, background, animation and gravity are applied after show().
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_dialog));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        txtTitle.setText(homeData.getBottomGridTitle());
        tvHomeBottomDesc.setText(homeData.getBottomGridDesc());
        final HomeBottomSheet bottomSheet = new HomeBottomSheet(P_Pro_HomeActivity.this, data, new CommonAdapterClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, homeData.getBottomGrid().get(position).getScreenno(), "", homeData.getBottomGrid().get(position).getUrl(), "", null, homeData.getBottomGrid().get(position).getImage());
            }
        });
        rvBottomSheetList.setAdapter(bottomSheet);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), Integer.parseInt(homeData.getBottomGridSpan()));
        rvBottomSheetList.setLayoutManager(layoutManager);

        //OnClick for img close button
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Decides what a back press that reaches the exit flow does, and with isBack false only
     * prepares the dialog. Two toast paths are checked first, then the shared exit dialog is built
     * if needed, given its listeners and shown.
     */
    public final void showExitDialog(final boolean isBack) {
        try {
            // First path: when the CommonMethodsUtils ad check returns true and
            // isBackAdsInterstitial is anything but "0", no dialog appears. Instead a tap-to-exit
            // toast shows and exitPending stays true for 2000 ms, so a second back press within
            // that window quits.
            if (isBack && CommonMethodsUtils.isAppLovinAdShown() && homeData.getIsBackAdsInterstitial() != null && !homeData.getIsBackAdsInterstitial().equals("0")) {
                try {
                    exitPending = true;
                    CommonMethodsUtils.showToast(P_Pro_HomeActivity.this, getString(R.string.tap_to_exit));
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exitPending = false;
                        }
                    }, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // For Native exit popup ads
            if (isBack && (homeData.getExitDialog() == null && homeData.getIsShowNativeAdsOnAppExit() != null && homeData.getIsShowNativeAdsOnAppExit().equals("0") || showDefaultExit)) {
                try {
                    exitPending = true;
                    CommonMethodsUtils.showToast(P_Pro_HomeActivity.this, getString(R.string.tap_to_exit));
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exitPending = false;
                        }
                    }, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // The dialog is built once and reused; later calls go straight to listener setup and
            // showing.
            if (exitDialog == null) {
                exitDialog = new Dialog(P_Pro_HomeActivity.this, android.R.style.Theme_Light);
                exitDialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                exitDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                exitDialog.setContentView(R.layout.pro_popup_app_exit);
                exitDialog.setCancelable(false);

                LinearLayout layoutParent = exitDialog.findViewById(R.id.layoutParent);
                adPlaceholder = exitDialog.findViewById(R.id.fl_adplaceholder);
                TextView txtTapAgain = exitDialog.findViewById(R.id.tvTapAgainToExit);

                // With a configured exit dialog, a custom ad card is inflated into
                // fl_adplaceholder. An image URL containing "json" plays as a looping Lottie, and
                // any other URL loads through Glide. The headline, body, button text and button
                // tint come from the config, and each is hidden or left at its default when empty.
                // Image and button taps both log an event and navigate to the configured target.
                if (homeData.getExitDialog() != null) {
                    View adView = getLayoutInflater().inflate(R.layout.pro_ad_exit_dialog_custom_ad, null);

                    ImageView adImage = adView.findViewById(R.id.ad_media);
                    LottieAnimationView animationView = exitDialog.findViewById(R.id.ivLottieView);

                    if (!CommonMethodsUtils.isEmpty(homeData.getExitDialog().getImage())) {
                        if (homeData.getExitDialog().getImage().contains("json")) {
                            adImage.setVisibility(View.GONE);
                            animationView.setVisibility(View.VISIBLE);
                            CommonMethodsUtils.loadLottieFromUrl(animationView, homeData.getExitDialog().getImage());
                            animationView.setRepeatCount(LottieDrawable.INFINITE);
                            animationView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Exit_mGamerpro", "Custom Exit Ad Image");

                                    CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, homeData.getExitDialog().getScreenno(), homeData.getExitDialog().getTitle(), homeData.getExitDialog().getUrl(), homeData.getExitDialog().getRequestId(), null, homeData.getExitDialog().getImage());
                                }
                            });
                        } else {
                            Glide.with(P_Pro_HomeActivity.this).load(homeData.getExitDialog().getImage()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(adImage);
                            adImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Exit_mGamerpro", "Custom Exit Ad Image");

                                    CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, homeData.getExitDialog().getScreenno(), homeData.getExitDialog().getTitle(), homeData.getExitDialog().getUrl(), homeData.getExitDialog().getRequestId(), null, homeData.getExitDialog().getImage());
                                }
                            });
                        }
                    } else {
                        adImage.setVisibility(View.GONE);
                    }

                    TextView tvAdHeadline = adView.findViewById(R.id.ad_headline);
                    if (!CommonMethodsUtils.isEmpty(homeData.getExitDialog().getTitle())) {
                        tvAdHeadline.setText(homeData.getExitDialog().getTitle());
                    } else {
                        tvAdHeadline.setVisibility(View.GONE);
                    }

                    TextView tvAdBody = adView.findViewById(R.id.ad_body);
                    if (!CommonMethodsUtils.isEmpty(homeData.getExitDialog().getDescription())) {
                        tvAdBody.setText(homeData.getExitDialog().getDescription());
                    } else {
                        tvAdBody.setVisibility(View.GONE);
                    }

                    Button tvAdCallToAction = adView.findViewById(R.id.ad_call_to_action);
                    if (!CommonMethodsUtils.isEmpty(homeData.getExitDialog().getBtnName())) {
                        tvAdCallToAction.setText(homeData.getExitDialog().getBtnName());
                    }

                    if (!CommonMethodsUtils.isEmpty(homeData.getExitDialog().getBtnColor())) {
                        tvAdCallToAction.getBackground().setTint(Color.parseColor(homeData.getExitDialog().getBtnColor()));
                    }

                    tvAdCallToAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Exit_mGamerpro", "Custom Exit Ad Btn");

                            CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, homeData.getExitDialog().getScreenno(), homeData.getExitDialog().getTitle(), homeData.getExitDialog().getUrl(), homeData.getExitDialog().getRequestId(), null, homeData.getExitDialog().getImage());
                        }
                    });

                    adPlaceholder.removeAllViews();
                    adPlaceholder.addView(adView);
                    adPlaceholder.setVisibility(View.VISIBLE);
                } else {
                    // Without an exit config the dialog is still created, but showDefaultExit
                    // makes later back presses take the toast path instead of showing it.
                    showDefaultExit = true;
                }

                txtTapAgain.setOnClickListener(new HomeClickListener(P_Pro_HomeActivity.this, 0));
                layoutParent.setOnClickListener(new HomeClickListener(P_Pro_HomeActivity.this, 1));
            }

            // The listeners are set again on every call. Dismissing the dialog clears exitPending,
            // so the next back press shows the dialog again instead of quitting.
            exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    exitPending = false;
                }
            });

            exitDialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Back inside the dialog cancels it and consumes the key; other keys pass
                    // through to normal handling.
                    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                        exitDialog.cancel();
                        exitPending = false;
                        return true;
                    } else {
                        return false; // pass on to be processed as normal
                    }
                }
            });

            // exitPending is true while the dialog is up and is cleared by the listeners above
            // when it closes.
            if (isBack && !exitDialog.isShowing()) {
                exitPending = true;
                exitDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one startup promotion: the appLuck config first, otherwise homeDialog, otherwise none.
     */
    public final void showPromoDialog() {
        try {
            if (homeData.getAppLuck() != null) {
                // The appLuck target opens when nothing is stored under "appLuckShownDate" plus
                // its id, or when the stored date differs from CommonMethodsUtils.currentDate().
                // For example, id "7" is looked up under "appLuckShownDate7". The ad start is
                // scheduled whether or not the target opened.
                if (SharePreference.getInstance().getString("appLuckShownDate" + homeData.getAppLuck().getId()).length() == 0 || !SharePreference.getInstance().getString("appLuckShownDate" + homeData.getAppLuck().getId()).equals(CommonMethodsUtils.currentDate())) {
                    CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, homeData.getAppLuck().getScreenNo(), "", "", homeData.getAppLuck().getId(), null, "");
                }
                scheduleAdStart();
            } else if (homeData.getHomeDialog() != null) {
                // The dialog is skipped only when it was already shown today and isShowEverytime
                // is not "1". With a stored date equal to today, isShowEverytime "0" skips the
                // dialog, while "1" shows it on every bind.
                if (SharePreference.getInstance().getString("homeDialogShownDate" + homeData.getHomeDialog().getId()).length() != 0 && (CommonMethodsUtils.isEmpty(homeData.getHomeDialog().getIsShowEverytime()) || !homeData.getHomeDialog().getIsShowEverytime().equals("1")) && SharePreference.getInstance().getString("homeDialogShownDate" + homeData.getHomeDialog().getId()).equals(CommonMethodsUtils.currentDate())) {
                    scheduleAdStart();
                } else {
                    // When a package name is configured and getPackageInfo finds that package
                    // installed, no dialog is shown and only the ad start is scheduled. When the
                    // package is missing, or no package is configured, the dialog goes ahead.
                    boolean isInstalled = !CommonMethodsUtils.isEmpty(homeData.getHomeDialog().getPackagename());

                    if (isInstalled) {
                        if (CommonMethodsUtils.isEmpty(homeData.getHomeDialog().getPackagename())) {
                            scheduleAdStart();
                            return;
                        }

                        String packagename = homeData.getHomeDialog().getPackagename();
                        PackageManager packageManager = getPackageManager();
                        //getPackageInfo(String packageName, int flags) throws NameNotFoundException
                        try {
                            packageManager.getPackageInfo(packagename, 0);
                            isInstalled = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            isInstalled = false;
                            e.printStackTrace();
                        }

                        if (isInstalled) {
                            scheduleAdStart();
                            return;
                        }
                    }

                    // Today's date is stored under "homeDialogShownDate" plus the id before the
                    // dialog is built, so a failure below still counts as shown for today.
                    SharePreference.getInstance().setString("homeDialogShownDate" + homeData.getHomeDialog().getId(), CommonMethodsUtils.currentDate());

                    final Dialog itemDetails = new Dialog(P_Pro_HomeActivity.this, android.R.style.Theme_Light);
                    itemDetails.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
                    itemDetails.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    itemDetails.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    itemDetails.setContentView(R.layout.pro_popup_home_data);

                    final Button btnSubmit = itemDetails.findViewById(R.id.btnSubmit);
                    TextView txtTitle = itemDetails.findViewById(R.id.txtTitle);
                    TextView txtCancel = itemDetails.findViewById(R.id.btnCancel);
                    final ProgressBar probrBanner = itemDetails.findViewById(R.id.probrBanner);
                    final ImageView imgBanner = itemDetails.findViewById(R.id.imgBanner);

                    txtTitle.setText(homeData.getHomeDialog().getTitle());
                    TextView txtMessage = itemDetails.findViewById(R.id.txtMessage);

                    final RelativeLayout relPopup = itemDetails.findViewById(R.id.relPopup);
                    final LottieAnimationView animationView = itemDetails.findViewById(R.id.ivLottieView);
                    txtMessage.setText(homeData.getHomeDialog().getDescription());

                    // isForce "1" hides the Cancel text.
                    if (!CommonMethodsUtils.isEmpty(homeData.getHomeDialog().getIsForce()) && homeData.getHomeDialog().getIsForce().equals("1")) {
                        txtCancel.setVisibility(View.GONE);
                    } else {
                        txtCancel.setVisibility(View.VISIBLE);
                    }

                    if (!CommonMethodsUtils.isEmpty(homeData.getHomeDialog().getBtnName())) {
                        btnSubmit.setText(homeData.getHomeDialog().getBtnName());
                    }

                    // An image URL containing "json" plays as a looping Lottie with the progress
                    // bar hidden. Any other URL loads through Glide, and the progress bar is
                    // hidden once loading succeeds or fails; both listener methods return false,
                    // so Glide still applies the result itself. With no image, both views are
                    // hidden.
                    if (!CommonMethodsUtils.isEmpty(homeData.getHomeDialog().getImage())) {
                        if (homeData.getHomeDialog().getImage().contains("json")) {
                            probrBanner.setVisibility(View.GONE);
                            imgBanner.setVisibility(View.GONE);
                            animationView.setVisibility(View.VISIBLE);
                            CommonMethodsUtils.loadLottieFromUrl(animationView, homeData.getHomeDialog().getImage());
                            animationView.setRepeatCount(LottieDrawable.INFINITE);
                        } else {
                            imgBanner.setVisibility(View.VISIBLE);
                            animationView.setVisibility(View.GONE);
                            Glide.with(P_Pro_HomeActivity.this).load(homeData.getHomeDialog().getImage()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    probrBanner.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    probrBanner.setVisibility(View.GONE);
                                    return false;
                                }

                            }).into(imgBanner);
                        }
                    } else {
                        imgBanner.setVisibility(View.GONE);
                        probrBanner.setVisibility(View.GONE);
                    }

                    txtCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            itemDetails.dismiss();
                        }
                    });

                    relPopup.setOnClickListener(new HomeClickListener(P_Pro_HomeActivity.this, 2));

                    // Submit logs the event, navigates to the dialog's screen and URL, then
                    // dismisses the dialog.
                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Home_mGamerpro", "Dialog");

                            CommonMethodsUtils.handleNavigation(P_Pro_HomeActivity.this, homeData.getHomeDialog().getScreenno(), "", homeData.getHomeDialog().getUrl(), "", null, homeData.getHomeDialog().getImage());
                            itemDetails.dismiss();
                        }
                    });

                    itemDetails.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                        }
                    });
                    itemDetails.show();
                }
            } else {
                scheduleAdStart();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back presses are handled in priority order. An open drawer closes first. If Home is not
     * highlighted, Home is re-highlighted. If an exit is pending, the app quits. Otherwise
     * showExitDialog(true) starts the exit flow. Example on the toast path: press 1 shows the
     * toast, press 2 within 2 s calls exitApp, and a press after 2 s shows the toast again.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else if (!homeTabSelected) {
                selectHomeTab();
            } else if (exitPending) {
                CommonMethodsUtils.logFeatureEvent(P_Pro_HomeActivity.this, "Home_mGamerpro", "Not Show Ad -> Exit");
                exitApp();
            } else {
                showExitDialog(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-parses "HomeData" into homeData, then shows the next payout amount and "earned/target",
     * where target is nextWithdrawAmount × pointValue. For example, amount "10", point value "100"
     * and 250 points earned give "250/1000". A non-numeric value, or a target of zero, throws and
     * is caught, leaving the bar unchanged.
     */
    public final void refreshWithdrawProgress() {
        try {
            homeData = new Gson().fromJson(SharePreference.getInstance().getString("HomeData"), P_MainResponseModel.class);
            nextPayoutText.setText("\u20B9 " + homeData.getNextWithdrawAmount());
            withdrawProgressText.setText(SharePreference.getInstance().getEarnedPoints() + "/" + (Integer.parseInt(homeData.getNextWithdrawAmount()) * Integer.parseInt(homeData.getPointValue())));
            int progress = (Integer.parseInt(SharePreference.getInstance().getEarnedPoints()) * 100) / (Integer.parseInt(homeData.getNextWithdrawAmount()) * Integer.parseInt(homeData.getPointValue()));
            progressLayout = findViewById(R.id.linearProgress);

            int progressHeight = progressLayout.getHeight();
            int progressParentWidth = progressLayout.getWidth();

            // The width is 0 before the first layout pass, so a call made earlier leaves the bar's
            // size as it was. Otherwise the bar takes the container's height. Its width is
            // containerWidth × earned / target, multiplied before the integer division (800 px ×
            // 250 / 1000 = 200 px), or MATCH_PARENT once earned reaches the target.
            if (progressParentWidth != 0) {
                ViewGroup.LayoutParams params = withdrawProgressBar.getLayoutParams();
                params.height = progressHeight;
                if (Integer.parseInt(SharePreference.getInstance().getEarnedPoints()) >= Integer.parseInt(homeData.getNextWithdrawAmount()) * Integer.parseInt(homeData.getPointValue())) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    params.width = progressParentWidth * Integer.parseInt(SharePreference.getInstance().getEarnedPoints()) / (Integer.parseInt(homeData.getNextWithdrawAmount()) * Integer.parseInt(homeData.getPointValue()));
                }
                withdrawProgressBar.setLayoutParams(params);
                withdrawProgressBar.playAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Only reads the application instance; no cleanup is done here.
            ApplicationController controller = ApplicationController.instance;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each time the activity comes to the front, it runs a CommonMethodsUtils initialisation with
     * false, refreshes the profile and progress, re-highlights Home, reports a completed quick
     * task and requests the wallet balance.
     */
    @Override
    public final void onResume() {
        super.onResume();

        CommonMethodsUtils.initPrivonor(this, false);

        refreshUserProfile();

        selectHomeTab();

        // A quick task is saved only when a flagged item was tapped and a result broadcast arrived
        // since then. Its points and id are read from the adapter item at the recorded position,
        // so the adapter's list must still hold that item.
        if (quickTaskPending && quickTaskResultReceived && quickTaskPosition >= 0) {
            new P_Pro_SaveQuickTaskAsync(P_Pro_HomeActivity.this, ((P_HomeDataItem) quickTasksAdapter.items.get(quickTaskPosition)).getPoints(), ((P_HomeDataItem) quickTasksAdapter.items.get(quickTaskPosition)).getId());
        }

        // Both flags are cleared on every resume, whether or not a save was made, so a tap whose
        // result has not arrived by the next resume is dropped.
        quickTaskPending = quickTaskResultReceived = false;

        new P_Pro_GetWalletBalanceAsync(P_Pro_HomeActivity.this);
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Cleanup runs only when the activity is finishing, so the receiver keeps working while
        // other screens cover this one. The receiver is unregistered and nulled, and any countdown
        // timer is cancelled.
        if (isFinishing()) {
            if (quickTaskReceiver != null) {
                unregisterReceiver(quickTaskReceiver);
                quickTaskReceiver = null;
            }

            try {
                if (countDownTimer != null)
                    countDownTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
