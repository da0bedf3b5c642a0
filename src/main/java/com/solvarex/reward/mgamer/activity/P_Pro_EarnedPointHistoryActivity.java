/*
 * Shows a paged list of point history rows for the history type passed in the launching intent,
 * and loads more pages as the user scrolls to the bottom. onCreate picks one of two adapters by
 * type, both backed by the shared items list, then asks P_Pro_GetEarnedPointHistoryAsync for page
 * 1. showHistory appends each page model it is given and records the paging counters that the
 * scroll listener reads before requesting the next page. On the first non-empty page it also sets
 * up an HTML note, a top banner and a mini ad that shows at most once per day. For redeem-type
 * rows, ticket screens are opened for a result, and onActivityResult writes the returned ticket id
 * back into the clicked row.
 */
package com.solvarex.reward.mgamer.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.adapter.P_Pro_EarnedPointHistoryAdapter;
import com.solvarex.reward.mgamer.adapter.P_Pro_RedeemPointsHistoryAdapter;
import com.solvarex.reward.mgamer.async.P_Pro_GetEarnedPointHistoryAsync;
import com.solvarex.reward.mgamer.async.models.P_EarnedPointHistoryModel;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.async.models.P_WalletListItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.google.gson.Gson;
import com.valmenex.StringHelpers;

import java.util.ArrayList;

public class P_Pro_EarnedPointHistoryActivity extends AppCompatActivity {

    /**
     * Backing list for whichever adapter is created; it is passed to the adapter's constructor,
     * and showHistory appends to it and then notifies the adapter.
     */
    public final ArrayList<P_WalletListItem> items = new ArrayList<>();

    public RecyclerView historyList;
    public LottieAnimationView noDataView;
    /**
     * Paging state: totalPages and currentPage are both overwritten from each non-empty page
     * model, and the scroll listener compares them to decide whether another page exists.
     */
    public long totalPages;
    public int currentPage = 1;
    public TextView titleView;
    /**
     * Index of the row whose ticket screen is open, so onActivityResult knows which item to
     * update; -1 means no row is pending.
     */
    public int clickedPosition = -1;
    /**
     * History type code. It stays "0" when the intent has no "type" extra, and it is passed both
     * to the adapter and to each page request.
     */
    public String type = "0";
    public P_EarnedPointHistoryModel historyModel;
    /**
     * Becomes true after the first page that has rows, so the note and ad setup in showHistory
     * runs only once.
     */
    public boolean initialized = false;

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CommonMethodsUtils.applyWindowStyleSafely(P_Pro_EarnedPointHistoryActivity.this);

        setContentView(R.layout.pro_activity_earned_point_history);

        P_MainResponseModel mainResponseModel = (P_MainResponseModel) StringHelpers.loadPrefJson("HomeData", new Gson(), P_MainResponseModel.class);

        titleView = findViewById(R.id.tvTitle);

