/*
 * Shows a paged history list in a fragment whose view is inflated once and then reused.
 * onViewCreated connects the RecyclerView to the shared items list, requests the first page with
 * "13" when nothing is loaded, and requests the next page when the scroll view reaches its bottom.
 * Each page arrives through setData, which appends rows and records the paging numbers. On the
 * first non-empty page only, setData also fills the note, the top banner and the mini ad.
 * currentPage, totalPage and isHeaderSet carry state between these calls, and the empty-state
 * animation is updated after every response.
 */
package com.solvarex.reward.mgamer.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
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
import com.solvarex.reward.mgamer.async.P_Pro_GetEarnedPointHistoryAsync;
import com.solvarex.reward.mgamer.async.models.P_EarnedPointHistoryModel;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.google.gson.Gson;
import com.valmenex.StringHelpers;

import java.util.ArrayList;

public class ReferPointHistoryFragment extends Fragment {
    public RecyclerView historyList;
    /**
     * Holds the rows from every received page in arrival order. It is passed to the adapter, and
     * setData appends to it and then notifies the adapter instead of handing over a new list.
     */
    public  final ArrayList items = new ArrayList<>();
    /**
     * Number of the last page received, parsed from the response; starting at 1 makes the first
     * request ask for page 1.
     */
    public int currentPage = 1;
    /**
     * Page count reported by the latest non-empty response.
     */
    public long totalPage;
    /**
     * Becomes true after the first non-empty page, so the note and ads are set up only once.
     */
    public boolean isHeaderSet = false;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and returned again when the view is recreated, so rows and
        // header views already set stay in place, and the items check in onViewCreated skips a new
        // first-page request.
        if(rootView == null){
            rootView =inflater.inflate(R.layout.pro_fragment_points_history, container, false);
        }

