/*
 * Shows a paged list fed by P_Pro_GetEarnedPointHistoryAsync with "16", using the same flow as
 * ReferPointHistoryFragment. That flow is a view inflated once and reused, a first-page request
 * when items is empty, next-page requests at the exact scroll bottom, and setData appending each
 * page. Rows come from getData instead of getWalletList, and only the note and top banner are set
 * up, once, on the first non-empty page.
 */
package com.solvarex.reward.mgamer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.adapter.P_Pro_ReferredUsersListHistoryAdapter;
import com.solvarex.reward.mgamer.async.P_Pro_GetEarnedPointHistoryAsync;
import com.solvarex.reward.mgamer.async.models.P_EarnedPointHistoryModel;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.google.gson.Gson;
import com.valmenex.StringHelpers;

import java.util.ArrayList;

public class ReferUserHistoryFragment extends Fragment {
    public RecyclerView historyList;
    /**
     * Rows from all received pages, passed to the adapter and appended to in place by setData.
     */
    public  final ArrayList items = new ArrayList<>();
    public int currentPage = 1;
    public long totalPage;
    public boolean isHeaderSet = false;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached view keeps loaded rows on screen when the view is recreated.
        if(rootView == null){
            rootView =inflater.inflate(R.layout.pro_fragment_points_history, container, false);
        }
        return rootView;
    }

    public LottieAnimationView noDataAnimation;
    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        P_MainResponseModel homeResponseData = (P_MainResponseModel) StringHelpers.loadPrefJson("HomeData", new Gson(), P_MainResponseModel.class);

        historyList = rootView.findViewById(R.id.rvHistoryList);
        // Each new adapter reads the same accumulated items list.
        historyList.setAdapter(new P_Pro_ReferredUsersListHistoryAdapter(items,getActivity()));
        historyList.setLayoutManager(new LinearLayoutManager( getActivity() ));

        noDataAnimation = rootView.findViewById(R.id.ivLottieNoData);
        NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(R.id.nestedScrollView);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrollY equals content height minus viewport height.
                if (scrollY == ( v.getChildAt( 0 ).getMeasuredHeight() - v.getMeasuredHeight())) {

                    // totalPage is 0 until the first response, so paging waits for page 1; repeated
                    // bottom events while the request's loader shows do not request the same page
                    // again.
                    if(currentPage < totalPage && CommonMethodsUtils.progressDialog == null){
                        // when nested scroll view reach bottom
                        new P_Pro_GetEarnedPointHistoryAsync(getActivity(),"16", String.valueOf(currentPage+1));
                    }

                }
            }
        });
        if (items.isEmpty()) {
            new P_Pro_GetEarnedPointHistoryAsync(getActivity(),"16", String.valueOf(currentPage));
        }
    }

    /**
     * A null or empty response skips appending, paging and header setup, but the empty-state views
     * below are still updated.
     */
    public void setData(P_EarnedPointHistoryModel model) {
        if(model != null && model.getData() != null && model.getData().size() > 0) {
            // The first page triggers a full refresh; later pages report only the appended range,
            // e.g. 20 new rows after 20 become positions 20 to 39.
            int currentInsertPosition = items.size();
            items.addAll(model.getData());
            if (currentInsertPosition == 0) {
                historyList.getAdapter().notifyDataSetChanged();
            } else {
                historyList.getAdapter().notifyItemRangeInserted(currentInsertPosition, model.getData().size());
            }
            totalPage = model.getTotalPage();
            // getCurrentPage must be numeric text, or Integer.parseInt throws here.
            currentPage = Integer.parseInt(model.getCurrentPage());

            // The note and the banner are guarded separately, so one failing does not stop the
            // other.
            if(!isHeaderSet){
                try {
                    if(!CommonMethodsUtils.isEmpty(model.getHomeNote())) {

                        WebView web = rootView.findViewById(R.id.webNote);
                        web.getSettings().setJavaScriptEnabled(true);
                        web.setVisibility(View.VISIBLE);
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

            }
            // Set after the first non-empty page, even if setup threw, so it is not retried.
            isHeaderSet = true;
        }
        // An empty list is hidden and the no-data animation plays in its place.
        historyList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        noDataAnimation.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        if(items.isEmpty()){
            noDataAnimation.playAnimation();
        }

    }


    @Override
    public void onDestroyView() {
        // rootView is not cleared, so onCreateView returns the same view next time.
        super.onDestroyView();
    }
}
