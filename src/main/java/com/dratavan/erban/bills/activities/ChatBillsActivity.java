/*
 * Shows the user's chat income records, 50 per page, for the inherited selectedTime. initData
 * attaches a ChatBillsAdapter over the inherited billItems and requests page 1. Scrolling to the
 * end increments page and requests again. handleResult passes a successful IncomedResult to
 * showIncomeBills, which flattens each date-keyed group into a date row and entry rows, either
 * replacing the list on page 1 or appending to it on later pages.
 */
package com.dratavan.erban.bills.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.bills.adapter.ChatBillsAdapter;
import com.dratavan.erban.databinding.ActivityBillsBinding;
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

@ViewLayout(R.layout.activity_bills)
public class ChatBillsActivity extends BillBaseActivity<ActivityBillsBinding> {

    private ImageView goToTopButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title text comes from the menu_my_auction string resource.
        initTitleBar(this.getString(R.string.menu_my_auction));

    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter shares billItems, so clearing and appending that list drives what is shown.
        adapter = new ChatBillsAdapter(billItems);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Must change before loadData, which sends this.page.
                page++;
                loadData();
            }
        }, recyclerView);
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The loading status stays until a page-1 success calls hideStatus or showNoData, or until
        // showError replaces it.
        showLoading();
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        goToTopButton = findViewById(R.id.iv_goto_top);
        goToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    recyclerView.smoothScrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    protected void loadData() {
        // Page size 50 here matches the threshold in showIncomeBills that disables load-more.
        BillModel.get().getChatBills(this.page, 50, selectedTime)
                .compose(bindToLifecycle())
                .subscribe(this::handleResult);
    }

    private void handleResult(IncomedResult result, Throwable throwable) throws Exception {
        // A null result without an error leaves the screen unchanged.
        if (throwable != null) {
            showError(throwable.getMessage());
        } else {
            if (result != null && result.isSuccess()) {
                showIncomeBills(result.getData());
            } else if (result != null) {
                showError(result.getError());
            }
        }
    }

    /**
     * page 1 means replace the list; any other value means append.
     */
    public void showIncomeBills(IncomeListInfo incomeListInfo) {
        // Placed before the null check so the spinner stops whatever the payload.
        swipeRefreshLayout.setRefreshing(false);
        if (incomeListInfo != null) {
            if (page == 1) {
                hideStatus();
                billItems.clear();
                adapter.setNewData(billItems);
            } else {
                adapter.loadMoreComplete();
            }
            List<Map<String, List<IncomeInfo>>> listMaps = incomeListInfo.getBillList();
            if (!listMaps.isEmpty()) {
                // Taken before this page is added, so billItems.get(count - 1) is the last row from
                // earlier pages.
                int count = billItems.size();
                List<BillItemEntity> billItemEntities = new ArrayList<>();
                for (int j = 0; j < listMaps.size(); j++) {
                    Map<String, List<IncomeInfo>> map = listMaps.get(j);
                    for (String key : map.keySet()) {
                        List<IncomeInfo> incomeInfos = map.get(key);
                        if (CollectionUtils.isEmpty(incomeInfos)) {
                            continue;
                        }
                        // On page 1 count is 0, so every non-empty key gets a date row. On later
                        // pages a key equal to the last shown row's time continues that group
                        // without a new date row.
                        if (count > 0) {
                            if (!TextUtils.equals(billItems.get(count - 1).time, key)) {
                                billItemEntities.add(new BillItemEntity(BillItemEntity.ITEM_DATE, key));
                            }
                        } else {
                            billItemEntities.add(new BillItemEntity(BillItemEntity.ITEM_DATE, key));
                        }

                        for (IncomeInfo info : incomeInfos) {
                            BillItemEntity billItemEntity = new BillItemEntity(BillItemEntity.ITEM_NORMAL);
                            // Each entry keeps its key in time, which the next page's header check
                            // reads through billItems.
                            billItemEntity.mChatInComeInfo = info;
                            billItemEntity.time = key;
                            billItemEntities.add(billItemEntity);
                        }
                    }
                }

                // Rows include date rows. A first page of 10 entries under 2 keys makes 12 rows,
                // which is under 50, so load-more is turned off.
                if (billItemEntities.size() < 50 && page == 1) {
                    this.adapter.setEnableLoadMore(false);
                }

                this.adapter.addData(billItemEntities);

            } else {
                // An empty first page shows no-data text from resources without an icon. An empty
                // later page ends load-more.
                if (page == 1) {
                    showNoData(getResources().getString(R.string.bill_no_data_text));
                } else {
                    adapter.loadMoreEnd(true);
                }
            }
        }
    }
}
