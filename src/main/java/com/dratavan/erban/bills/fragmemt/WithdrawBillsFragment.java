/*
 * Shows paged withdrawal bills. It does not use a presenter: it calls `BillModel` directly and
 * gets its date from events rather than a header picker. `requestBills` fetches the current page
 * for `selectedTime`, and `handleResult` passes the reply on to `showIncomeList` or `showError`.
 * While started, the fragment listens on `EventBus` for a date event (`IdType` with `type` 0),
 * which reloads from page 1, and for a scroll event (`IntHolder` with `value` 0), which scrolls to
 * the top. Its empty-state view uses a large-icon layout through its own `showNoData` override.
 */
package com.dratavan.erban.bills.fragmemt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.bills.model.IdType;
import com.dratavan.erban.bills.model.IntHolder;
import com.dratavan.erban.bills.adapter.WithdrawBillsAdapter;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.erban.databinding.FragmentXrexylerviewBinding;
import com.dratavan.erban.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_core.bills.BillModel;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.IncomeInfo;
import com.dratavan.xchat_android_core.bills.bean.IncomeListInfo;
import com.dratavan.xchat_android_core.bills.result.IncomedResult;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewLayout(R.layout.fragment_xrexylerview)
public class WithdrawBillsFragment extends BaseBindingFragment<FragmentXrexylerviewBinding> {

    /**
     * Captured in `onCreate` and used for the layout manager in `initiate`, which therefore has to
     * run after `onCreate`.
     */
    private Context context;
    private WithdrawBillsAdapter adapter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * The adapter shares this list, so `showIncomeList` clears and refills it in place.
     */
    private List<BillItemEntity> billItems = new ArrayList<>();
    protected int page = 1;
    protected long selectedTime = System.currentTimeMillis();

    /**
     * A throwable goes to `showError` with its message. A successful result hands its data to
     * `showIncomeList`, and an unsuccessful result passes its error text on. If both the result
     * and the throwable are null, nothing happens.
     */
    private void handleResult(IncomedResult result, Throwable throwable) throws Exception {
        if (throwable != null) {
            showError(throwable.getMessage());
        } else if (result != null && result.isSuccess()) {
            IncomeListInfo incomeListInfo = result.getData();
            showIncomeList(incomeListInfo);
        } else if (result != null) {
            showError(result.getError());
        }
    }

    @SuppressLint("CheckResult")
    private void requestBills() {
        // `bindToLifecycle` ties the request to this fragment's lifecycle. The subscriber receives
        // either the result or the throwable, and `handleResult` sorts them out.
        BillModel.get()
                .getWithdrawBills(page, 50, selectedTime)
                .compose(bindToLifecycle())
                .subscribe(this::handleResult);
    }

