/*
 * Shows gift spending bills for the chosen date, 50 per page, using the same flow as the income
 * list with a different presenter and adapter. `initiate` builds a `GiftExpendAdapter` over the
 * shared `billItems`, adds the bottom footer and loads page 1. `showExpendList` turns each
 * response's time-keyed maps into date header rows and spending rows, and `showExpendError` undoes
 * the page step when a later page fails.
 */
package com.dratavan.erban.bills.fragmemt;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.bills.view.ExpendListView;
import com.dratavan.erban.bills.adapter.BillBaseAdapter;
import com.dratavan.erban.bills.adapter.GiftExpendAdapter;
import com.dratavan.erban.bills.presenter.GiftOutputPresenter;
import com.dratavan.erban.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.ExpendInfo;
import com.dratavan.xchat_android_core.bills.bean.ExpendListInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@BindPresenter(GiftOutputPresenter.class)
public class GiftOutputFragment extends
        BaseBillsFragment<ExpendListView, GiftOutputPresenter> implements ExpendListView {

    /**
     * Created in `initiate`. The result callbacks assume it already exists.
     */
    private BillBaseAdapter adapter;

    public static Fragment newInstance() {
        return new GiftOutputFragment();
    }

    @Override
    public void initiate() {
        super.initiate();
        // Wraps `billItems` directly, so the clear on page 1 in `showExpendList` resets what is on
        // screen.
        adapter = new GiftExpendAdapter(billItems);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is restored on failure, so a retry requests the same page again.
                page++;
                loadBills();
            }
        }, recyclerView);
        adapter.addFooterView(View.inflate(this.getActivity(), R.layout.layout_bills_bottom, null));
        RecyclerViewNoBugLinearLayoutManager layoutManager =
                new RecyclerViewNoBugLinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Runs after `super.initiate`, so the header date is already shown when page 1 is
        // requested.
        refreshFirstPage();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadBills() {
        // Sends `selectedTime`, which changes only when a date is picked or today is tapped.
        getMvpPresenter().getGiftExpendList(page, 50, selectedTime);
    }

    private void refreshFirstPage() {
        page = 1;
        showLoading();
        loadBills();
    }

    @Override
    public void showExpendList(ExpendListInfo result) {
        // Stops the pull-to-refresh spinner even when the result is null.
        swipeRefreshLayout.setRefreshing(false);
        if (result != null) {
            // On page 1 the old rows are dropped, and the adapter is pointed at the now-empty
            // shared list again.
            if (page == 1) {
                hideStatus();
                billItems.clear();
                adapter.setNewData(billItems);
            } else {
                adapter.loadMoreComplete();
            }

            List<Map<String, List<ExpendInfo>>> billList = result.getBillList();
            if (!billList.isEmpty()) {
                List<BillItemEntity> newItems = new ArrayList<>();
                // The size is taken before new rows are built, so a header is skipped only when a
                // key matches the last row of earlier pages.
                int existedItemSize = billItems.size();
                for (int i = 0; i < billList.size(); i++) {
                    Map<String, List<ExpendInfo>> map = billList.get(i);
                    Set<String> timeKeys = map.keySet();
                    for (String time : timeKeys) {
                        List<ExpendInfo> expendInfos = map.get(time);
                        // A time key with an empty or missing list adds nothing, not even a
                        // header.
                        if (CollectionUtils.isEmpty(expendInfos))
                            continue;

                        // On page 1 the list was just cleared, so this branch applies only to
                        // later pages.
                        if (existedItemSize > 0) {
                            //非重复就添加
                            if (!TextUtils.equals(billItems.get(existedItemSize - 1).time,
                                    time)) {
                                newItems.add(new BillItemEntity(BillItemEntity.ITEM_DATE, time));
                            }
                        } else {
                            newItems.add(new BillItemEntity(BillItemEntity.ITEM_DATE, time));
                        }

                        for (ExpendInfo info : expendInfos) {
                            BillItemEntity billItemEntity =
                                    new BillItemEntity(BillItemEntity.ITEM_NORMAL);
                            // Each spending row keeps its time key, which is what the next page's
                            // duplicate check reads from the last row.
                            billItemEntity.time = time;
                            billItemEntity.mGiftExpendInfo = info;
                            newItems.add(billItemEntity);
                        }
                    }
                }
                // Fewer than 50 rows on the first page, headers included, switches load-more off.
                // For example, 1 date with 40 entries makes 41 rows.
                if (newItems.size() < 50 && page == 1) {
                    adapter.setEnableLoadMore(false);  //第一次返回数据比较少
                }
                adapter.addData(newItems);
            } else {
                // No entries on page 1 shows the empty-state view. On a later page, the adapter's
                // load-more ends.
                if (page == 1) {
                    showNoData(R.drawable.icon_common_failure, "仅支持查看3个月内记录");
                } else {
                    adapter.loadMoreEnd(true);
                }
            }
        }
    }

    @Override
    public void showExpendError(String error) {
        // A first-page failure shows the network error view. A later-page failure undoes the
        // earlier `page++` and marks load-more as failed so it can be retried.
        if (page == 1) {
            showNetworkErr();
        } else {
            page--;
            adapter.loadMoreFail();
        }
    }
}
