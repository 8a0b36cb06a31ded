/*
 * Shows a paged list of gifts of the kind given by `radishType`, read from the fragment arguments.
 * `newInstance` stores the type in arguments, and `initiate` reads it back before building the
 * adapter and requesting page 1. Unlike the other lists, requests carry `displayedTime`, the date
 * last shown in the header, together with the type. Results are grouped into date header rows and
 * gift rows in the same way as the other bill lists.
 */
package com.dratavan.erban.bills.fragmemt;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.bills.view.RadishGiftListView;
import com.dratavan.erban.bills.adapter.BillBaseAdapter;
import com.dratavan.erban.bills.adapter.RadishGiftAdapter;
import com.dratavan.erban.bills.presenter.RadishGiftPresenter;
import com.dratavan.erban.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.RadishGiftInfo;
import com.dratavan.xchat_android_core.bills.bean.RadishGiftListInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@BindPresenter(RadishGiftPresenter.class)
public class RadishGiftFragment extends
        BaseBillsFragment<RadishGiftListView, RadishGiftPresenter> implements RadishGiftListView {

    private BillBaseAdapter adapter;
    /**
     * Used when the fragment was created without arguments. It is replaced in `initiate` when
     * arguments exist.
     */
    private byte radishType = 2;

    public static Fragment newInstance(byte radishType) {
        Fragment fragment = new RadishGiftFragment();
        Bundle bundle = new Bundle();
        // The key "type_radish" must match the one read in `initiate`.
        bundle.putByte("type_radish", radishType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void scrollToTop() {
        // Does nothing until `onFindViews` has found the list.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void loadBills() {
        // Sends `displayedTime`, not `selectedTime`. `super.initiate` has already set
        // `displayedTime` to now through `showDate` before the first request, and each date change
        // updates it before reloading.
        getMvpPresenter().getRadishGiftList(page, 50, displayedTime, radishType);
    }

    @Override
    public void initiate() {
        super.initiate();
        Bundle args = getArguments();
        if (args != null) {
            // The type is read before the adapter is built, because the adapter takes it as a
            // constructor argument. A bundle without the key also gives 2.
            this.radishType = args.getByte("type_radish", (byte) 2);
        }
        // The adapter shares `billItems`, so `showRadishGiftList` changes it in place.
        adapter = new RadishGiftAdapter(billItems, radishType);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Rolled back on failure, so a retry asks for the same page again.
                page++;
                loadBills();
            }
        }, recyclerView);
        RecyclerViewNoBugLinearLayoutManager layoutManager =
                new RecyclerViewNoBugLinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // No footer view is added here, unlike the income and spending lists.
        refreshFirstPage();
    }

    private void refreshFirstPage() {
        page = 1;
        showLoading();
        loadBills();
    }

    @Override
    public void showRadishGiftList(RadishGiftListInfo result) {
        // The refresh spinner is stopped first, for both null and non-null results.
        swipeRefreshLayout.setRefreshing(false);
        if (result != null) {
            // Page 1 drops any earlier rows. Later pages just close the pending load-more.
            if (page == 1) {
                hideStatus();
                billItems.clear();
                adapter.setNewData(billItems);
            } else {
                adapter.loadMoreComplete();
            }

            List<Map<String, List<RadishGiftInfo>>> billList = result.getBillList();
            if (!billList.isEmpty()) {
                // Rows that were already listed decide the first header. If the last existing row
                // has the same time as a key on this page, that key continues the earlier group
                // without a new header.
                int existedItemSize = billItems.size();
                List<BillItemEntity> newItems = new ArrayList<>();
                for (int i = 0; i < billList.size(); i++) {
                    Map<String, List<RadishGiftInfo>> map = billList.get(i);
                    Set<String> timeKeys = map.keySet();
                    for (String time : timeKeys) {
                        List<RadishGiftInfo> giftInComeList = map.get(time);
                        // A time key without gifts is skipped entirely.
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

                        for (RadishGiftInfo info : giftInComeList) {
                            BillItemEntity billItemEntity =
                                    new BillItemEntity(BillItemEntity.ITEM_NORMAL);
                            // Gift rows carry their data in `mRadishGiftInfo`, and the time is
                            // kept for the next page's header check.
                            billItemEntity.mRadishGiftInfo = info;
                            billItemEntity.time = time;
                            newItems.add(billItemEntity);
                        }
                    }
                }

                // A short first page turns load-more off. The 50 matches the page size sent in
                // `loadBills` and counts header rows too.
                if (newItems.size() < 50 && page == 1) {
                    adapter.setEnableLoadMore(false);  //第一次返回数据比较少
                }
                adapter.addData(newItems);
            } else {
                // An empty first page shows this fragment's own empty-state message rather than
                // the one shared by the other bill lists.
                if (page == 1) {
                    showNoData(R.drawable.icon_common_failure, "哼，你们不爱我了，一个礼物都没有");
                } else {
                    adapter.loadMoreEnd(true);
                }
            }
        }
    }

    @Override
    public void showRadishGiftError(String error) {
        // Later-page failures step back the counter that the load-more listener raised, so a retry
        // asks for the same page.
        if (page == 1) {
            showNetworkErr();
        } else {
            page--;
            adapter.loadMoreFail();
        }
    }
}