    public void showIncomeList(IncomeListInfo result) {
        swipeRefreshLayout.setRefreshing(false);
        if (result != null) {
            // Page 1 replaces the list: any status view is hidden and old rows are removed. Later
            // pages only close the load-more.
            if (page == 1) {
                hideStatus();
                billItems.clear();
                adapter.setNewData(billItems);
            } else {
                adapter.loadMoreComplete();
            }

            List<Map<String, List<IncomeInfo>>> billList = result.getBillList();
            if (!billList.isEmpty()) {
                // This is the row count before the new page. The last existing row's time decides
                // whether the first matching key needs a header. For example, an existing list
                // ending in "A" followed by keys "A" and "C" adds only a "C" header.
                int existedItemSize = billItems.size();
                List<BillItemEntity> newItems = new ArrayList<>();
                for (int i = 0; i < billList.size(); i++) {
                    Map<String, List<IncomeInfo>> map = billList.get(i);
                    Set<String> timeKeys = map.keySet();
                    for (String time : timeKeys) {
                        List<IncomeInfo> giftInComeList = map.get(time);
                        // Keys with no entries are skipped, so no header appears for them.
                        if (CollectionUtils.isEmpty(giftInComeList)) {
                            continue;
                        }

                        if (existedItemSize > 0) {
                            //非重复就添加
                            if (!TextUtils.equals(billItems.get(existedItemSize - 1).time,
                                    time)) {
                                newItems.add(new BillItemEntity(BillItemEntity.ITEM_DATE, time));
                            }
                        } else {
                            newItems.add(new BillItemEntity(BillItemEntity.ITEM_DATE, time));
                        }

                        for (IncomeInfo info : giftInComeList) {
                            BillItemEntity billItemEntity =
                                    new BillItemEntity(BillItemEntity.ITEM_NORMAL);
                            // Withdrawal rows store their entry in `mWithdrawInfo`, which keeps
                            // them apart from the gift income rows.
                            billItemEntity.mWithdrawInfo = info;
                            billItemEntity.time = time;
                            newItems.add(billItemEntity);
                        }
                    }
                }

                // If the first page has under 50 rows, headers included, there is assumed to be
                // nothing more. For example, 10 entries under 3 dates make 13 rows.
                if (newItems.size() < 50 && page == 1) {
                    adapter.setEnableLoadMore(false);  //第一次返回数据比较少
                }
                adapter.addData(newItems);
            } else {
                // An empty first page swaps in the empty-state view from the `showNoData` override
                // below. An empty later page ends load-more.
                if (page == 1) {
                    showNoData(R.drawable.icon_common_failure, "仅支持查看3个月内记录");
                } else {
                    adapter.loadMoreEnd(true);
                }
            }
        }
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                showLoading();
                requestBills();
            }
        };
    }

    @Override
    public void initiate() {
        // Needs `recyclerView` from `onFindViews` for the load-more binding below.
        adapter = new WithdrawBillsAdapter(billItems);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Undone in showError on failure, so a retry fetches the same page.
                page++;
                requestBills();
            }
        }, recyclerView);

        adapter.addFooterView(View.inflate(this.getActivity(), R.layout.layout_bills_bottom, null));
        RecyclerViewNoBugLinearLayoutManager layoutManager =
                new RecyclerViewNoBugLinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The first load shows the loading view. Later refreshes rely on the swipe spinner or on a
        // caller's own `showLoading`.
        showLoading();
        requestBills();
    }

    public void showError(String str) {
        // The spinner is stopped for both first-page and later-page failures.
        swipeRefreshLayout.setRefreshing(false);
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
            showNetworkErr();
        } else {
            // Only pages after the first step back, so a failed page 1 stays at 1.
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateInfoEvent(IdType event) {
        // Only type 0 events carry this list's date. The event's `id` is taken as the new time.
        if (event == null || event.type != 0) return;
        selectedTime = event.id;
        // A new date restarts paging from the first page.
        page = 1;
        showLoading();
        requestBills();
    }

    @Override
    public void onFindViews() {
        // Views come from the binding rather than from ID lookups.
        recyclerView = mBinding.recyclerView;
        swipeRefreshLayout = mBinding.swipeRefresh;
    }

    @Override
    public void onSetListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 with the date currently held in `selectedTime`.
                page = 1;
                requestBills();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from `onStart` to `onStop`, so date and scroll events posted while
        // the fragment is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopEvent(IntHolder intHolder) {
        // Only a value of 0 scrolls this list. Any error from the scroll is caught and printed.
        if (intHolder == null || intHolder.value != 0) return;
        try {
            recyclerView.smoothScrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public void showNoData(View view, int drawable, CharSequence message) {
        // Nothing is shown when the activity check fails or no root view is given.
        if (!checkActivityValid()) {
            return;
        }
        if (view == null) {
            return;
        }
        View statusView = view.findViewById(R.id.status_layout);
        // The status container needs a positive ID, because the child fragment is placed in it by
        // that ID.
        if (statusView != null && statusView.getId() > 0) {
            // uses the large-icon empty layout instead of the default one
            AbsStatusFragment fragment = NoDataFragment.newInstance(R.layout.fragment_no_data_large_iv, drawable, message);
            fragment.setClickListener(getLoadListener());
            // `commitAllowingStateLoss` lets the swap go through even after the host's state has
            // been saved.
            getChildFragmentManager().beginTransaction().replace(statusView.getId(), fragment, "STATUS_TAG")
                    .commitAllowingStateLoss();
        }
    }

}
