/*
 * Shows the user's charge records, 50 per page, for the inherited selectedTime. initData builds a
 * ChargeBillsAdapter over billItems, adds a bottom footer and starts the first loadData. Each
 * load-more event bumps page and loads again. handleResult routes a successful ChargeResult to
 * showExpendBills, which regroups the date-keyed lists into date rows and entry rows. initTitleBar
 * also adds a text action that opens ChargeActivity. page and billItems are inherited state that
 * every load step reads and changes.
 */
package com.dratavan.erban.bills.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.bills.adapter.ChargeBillsAdapter;
import com.dratavan.erban.databinding.ActivityBillsBinding;
import com.dratavan.erban.ui.pay.ChargeActivity;
import com.dratavan.erban.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_core.bills.BillModel;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.ExpendInfo;
import com.dratavan.xchat_android_core.bills.bean.ExpendListInfo;
import com.dratavan.xchat_android_core.bills.result.ChargeResult;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ViewLayout(R.layout.activity_bills)
public class ChargeBillsActivity extends BillBaseActivity<ActivityBillsBinding> {

    /**
     * Looked up by id in initTitleBar rather than taken from the binding.
     */
    private TitleBar titleBar;
    private ImageView goToTopButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar("充值记录");
    }

    @Override
    protected void initData() {
        super.initData();
        // adapter comes from BillBaseActivity; it is built over billItems so edits to the list
        // show up in the adapter.
        adapter = new ChargeBillsAdapter(billItems);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before loadData because the request reads this.page.
                page++;
                loadData();
            }
        }, recyclerView);
        // The footer is inflated without a parent and added once to the adapter, so it sits below
        // every bill row.
        View footerView = android.view.View.inflate(context, R.layout.layout_bills_bottom, null);
        adapter.addFooterView(footerView);
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        showLoading();
        loadData();
    }

    @Override
    public void initTitleBar(String title) {
        titleBar = findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setTitle(title);
            titleBar.setImmersive(false);
            titleBar.setTitleColor(getResources().getColor(R.color.back_font));
            titleBar.setLeftImageResource(R.drawable.arrow_left);
            titleBar.setLeftClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // These calls run outside the null check above. The text action starts ChargeActivity from
        // this screen.
        titleBar.setActionTextColor(getResources().getColor(R.color.text_tertiary));
        titleBar.addAction(new TitleBar.TextAction("充值") {
            @Override
            public void performAction(android.view.View view) {
                startActivity(new Intent(context, ChargeActivity.class));
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        goToTopButton = findViewById(R.id.iv_goto_top);
        goToTopButton.setOnClickListener(new android.view.View.OnClickListener() {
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
        // Asks for 50 records per page. That same 50 is the row count showExpendBills uses to
        // decide whether page 1 was the only page.
        BillModel.get().getChargeBills(this.page, 50, selectedTime)
                .compose(bindToLifecycle())
                .subscribe(this::handleResult);
    }

    private void handleResult(ChargeResult result, Throwable throwable) throws Exception {
        // A thrown error and a server-side failure both end in showError. A null result with no
        // error does nothing, so any loading status stays on screen.
        if (throwable != null) {
            showError(throwable.getMessage());
        } else {
            if (result != null && result.isSuccess()) {
                showExpendBills(result.getData());
            } else if (result != null) {
                showError(result.getError());
            }
        }
    }

    /**
     * Page 1 clears billItems and rebinds it; later pages finish the load-more spinner before new
     * rows are added.
     */
    public void showExpendBills(ExpendListInfo expendListInfo) {
        // Runs even when expendListInfo is null, so the refresh spinner always stops.
        swipeRefreshLayout.setRefreshing(false);
        if (expendListInfo != null) {
            if (page == 1) {
                hideStatus();
                billItems.clear();
                adapter.setNewData(billItems);
            } else {
                adapter.loadMoreComplete();
            }
            List<Map<String, List<ExpendInfo>>> listMaps = expendListInfo.getBillList();
            if (!listMaps.isEmpty()) {
                // Fixed before this page's rows are built. A new date row is skipped only when a
                // key equals the time of the last row already shown; on page 1 count is 0 and each
                // non-empty key gets a date row.
                int count = billItems.size();
                List<BillItemEntity> billItemEntities = new ArrayList<>();
                for (int j = 0; j < listMaps.size(); j++) {
                    Map<String, List<ExpendInfo>> map = listMaps.get(j);
                    for (String key : map.keySet()) {
                        List<ExpendInfo> expendInfos = map.get(key);
                        if (CollectionUtils.isEmpty(expendInfos)) {
                            continue;
                        }
                        if (count > 0) {
                            if (!TextUtils.equals(billItems.get(count - 1).time, key)) {
                                billItemEntities.add(new BillItemEntity(BillItemEntity.ITEM_DATE, key));
                            }
                        } else {
                            billItemEntities.add(new BillItemEntity(BillItemEntity.ITEM_DATE, key));
                        }

                        for (ExpendInfo info : expendInfos) {
                            BillItemEntity billItemEntity = new BillItemEntity(BillItemEntity.ITEM_NORMAL);
                            billItemEntity.mChargeExpendInfo = info;
                            // Keeping the key on every entry lets the next page check whether its
                            // first group continues this date.
                            billItemEntity.time = key;
                            billItemEntities.add(billItemEntity);
                        }
                    }
                }

                // Date rows count toward the 50. A first page with 3 entries under one key makes 4
                // rows, so load-more is switched off.
                if (billItemEntities.size() < 50 && page == 1) {
                    this.adapter.setEnableLoadMore(false);
                }

                this.adapter.addData(billItemEntities);

            } else {
                // No groups came back. The first page shows the no-data status with a fixed
                // message, and later pages end load-more.
                if (page == 1) {
                    showNoData(R.drawable.icon_common_failure,
                            "仅支持查看3个月内记录");
                } else {
                    adapter.loadMoreEnd(true);
                }
            }
        }
    }
}
