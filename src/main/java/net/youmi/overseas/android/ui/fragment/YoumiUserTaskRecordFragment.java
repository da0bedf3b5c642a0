package net.youmi.overseas.android.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valmenex.ErrorConsumer;
import com.valmenex.MultiDispatcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.base.YoumiBaseFragment;
import net.youmi.overseas.android.ui.adapter.VpAdapter;

import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;
import offerwall.sdk.internal.core.util.async.TranslationStore;

/**
 * Hosts two record list pages, ongoing at index 0 and rewarded at index 1, switched by tabs or by
 * swiping.
 */
public class YoumiUserTaskRecordFragment extends YoumiBaseFragment {

    public ArrayList pages;
    public TextView ongoingTab;
    public TextView rewardedTab;
    public ViewPager recordPager;
    public Disposable loadDisposable;

    public boolean shown = true;

    @SuppressLint({})
    public final void loadRecords() {

        // Records are loaded on a background scheduler and delivered on the main thread. The
        // disposable is kept so onDestroyView can cancel a load that is still pending.
        loadDisposable = Observable.create(TranslationStore.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiDispatcher(this,8),
                new ErrorConsumer(24));
    }

    @Override
    public int getContentLayoutId() {

        return R.layout.fragment_youmi_user_task_record;
    }

    @Override
    public void bindViews(View rootView) {
        this.ongoingTab = rootView.findViewById(R.id.tv_ongoing);
        this.rewardedTab = rootView.findViewById(R.id.tv_rewarded);
        this.recordPager = rootView.findViewById(R.id.vp_record);

        ongoingTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Tapping the tab that is already selected does nothing, which avoids resetting
                // the pager.
                if (ongoingTab.isSelected()) return;
                ongoingTab.setSelected(true);
                ongoingTab.setTextColor(getResources().getColor(R.color.youmi_black_21));
                rewardedTab.setSelected(false);
                rewardedTab.setTextColor(getResources().getColor(R.color.youmi_gray_92));
                recordPager.setCurrentItem(0);
            }
        });
        rewardedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (rewardedTab.isSelected()) return;
                rewardedTab.setSelected(true);
                rewardedTab.setTextColor(getResources().getColor(R.color.youmi_black_21));
                ongoingTab.setSelected(false);
                ongoingTab.setTextColor(getResources().getColor(R.color.youmi_gray_92));
                recordPager.setCurrentItem(1);
            }
        });
        recordPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public final void onPageScrollStateChanged(int state) {
            }

            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // This keeps tab state in step with swipes. Any position other than 0 is treated as
            // the rewarded tab.
            public final void onPageSelected(int position) {
                if (position == 0) {
                    ongoingTab.setSelected(true);
                    ongoingTab.setTextColor(getResources().getColor(R.color.youmi_black_21));
                    rewardedTab.setSelected(false);
                    rewardedTab.setTextColor(getResources().getColor(R.color.youmi_gray_92));
                } else {
                    rewardedTab.setSelected(true);
                    rewardedTab.setTextColor(getResources().getColor(R.color.youmi_black_21));
                    ongoingTab.setSelected(false);
                    ongoingTab.setTextColor(getResources().getColor(R.color.youmi_gray_92));
                }
            }
        });
    }

    @Override
    public void initData() {
        pages = new ArrayList<>();
        // Argument 1 makes the in-progress list and argument 2 the finished list. The order they
        // are added sets the pager index each tab targets.
        YoumiUserTaskRecordListFragment inProgressTaskRecordFragment = YoumiUserTaskRecordListFragment.newInstance(1);
        YoumiUserTaskRecordListFragment finishedTaskRecordFragment = YoumiUserTaskRecordListFragment.newInstance(2);
        pages.add(inProgressTaskRecordFragment);
        pages.add(finishedTaskRecordFragment);
        VpAdapter taskRecordVpAdapter = new VpAdapter(this.getChildFragmentManager(), this.pages);
        recordPager.setAdapter(taskRecordVpAdapter);
        // The initial state is set by hand because onPageSelected is not fired for the starting
        // page.
        recordPager.setCurrentItem(0);
        ongoingTab.setSelected(true);
        ongoingTab.setTextColor(getResources().getColor(R.color.youmi_black_21));
        loadRecords();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here and setting the field to null makes a repeated onDestroyView harmless.
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        shown = !hidden;
        // Only the page currently shown saves its record. pages must already be filled by
        // initData, or this throws.
        if (shown) {
            ((YoumiUserTaskRecordListFragment) pages.get(recordPager.getCurrentItem())).saveRecord();
        }
        SdkUtils.logInfo("YoumiUserTaskRecordFragment", "--------------> onHiddenChanged--->" + hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        SdkUtils.logInfo("YoumiUserTaskRecordFragment", "--------------> onResume--->" + shown);
        // The shown flag skips the save when resuming while hidden, so hide and show changes and
        // resume do not both act on a hidden fragment.
        if (shown) {
            ((YoumiUserTaskRecordListFragment) pages.get(recordPager.getCurrentItem())).saveRecord();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SdkUtils.logInfo("YoumiUserTaskRecordFragment", "--------------> setUserVisibleHint--->" + isVisibleToUser);
    }
}
