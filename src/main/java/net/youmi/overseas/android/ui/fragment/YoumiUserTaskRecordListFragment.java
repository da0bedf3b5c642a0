/*
 * Shows a paged list of task records for one record status, loaded through TaskRecordPresenter,
 * which answers through showTaskRecordListSuccess or showTaskRecordListError because this fragment
 * is its TaskRecordView. The page field is shared by every loading path: pull-to-refresh and a
 * RESULT_OK activity result reset it to 1, and scrolling to the last row while the adapter shows a
 * footer increments it. Page-1 results replace the records and stop the refresh spinner, while
 * later pages append. When the fragment becomes visible it saves an EventRecord for the current
 * account, and onDestroyView releases the presenter and disposes the instrument subscription.
 */
package net.youmi.overseas.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmenex.ErrorConsumer;
import com.valmenex.MultiDispatcher;
import com.valmenex.MultiFunctionAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.base.YoumiBaseFragment;
import net.youmi.overseas.android.mvp.model.TaskRecordEntity;
import net.youmi.overseas.android.ui.adapter.TaskRecordAdapter;
import net.youmi.overseas.android.utils.NetworkTypeEnum;

import offerwall.sdk.core.internal.SdkSession;
import offerwall.sdk.internal.core.util.async.TranslationStore;
import offers.wall.sdk.core.db.entity.EventRecord;
import offerwall.sdk.core.internal.mvp.presenter.TaskRecordPresenter;
import offerwall.sdk.core.internal.mvp.view.TaskRecordView;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;
import offers.wall.sdk.core.network.tracking.EventReportManager;

public class YoumiUserTaskRecordListFragment extends YoumiBaseFragment implements TaskRecordView {

    public TaskRecordPresenter presenter;
    public final static int NONE_FLAG = 0;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TaskRecordAdapter adapter;
    public TextView emptyView;
    /**
     * The same list object is handed to the adapter in initData, so it is changed in place and
     * followed by notifyDataSetChanged rather than being replaced.
     */
    public final ArrayList<TaskRecordEntity> records = new ArrayList<>();
    /**
     * One-based page number sent with every load; the result callbacks read it to tell a first
     * page from an appended one.
     */
    public int page = 1;
    public int recordStatus = 1;
    public Disposable disposable;

