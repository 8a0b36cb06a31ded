/*
 * Shows a paged list of radish records for one record type taken from the fragment arguments.
 * initiate builds the adapter over the inherited billItems list, wires load-more to increment page
 * and call loadBills, and then loads page 1. The presenter replies through showRecordList or
 * showError. Each reply arrives as a list of maps keyed by a time string, and is flattened into
 * header rows (type 1) and record rows (type 2). The shared page counter decides whether the list
 * is replaced or appended to.
 */
package com.dratavan.erban.ui.radish;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.radish.record.RadishRecordView;
import com.dratavan.erban.bills.adapter.BillBaseAdapter;
import com.dratavan.erban.bills.fragmemt.BaseBillsFragment;
import com.dratavan.erban.radish.adapter.RadishRecordAdapter;
import com.dratavan.erban.radish.presenter.RadishRecordFrgPresenter;
import com.dratavan.erban.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.RadishRecordInfo;
import com.dratavan.xchat_android_core.bills.bean.RadishRecordListInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 萝卜明细
 */
@BindPresenter(RadishRecordFrgPresenter.class)
public class RadishRecordFragment extends BaseBillsFragment<RadishRecordView, RadishRecordFrgPresenter> implements
        RadishRecordView {

    /**
     * Default record type, kept when the arguments carry none and sent with every request.
     */
    private byte radishType = 2;

    private BillBaseAdapter billAdapter;

    /**
     * Resetting page to 1 makes showRecordList clear and replace the list rather than append to
     * it.
     */
    private void loadFirstPage() {
        page = 1;
        showLoading();
        loadBills();
    }

    public static Fragment newInstance(byte type) {
        Fragment fragment = new RadishRecordFragment();
        Bundle bundle = new Bundle();
        // Read back in initiate under the same key; any other key would fall back to type 2.
        bundle.putByte("type_radish", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showRecordList(RadishRecordListInfo data) {
        swipeRefreshLayout.setRefreshing(false);
        if (data != null) {
            // Page 1 empties billItems before rows are appended, so a refresh does not duplicate
            // old rows.
            if (page == 1) {
                hideStatus();
                billItems.clear();
                billAdapter.setNewData(billItems);
            } else {
                billAdapter.loadMoreComplete();
            }
            List<Map<String, List<RadishRecordInfo>>> list = data.getBillList();
            if (!list.isEmpty()) {
                // The header check compares only against the last row shown before this reply. A
                // time already heading the end of the previous page gets no second header, while
                // every key inside one reply gets its own header unless it equals that row's time.
                int lastItemPos = billItems.size();
                List<BillItemEntity> addItems = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    Map<String, List<RadishRecordInfo>> onePageObject = list.get(i);

                    for (String key : onePageObject.keySet()) {

                        List<RadishRecordInfo> recordInfoList = onePageObject.get(key);

                        if (!CollectionUtils.isEmpty(recordInfoList)) {
                            // type 1: date header, type 2: record row
                            if (lastItemPos > 0) {
                                BillItemEntity lastItem = billItems.get(lastItemPos - 1);
                                if (!TextUtils.equals(lastItem.time, key)) {
                                    addItems.add(new BillItemEntity(1, key));
                                }
                            } else {
                                addItems.add(new BillItemEntity(1, key));
                            }


                            for (RadishRecordInfo recordInfo : recordInfoList) {
                                BillItemEntity billItemEntity = new BillItemEntity(2);
                                billItemEntity.mRadishRecordInfo = recordInfo;
                                billItemEntity.time = key;

                                addItems.add(billItemEntity);
                            }
                        }
                    }
                }

                // A first page with fewer than 50 entries, the size asked for in loadBills,
                // disables load-more. addItems counts header rows too, so 45 records under 3 dates
                // gives 48 and disables it.
                if (addItems.size() < 50 && page == 1) {
                    billAdapter.setEnableLoadMore(false);
                }
                billAdapter.addData(addItems);

            } else {
                if (page == 1) {
                    showNoData(R.drawable.icon_common_failure, mContext.getString(R.string.tips_radish_record_empty));
                } else {
                    // An empty later page ends paging; true asks the adapter to hide the end
                    // footer.
                    billAdapter.loadMoreEnd(true);
                }
            }
        }
    }


    @Override
    public void loadBills() {
        // Requests 50 rows of the current page for displayedTime and the current type. Results
        // come back through showRecordList or showError.
        getMvpPresenter().loadRecords(page, 50, displayedTime, radishType);
    }

    @Override
    public void initiate() {
        super.initiate();
        setDateBarColor(ContextCompat.getColor(mContext, R.color.color_F8F9FB));
        Bundle bundle = getArguments();
        if (bundle != null) {
            radishType = bundle.getByte("type_radish", (byte) 2);
        }


        // The adapter holds billItems itself, so clearing or adding to that list changes what is
        // displayed.
        billAdapter = new RadishRecordAdapter(billItems, radishType);

        billAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; showError steps it back if that page fails.
                page++;
                loadBills();
            }
        }, recyclerView);

        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(mContext);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(billAdapter);
        loadFirstPage();
    }

    @Override
    public void showError(String errorMsg) {

        // A failed first page replaces the list with the error view; a failed later page steps
        // the page back and marks the footer so the user can retry.
        if (page == 1) {
            showNetworkErr();
        } else {
            page--;
            billAdapter.loadMoreFail();
        }
    }
}
