/*
 * Shows gift income bills for the chosen date, 50 per page. `initiate` builds the adapter over the
 * shared `billItems` list and requests page 1, and the presenter answers through `showIncomeList`
 * or `showIncomeError`. Each response is a list of maps from a time key to income entries. It is
 * flattened into one date header row per time key, followed by one normal row per entry, and
 * appended to the adapter. Load-more raises `page` before each request and an error steps it back,
 * so the counter always names the last page that was asked for.
 */
package com.dratavan.erban.bills.fragmemt;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.bills.view.IncomeListView;
import com.dratavan.erban.bills.adapter.BillBaseAdapter;
import com.dratavan.erban.bills.adapter.GiftIncomeAdapter;
import com.dratavan.erban.bills.presenter.GiftIncomePresenter;
import com.dratavan.erban.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.IncomeInfo;
import com.dratavan.xchat_android_core.bills.bean.IncomeListInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@BindPresenter(GiftIncomePresenter.class)
public class GiftIncomeFragment extends
        BaseBillsFragment<IncomeListView, GiftIncomePresenter> implements IncomeListView {

    private BillBaseAdapter adapter;

    public static Fragment newInstance() {
        return new GiftIncomeFragment();
    }

    @Override
    public void scrollToTop() {
        // `recyclerView` is assigned in `onFindViews`, so a call before that does nothing.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadBills() {
        // The page size of 50 is the same number `showIncomeList` uses to decide that the first
        // page was the last one.
        getMvpPresenter().getGiftIncomeList(page, 50, selectedTime);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_gift_income;
    }

    @Override
    public void initiate() {
        super.initiate();
        // The adapter is given `billItems` itself, so clearing that list on page 1 empties what
        // the adapter shows.
        adapter = new GiftIncomeAdapter(billItems);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; a failed page is rolled back in
                // showIncomeError, so a retry asks for the same page number.
                page++;
                loadBills();
            }
        }, recyclerView);
        // Footer layout that is placed after all the bill rows.
        adapter.addFooterView(View.inflate(this.getActivity(), R.layout.layout_bills_bottom, null));
        RecyclerViewNoBugLinearLayoutManager layoutManager =
                new RecyclerViewNoBugLinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Must come after `super.initiate`, which sets up the date picker and shows the date
        // before the first request.
        refreshFirstPage();
    }

    private void refreshFirstPage() {
        page = 1;
        showLoading();
        loadBills();
    }

    @Override
    public void showIncomeList(IncomeListInfo result) {
        // The swipe spinner stops for every reply. A null result changes nothing else.
        swipeRefreshLayout.setRefreshing(false);
        if (result != null) {
            // Page 1 is a fresh list, whether from the first load, a refresh or a new date. Later
            // pages only end the load-more spinner.
            if (page == 1) {
                hideStatus();
                billItems.clear();
                adapter.setNewData(billItems);
            } else {
                adapter.loadMoreComplete();
            }

            List<Map<String, List<IncomeInfo>>> billList = result.getBillList();
            if (!billList.isEmpty()) {
                // This is the row count before this page. The duplicate check below compares each
                // key only with the last row that was already there. For example, if the list ends
                // in time "A" and this page brings keys "A" and "B", the "A" header is skipped and
                // the "B" header is added.
                int existedItemSize = billItems.size();
                List<BillItemEntity> newItems = new ArrayList<>();
                for (int i = 0; i < billList.size(); i++) {
                    Map<String, List<IncomeInfo>> map = billList.get(i);
                    Set<String> timeKeys = map.keySet();
                    for (String time : timeKeys) {
                        List<IncomeInfo> incomeInfos = map.get(time);
                        // A time key with no entries gets neither a header nor rows.
                        if (CollectionUtils.isEmpty(incomeInfos)) {
                            continue;
                        }

                        // After a page-1 clear the size is 0, so every key on the first page gets
                        // its own header.
                        if (existedItemSize > 0) {
                            //非重复就添加
                            if (!TextUtils.equals(billItems.get(existedItemSize - 1).time,
                                    time)) {
                                newItems.add(new BillItemEntity(BillItemEntity.ITEM_DATE, time));
                            }
                        } else {
                            newItems.add(new BillItemEntity(BillItemEntity.ITEM_DATE, time));
                        }

                        for (IncomeInfo info : incomeInfos) {
                            BillItemEntity billItemEntity =
                                    new BillItemEntity(BillItemEntity.ITEM_NORMAL);
                            billItemEntity.mGiftInComeInfo = info;
                            billItemEntity.time = time;
                            newItems.add(billItemEntity);
                        }
                    }
                }

                // The count includes header rows. For example, 30 entries under 2 dates make 32
                // rows, which is under 50, so load-more is turned off. Load-more is never turned
                // off after a later page here; it ends only when an empty page arrives.
                if (newItems.size() < 50 && page == 1) {
                    adapter.setEnableLoadMore(false);  //第一次返回数据比较少
                }
                adapter.addData(newItems);
            } else {
                // An empty first page shows the empty-state view. An empty later page tells the
                // adapter there is no more data.
                if (page == 1) {
                    showNoData(R.drawable.icon_common_failure, "仅支持查看3个月内记录");
                } else {
                    adapter.loadMoreEnd(true);
                }

            }
        }
    }

    @Override
    public void showIncomeError(String error) {
        // A failed first page swaps the list for the network error view. A failed later page steps
        // `page` back, so the next load-more asks for the same page.
        if (page == 1) {
            showNetworkErr();
        } else {
            page--;
            adapter.loadMoreFail();
        }
    }
}