    /**
     * The status is kept under the "recordStatus" key and read back in initData, which calls
     * getArguments() without a null check, so instances need to come from this factory.
     */
    public static YoumiUserTaskRecordListFragment newInstance(int status) {
        YoumiUserTaskRecordListFragment fragment = new YoumiUserTaskRecordListFragment();
        Bundle args = new Bundle();
        args.putInt("recordStatus", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindViews(View view) {
        recyclerView = view.findViewById(R.id.rv_task_record);
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        emptyView = view.findViewById(R.id.tv_empty);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                              @Override
                                              public void onRefresh() {
                                                  // SwipeRefreshLayout starts its spinner on a pull,
                                                  // so the offline branch has to turn it off itself
                                                  // because no load will run to stop it.
                                                  if (SdkUtils.getNetworkType(YoumiOffersWallSdk.getApp()) == NetworkTypeEnum.NO_NETWORK) {
                                                      refreshLayout.setRefreshing(false);
                                                      showNetErrDialog();
                                                      return;
                                                  }
                                                  page = 1;
                                                  presenter.loadOffers(page, recordStatus);
                                              }
                                          }
        );
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The cast relies on the LinearLayoutManager that initData sets; only an idle
                // scroll resting on the last position asks for the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取条目总数
                    int itemCount = manager.getItemCount();
                    //获取指定列表项的position
                    int lastVisibleItem = manager.findLastVisibleItemPosition();
                    if (lastVisibleItem == itemCount - 1) {
                        // hasFooter is true only after a full page of 20 arrived, so a short last
                        // page, for example 7 rows, stops further paging.
                        if (adapter.hasFooter) {
                            presenter.loadOffers(++page, recordStatus);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void initData() {
        recordStatus = getArguments().getInt("recordStatus");
        // The disposable it sets is the one disposed in onDestroyView.
        subscribeInstrumentData();
        presenter = new TaskRecordPresenter();
        presenter.view = this;
        adapter = new TaskRecordAdapter(requireActivity(), records);
        adapter.host = new MultiDispatcher(this, 22);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        presenter.loadOffers(page, recordStatus);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_youmi_task_record_list;
    }

    public void showLoadingDialog() {

    }

    public void dismissLoadingDialog() {
    }

    @Override
    public void showNetErrDialog() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads, and the spinner shown here is turned off by whichever callback
        // handles the page-1 result.
        if (resultCode == Activity.RESULT_OK) {
            //刷新列表
            refreshLayout.setRefreshing(true);
            page = 1;
            presenter.loadOffers(page, recordStatus);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void showTaskRecordListSuccess(List<TaskRecordEntity> list) {
        // A first page replaces old rows, which covers both the initial load and any refresh.
        if (page == 1) {
            records.clear();
            refreshLayout.setRefreshing(false);
        }
        // A page of exactly 20 rows is taken to mean more may follow; 19 or fewer hides the footer
        // and ends scrolling loads.
        adapter.hasFooter = list.size() == 20;
        if (list.isEmpty()) {
            // An empty later page keeps the rows already shown; only an empty first page shows the
            // empty view.
            if (page == 1) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            records.addAll(list);
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTaskRecordListError(int code) {
        // A failed first page clears the list and shows the empty view, while a failed later page
        // keeps the rows and drops the footer so scrolling stops requesting more.
        if (page == 1) {
            refreshLayout.setRefreshing(false);
            records.clear();
            adapter.notifyDataSetChanged();
            // Only error code -5006 changes the empty text; any other code leaves whatever text
            // the view already had.
            if (code == -5006) {
                emptyView.setText(R.string.youmi_ongoing_empty_txt);
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter.hasFooter = false;
        }
    }

    public final void subscribeInstrumentData() {
        disposable = Observable.create(new MultiFunctionAdapter(29))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiDispatcher(this, 9),
                        new ErrorConsumer(25));
    }

    // Emits the stored texts, if any.
    public static void emitInstrumentData(ObservableEmitter emitter) throws Exception {
        TranslationStore.instance.subscribe(emitter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SdkUtils.logInfo("YoumiUserTaskRecordListFragment", recordStatus + "--------------> setUserVisibleHint--->" + isVisibleToUser);
        // The presenter is null until initData runs, so visibility changes arriving earlier save
        // nothing.
        if (isVisibleToUser && presenter != null) {
            String recordKey = SdkSession.getInstance().userId;
            String userId = SdkSession.getInstance().accountId;
            // Status 1 is recorded as event 3 and every other status as event 4.
            int finalStatus = recordStatus == 1 ? 3 : 4;
            String finalDate = SdkUtils.formatDate(new Date());
            // Long.parseLong throws NumberFormatException when accountId is null or not numeric;
            // the catch prints it and no record is saved.
            try {
                EventRecord record = new EventRecord();
                record.aid = Long.parseLong(userId);
                record.event = finalStatus;
                record.eventTime = finalDate;
                EventReportManager.getInstance()
                        .saveAppAdRecord(recordKey, record);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the same record as setUserVisibleHint, but without a try block, so a non-numeric
     * accountId throws to the caller.
     */
    public void saveRecord() {
        EventRecord record = new EventRecord();
        record.aid = Long.parseLong(SdkSession.getInstance().accountId);
        record.event = recordStatus == 1 ? 3 : 4;
        record.eventTime = SdkUtils.formatDate(new Date());
        EventReportManager.getInstance()
                .saveAppAdRecord(SdkSession.getInstance().userId, record);
    }
}