        return rootView;
    }
    /**
     * Shown and played by setData whenever no rows have been loaded.
     */
    public LottieAnimationView noDataAnimation;
    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        P_MainResponseModel homeResponseData = (P_MainResponseModel) StringHelpers.loadPrefJson("HomeData", new Gson(), P_MainResponseModel.class);

        historyList = rootView.findViewById(R.id.rvHistoryList);
        // A new adapter is built on each onViewCreated, but it receives the same accumulated items
        // list.
        historyList.setAdapter(new P_Pro_EarnedPointHistoryAdapter( getActivity(), "13",items));
        historyList.setLayoutManager(new LinearLayoutManager( getActivity() ));

        noDataAnimation = rootView.findViewById(R.id.ivLottieNoData);
        NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(R.id.nestedScrollView);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only at the exact bottom: content height minus viewport height. For
                // example, a 2400 px child in a 1600 px view fires at scrollY 800.
                if (scrollY == ( v.getChildAt( 0 ).getMeasuredHeight() - v.getMeasuredHeight())) {

                    // totalPage starts at 0 until the first response arrives, so no extra page is
                    // requested before page 1 has been handled; repeated bottom events while the
                    // request's loader shows do not request the same next page again.
                    if(currentPage < totalPage && CommonMethodsUtils.progressDialog == null){
                        // when nested scroll view reach bottom
                        new P_Pro_GetEarnedPointHistoryAsync(getActivity(),"13", String.valueOf(currentPage+1));
                    }

                }
            }
        });
        // The first page is requested with currentPage, which is 1 on a fresh fragment, only while
        // no items are loaded; the response is delivered through setData rather than returned here.
        if(items.isEmpty()){
            new P_Pro_GetEarnedPointHistoryAsync(getActivity(),"13", String.valueOf(currentPage));
        }
    }

    /**
     * Handles one page response. A non-empty page is appended and updates the paging state; a null
     * or empty response leaves items, paging and header untouched but still updates the
     * empty-state views at the end.
     */
    public void setData(P_EarnedPointHistoryModel model) {
        if(model != null && model.getWalletList() != null && model.getWalletList().size() > 0) {
            // Example: with 20 rows loaded and a 20-row page, positions 20 to 39 are reported as
            // inserted; the first page instead refreshes the whole list.
            int currentInsertPosition = items.size();
            items.addAll(model.getWalletList());
            if (currentInsertPosition == 0) {
                historyList.getAdapter().notifyDataSetChanged();
            } else {
                historyList.getAdapter().notifyItemRangeInserted(currentInsertPosition, model.getWalletList().size());
            }
            totalPage = model.getTotalPage();
            // getCurrentPage must be numeric text, or Integer.parseInt throws before the header
            // setup below runs.
            currentPage = Integer.parseInt(model.getCurrentPage());

            if(!isHeaderSet){
                // The note and the banner each sit in their own try, so a failure in one does not
                // stop the other.
                try {
                    if(!CommonMethodsUtils.isEmpty(model.getHomeNote())) {

                        WebView web = rootView.findViewById(R.id.webNote);
                        web.getSettings().setJavaScriptEnabled(true);
                        web.setVisibility(View.VISIBLE);
                        // The note is HTML passed in as a string, with no base URL and no history
                        // URL.
                        web.loadDataWithBaseURL(null, model.getHomeNote(), "text/html",
                                "UTF-8", null);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                try{
                    if (model.getTopAds() != null && !CommonMethodsUtils.isEmpty(model.getTopAds().getImage())) {
                        LinearLayout adLayout = rootView.findViewById(R.id.layoutTopAds);
                        CommonMethodsUtils.showTopBanner(getActivity(), adLayout, model.getTopAds());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                // show the mini ad at most once per day
                if(model.getMiniAds() != null && !CommonMethodsUtils.isEmpty(model.getMiniAds().getImage())
                        && (SharePreference.getInstance().getString("pointHistoryMiniAdShownDate" + model.getMiniAds().getId()).length() == 0
                        || !SharePreference.getInstance().getString("pointHistoryMiniAdShownDate" + model.getMiniAds().getId()).equals(CommonMethodsUtils.currentDate()))) {

                    try{
                            RelativeLayout layoutMiniAd = rootView.findViewById(R.id.layoutMiniAd);
                            ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
                            if (model.getMiniAds() != null) {
                                // An image value ending in .json is played as a looping Lottie
                                // animation; any other value is loaded as a picture through Glide.
                                if (model.getMiniAds().getImage().endsWith(".json")) {
                                    LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.ivLottieViewMiniAd);
                                    lottieAnimationView.setVisibility(View.VISIBLE);
                                    CommonMethodsUtils.loadLottieFromUrl(lottieAnimationView, model.getMiniAds().getImage());
                                    lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                                    lottieAnimationView.setOnClickListener(view -> {
                                        CommonMethodsUtils.handleNavigation(getActivity(), model.getMiniAds().getScreenNo(), model.getMiniAds().getTitle(), model.getMiniAds().getUrl(), model.getMiniAds().getId(), model.getMiniAds().getTaskId(), model.getMiniAds().getImage());
                                    });

                                    // On the Lottie path the spinner is hidden at once, without
                                    // waiting for the animation to load.
                                    progressBar.setVisibility(View.GONE);

                                } else {
                                    ImageView ivMiniAd = rootView.findViewById(R.id.ivMiniAd);
                                    ivMiniAd.setOnClickListener(v -> CommonMethodsUtils.handleNavigation(getActivity(), model.getMiniAds().getScreenNo(), model.getMiniAds().getTitle(), model.getMiniAds().getUrl(), model.getMiniAds().getId(), model.getMiniAds().getTaskId(), model.getMiniAds().getImage()));

                                    // Scales to 140sdp by 200sdp, center-crops, then rounds the
                                    // corners by dim_5. The image view becomes visible only after
                                    // a successful load.
                                    Glide.with(this)
                                            .load(model.getMiniAds().getImage())
                                            .override(getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._140sdp), getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._200sdp))
                                            .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dim_5))))
                                            .listener(new RequestListener<Drawable>() {

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    progressBar.setVisibility(View.GONE);
                                                    ivMiniAd.setVisibility(View.VISIBLE);
                                                    // Returning false lets Glide still place the
                                                    // drawable into ivMiniAd.
                                                    return false;
                                                }

                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    // On failure the spinner stays visible and the image
                                                    // view stays hidden.
                                                    return false;
                                                }
                                            })
                                            .into(ivMiniAd);

                                }
                                ImageView ivClose  = rootView.findViewById(R.id.ivCloseMiniAd);
                                ivClose.setOnClickListener(v -> layoutMiniAd.setVisibility(View.GONE));
                                layoutMiniAd.setVisibility( View.VISIBLE);
                                // Storing today's date under a key that includes the ad id makes
                                // the date check fail for the rest of that day, while an ad with
                                // another id is still shown.
                                SharePreference.getInstance().setString("pointHistoryMiniAdShownDate" + model.getMiniAds().getId(), CommonMethodsUtils.currentDate());

                            } else {
                                layoutMiniAd.setVisibility(View.GONE);
                            }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            // Set even when the note or ad setup threw, so those are not retried on later pages.
            isHeaderSet = true;
        }
        // Runs on every call, including null or empty responses, so an empty first page shows the
        // no-data animation; an empty later page leaves the existing list visible.
        historyList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        noDataAnimation.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        if(items.isEmpty()){
            noDataAnimation.playAnimation();
        }

    }


    /**
     * Only the superclass runs; rootView stays cached for the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