        // The title is only set when a "type" extra is present; otherwise the layout's default
        // title text stays.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("type")) {
            type = getIntent().getStringExtra("type");
            titleView.setText(getIntent().getStringExtra("title"));
        }

        historyList = findViewById(R.id.rvHistoryList);
        RecyclerView.Adapter<?> adapter;
        // Types "17" and "37" use the redeem adapter, which has the ticket, scan and copy
        // callbacks; every other type uses the plain earned-points adapter.
        if (type.equals("17") || type.equals("37")) {
            adapter = new P_Pro_RedeemPointsHistoryAdapter(items, P_Pro_EarnedPointHistoryActivity.this, new P_Pro_RedeemPointsHistoryAdapter.ClickListener() {
                @Override
                public void onTicketClick(int position) {
                    // Stored before launching so that onActivityResult can find the row; both
                    // branches use request code 1000, which is the only code onActivityResult acts
                    // on.
                    clickedPosition = position;
                    items.get(position).getRaisedTicketId();
                    // A ticket id that is non-empty and not "0" means a ticket already exists, so
                    // the status screen gets the ticketId extra; otherwise the screen opens to
                    // raise a new one without it.
                    if (!CommonMethodsUtils.isEmpty(items.get(position).getRaisedTicketId()) && !items.get(position).getRaisedTicketId().equals("0")) {
                        P_Pro_EarnedPointHistoryActivity.this.startActivityForResult(new Intent(P_Pro_EarnedPointHistoryActivity.this, P_Pro_ContactUsActivity.class)
                                .putExtra("withdrawId", items.get(position).getId())
                                .putExtra("transactionId", items.get(position).getTxnID())
                                .putExtra("title", "Check Ticket Status")
                                .putExtra("ticketId", items.get(position).getRaisedTicketId()), 1000);
                    } else {
                        P_Pro_EarnedPointHistoryActivity.this.startActivityForResult(new Intent(P_Pro_EarnedPointHistoryActivity.this, P_Pro_ContactUsActivity.class)
                                .putExtra("withdrawId", items.get(position).getId())
                                .putExtra("transactionId", items.get(position).getTxnID())
                                .putExtra("title", "Raise a Ticket"), 1000);
                    }
                }

                @Override
                public void onScanClick(int position) {
                    try {
                        // Only withdraw type "10" opens the scan details screen. A null withdraw
                        // type makes equals throw, which the catch logs without opening anything.
                        if (items.get(position).getWithdraw_type().equals("10")) {
                            P_Pro_EarnedPointHistoryActivity.this.startActivity(new Intent(P_Pro_EarnedPointHistoryActivity.this, P_Pro_ScanDetailsActivity.class)
                                    .putExtra("withdrawID", items.get(position).getId()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCopyCodeClick(int position) {
                    String textToCopy = items.get(position).getCouponeCode();
                    // A null coupon code copies nothing and shows no toast.
                    if (textToCopy != null) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Text", textToCopy);
                        clipboard.setPrimaryClip(clip);
                        CommonMethodsUtils.showToast(P_Pro_EarnedPointHistoryActivity.this, "Copied!");
                    }
                }

                @Override
                public void onRefreshed() {

                }
            });
        } else {
            // The earned adapter also receives the type, so it can vary row display by history
            // kind.
            adapter = new P_Pro_EarnedPointHistoryAdapter(P_Pro_EarnedPointHistoryActivity.this, type, items);
        }
        historyList.setAdapter(adapter);
        historyList.setLayoutManager(new LinearLayoutManager(this));

        noDataView = findViewById(R.id.ivLottieNoData);

        ((TextView) findViewById(R.id.tvPoints)).setText(SharePreference.getInstance().getEarnedPoints());

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Requests the first page; currentPage is still 1 here.
        new P_Pro_GetEarnedPointHistoryAsync(P_Pro_EarnedPointHistoryActivity.this, type, String.valueOf(currentPage));

        NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int pos = scrollY;
                // Bottom of scroll is the content height minus the viewport height; for example,
                // content of 3000 px in a 1200 px view gives 1800, and the check matches only when
                // scrollY equals that exactly.
                int itemPos = nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight();
                if (pos == itemPos) {
                    // Repeated scroll events at the bottom are ignored while the loader of the
                    // pending request shows; its reply or failure closes it.
                    if (currentPage < totalPages && CommonMethodsUtils.progressDialog == null) {
                        // currentPage is updated from the response once the next page arrives
                        new P_Pro_GetEarnedPointHistoryAsync(P_Pro_EarnedPointHistoryActivity.this, type, String.valueOf(currentPage + 1));
                    }
                }
            }
        });
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void showHistory(P_EarnedPointHistoryModel historyModel) {

        this.historyModel = historyModel;

        // Rows are appended only when either list in the model has entries; an empty page leaves
        // items, paging counters and initialized unchanged, but the visibility update at the end
        // still runs.
        if ((historyModel.getWalletList() != null && historyModel.getWalletList().size() > 0) || (historyModel.getData() != null && historyModel.getData().size() > 0)) {
            int size = items.size();
            // Only type "17" reads rows from getData; all other types, including "37", append from
            // getWalletList.
            if (type.equals("17") && historyModel.getData() != null && historyModel.getData().size() > 0) {
                items.addAll(historyModel.getData());
                // On the first page the whole adapter is refreshed; later pages are announced as
                // an inserted range, for example 10 existing rows plus 10 new rows gives inserted
                // positions 10 to 19.
                if (size == 0) {
                    historyList.getAdapter().notifyDataSetChanged();
                } else {
                    historyList.getAdapter().notifyItemRangeInserted(size, historyModel.getData().size());
                }

            } else {
                items.addAll(historyModel.getWalletList());
                if (size == 0) {
                    historyList.getAdapter().notifyDataSetChanged();
                } else {
                    historyList.getAdapter().notifyItemRangeInserted(size, historyModel.getWalletList().size());
                }

            }
            totalPages = historyModel.getTotalPage();
            // The current page arrives as a string and is parsed; a non-numeric value throws
            // NumberFormatException here, which this method does not catch.
            currentPage = Integer.parseInt(historyModel.getCurrentPage());

            if (!initialized) {
                try {
                    if (!CommonMethodsUtils.isEmpty(historyModel.getHomeNote())) {
                        WebView webNote = findViewById(R.id.webNote);
                        // The note is HTML from the page model rendered with JavaScript enabled
                        // and no base URL, and it becomes visible only when the note is non-empty.
                        webNote.getSettings().setJavaScriptEnabled(true);
                        webNote.setVisibility(View.VISIBLE);
                        webNote.loadDataWithBaseURL(null, historyModel.getHomeNote(), "text/html", "UTF-8", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The top banner is built only when the ad object exists and has an image; any
                    // exception is logged so the rest of the setup still runs.
                    if (historyModel.getTopAds() != null) {
                        if (!CommonMethodsUtils.isEmpty(historyModel.getTopAds().getImage())) {
                            LinearLayout adLayout = findViewById(R.id.layoutTopAds);
                            CommonMethodsUtils.showTopBanner(P_Pro_EarnedPointHistoryActivity.this, adLayout, historyModel.getTopAds());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (historyModel.getMiniAds() != null && !CommonMethodsUtils.isEmpty(historyModel.getMiniAds().getImage())) {
                    // The shown-date preference key is suffixed with the ad id, for example
                    // "pointHistoryMiniAdShownDate5" for id 5. The ad is shown when that value is
                    // empty or differs from today's date, so each ad appears at most once per day.
                    if (SharePreference.getInstance().getString("pointHistoryMiniAdShownDate" + historyModel.getMiniAds().getId()).length() == 0 || !SharePreference.getInstance().getString("pointHistoryMiniAdShownDate" + historyModel.getMiniAds().getId()).equals(CommonMethodsUtils.currentDate())) {
                        try {
                            RelativeLayout layoutMiniAd = findViewById(R.id.layoutMiniAd);
                            ProgressBar progressBar = findViewById(R.id.progressBar);
                            if (historyModel.getMiniAds() != null) {
                                // A URL ending in ".json" is treated as a Lottie animation; any
                                // other URL is loaded as an image through Glide.
                                if (historyModel.getMiniAds().getImage().endsWith(".json")) {
                                    LottieAnimationView lottieAnimationView = findViewById(R.id.ivLottieViewMiniAd);
                                    lottieAnimationView.setVisibility(View.VISIBLE);

                                    CommonMethodsUtils.loadLottieFromUrl(lottieAnimationView, historyModel.getMiniAds().getImage());

                                    // The animation loops forever until the mini ad layout is
                                    // closed.
                                    lottieAnimationView.setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
                                    lottieAnimationView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The click reads the model captured at setup, so
                                            // navigation follows the mini ad that is displayed.
                                            CommonMethodsUtils.handleNavigation(P_Pro_EarnedPointHistoryActivity.this, historyModel.getMiniAds().getScreenNo(), historyModel.getMiniAds().getTitle(), historyModel.getMiniAds().getUrl(), historyModel.getMiniAds().getId(), historyModel.getMiniAds().getTaskId(), historyModel.getMiniAds().getImage());
                                        }
                                    });

                                    // For the animation the spinner is hidden at once, whereas the
                                    // image path hides it only when Glide reports the resource
                                    // ready.
                                    progressBar.setVisibility(View.GONE);
                                } else {
                                    ImageView ivMiniAd = findViewById(R.id.ivMiniAd);

                                    ivMiniAd.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            CommonMethodsUtils.handleNavigation(P_Pro_EarnedPointHistoryActivity.this, historyModel.getMiniAds().getScreenNo(), historyModel.getMiniAds().getTitle(), historyModel.getMiniAds().getUrl(), historyModel.getMiniAds().getId(), historyModel.getMiniAds().getTaskId(), historyModel.getMiniAds().getImage());
                                        }
                                    });

                                    RequestOptions requestOptions = new RequestOptions()
                                            .transform(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dim_5)));
                                    // The image is requested at a fixed 140sdp by 200sdp size,
                                    // centre-cropped with rounded corners of dim_5.
                                    Glide.with(P_Pro_EarnedPointHistoryActivity.this)
                                            .load(historyModel.getMiniAds().getImage())
                                            .override(getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._140sdp), getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._200sdp))
                                            .apply(requestOptions)
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                                                    // Returning false leaves failure handling to Glide;
                                                    // the spinner stays visible and the image view keeps
                                                    // its existing visibility.
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                                                    progressBar.setVisibility(View.GONE);
                                                    ivMiniAd.setVisibility(View.VISIBLE);

                                                    // Returning false lets Glide still place the
                                                    // drawable into ivMiniAd after the views are
                                                    // revealed.
                                                    return false;
                                                }
                                            }).into(ivMiniAd);
                                }

                                ImageView ivCloseMiniAd = findViewById(R.id.ivCloseMiniAd);
                                ivCloseMiniAd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Closing only hides the layout; the shown date was
                                        // already saved, so the ad will not return until the date
                                        // changes.
                                        layoutMiniAd.setVisibility(View.GONE);
                                    }
                                });
                                layoutMiniAd.setVisibility(View.VISIBLE);
                                // Today's date is saved as soon as the layout is made visible,
                                // whether or not the image or animation then loads.
                                SharePreference.getInstance().setString("pointHistoryMiniAdShownDate" + historyModel.getMiniAds().getId(), CommonMethodsUtils.currentDate());
                            } else {
                                layoutMiniAd.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Set after any non-empty page, even if the note or ads were skipped or threw, so
            // later pages never repeat this setup.
            initialized = true;
        }

        // The list and the no-data animation are toggled from the accumulated items, not from this
        // page alone, so an empty later page keeps the existing rows visible.
        historyList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        noDataView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        if (items.isEmpty()) {
            noDataView.playAnimation();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            String ticketID = data.getStringExtra("ticketId");
            // Only replies to the ticket screens launched with code 1000 and ending in RESULT_OK
            // update a row. Once the returned id is stored, a later tap on that row takes the
            // "Check Ticket Status" branch, as long as the id is not empty or "0".
            if (requestCode == 1000) {
                if (resultCode == RESULT_OK) {
                    // The exception handler also covers a null data intent or a stale
                    // clickedPosition of -1, logging the error instead of updating any row.
                    items.get(clickedPosition).setRaisedTicketId(data.getStringExtra("ticketId"));
                    historyList.getAdapter().notifyItemChanged(clickedPosition);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reset on every result, including cancelled or unrelated ones, so a later result cannot
        // update the wrong row.
        clickedPosition = -1;
    }

}
