/*
 * Lists the user's red-envelope records, 50 per page, for the inherited selectedTime. initData
 * wires a RedBagBillsAdapter over billItems and loads page 1, and loadNextPage bumps page for each
 * load-more event. handleResult sends a successful RedBagResult to showRedBags, which turns each
 * date-keyed group into a date row plus entry rows. initTitleBar binds the inherited mTitleBar,
 * adds a back action and a text action that opens ChargeActivity.
 */
package com.dratavan.erban.bills.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.bills.adapter.RedBagBillsAdapter;
import com.dratavan.erban.databinding.ActivityBillsBinding;
import com.dratavan.erban.ui.pay.ChargeActivity;
import com.dratavan.erban.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_core.bills.BillModel;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.RedBagInfo;
import com.dratavan.xchat_android_core.bills.bean.RedBagListInfo;
import com.dratavan.xchat_android_core.bills.result.RedBagResult;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ViewLayout(R.layout.activity_bills)
public class RedBagBillsActivity extends BillBaseActivity<ActivityBillsBinding> {
    private ImageView goToTopButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(getString(R.string.bill_red));
    }

    @Override
    protected void initData() {
        super.initData();
        // Built over the inherited billItems list, so clearing or appending that list changes the
        // rows the adapter shows.
        adapter = new RedBagBillsAdapter(billItems);
        // Method reference to loadNextPage: each request moves page forward by one and
        // fetches that page.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        showLoading();
        loadData();
    }

    private void loadNextPage() {
        // page is raised first because loadData sends this.page.
        page++;
        loadData();
    }

    @Override
    public void initTitleBar(String title) {
        // Takes the title bar from the binding rather than findViewById.
        mTitleBar = mBinding.titleBar;
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
            mTitleBar.setImmersive(false);
            mTitleBar.setTitleColor(getResources().getColor(R.color.back_font));
            mTitleBar.setLeftImageResource(R.drawable.icon_user_back_black);
            // onBackClicked only finishes the activity.
            mTitleBar.setLeftClickListener(this::onBackClicked);
        }
        // Runs after the null check. The text action starts ChargeActivity with this activity as
        // the context.
        mTitleBar.setActionTextColor(getResources().getColor(R.color.text_tertiary));
        mTitleBar.addAction(new TitleBar.TextAction("充值") {
            @Override
            public void performAction(android.view.View view) {
                startActivity(new Intent(RedBagBillsActivity.this, ChargeActivity.class));
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        goToTopButton = findViewById(R.id.iv_goto_top);
        goToTopButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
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
        // 50 per page matches the 50-row check in showRedBags.
        BillModel.get().getRedBagBills(this.page, 50, selectedTime)
                .compose(bindToLifecycle())
                .subscribe(this::handleResult);
    }

    private void handleResult(RedBagResult result, Throwable throwable) throws Exception {
        // An exception's message or the server's error text is shown. A null result with no
        // exception is ignored.
        if (throwable != null) {
            showError(throwable.getMessage());
        } else {
            if (result != null && result.isSuccess()) {
                showRedBags(result.getData());
            } else if (result != null) {
                showError(result.getError());
            }
        }
    }

    private void onBackClicked(android.view.View view) {
        finish();
    }

    /**
     * Page 1 clears and rebinds billItems; other pages finish the load-more spinner and append.
     */
    public void showRedBags(RedBagListInfo redBagListInfo) {
        // Called before the null check, so the refresh spinner stops even for a null payload.
        swipeRefreshLayout.setRefreshing(false);
        if (redBagListInfo != null) {
            if (page == 1) {
                hideStatus();
                // Cleared before rebinding so page 1 starts from an empty list, and count below is
                // then 0.
                billItems.clear();
                adapter.setNewData(billItems);
            } else {
                adapter.loadMoreComplete();
            }
            List<Map<String, List<RedBagInfo>>> listMaps = redBagListInfo.getBillList();
            if (!listMaps.isEmpty()) {
                // Read before this page's rows exist, so billItems.get(count - 1) is the last row
                // of earlier pages. Only that row's time can suppress a date row; every other
                // non-empty key in this page gets one.
                int count = billItems.size();
                List<BillItemEntity> billItemEntities = new ArrayList<>();
                for (int j = 0; j < listMaps.size(); j++) {
                    Map<String, List<RedBagInfo>> map = listMaps.get(j);
                    for (String key : map.keySet()) {
                        List<RedBagInfo> redBagInfos = map.get(key);
                        if (CollectionUtils.isEmpty(redBagInfos)) {
                            continue;
                        }
                        if (count > 0) {
                            // Example: the previous page ended under key K, and this page holds K
                            // and L. K's red envelopes are appended under the existing date row,
                            // and L gets a new one.
                            if (!TextUtils.equals(billItems.get(count - 1).time, key)) {
                                billItemEntities.add(new BillItemEntity(BillItemEntity.ITEM_DATE, key));
                            }
                        } else {
                            billItemEntities.add(new BillItemEntity(BillItemEntity.ITEM_DATE, key));
                        }

                        for (RedBagInfo info : redBagInfos) {
                            BillItemEntity billItemEntity = new BillItemEntity(BillItemEntity.ITEM_NORMAL);
                            billItemEntity.mRedBagInfo = info;
                            billItemEntity.time = key;
                            billItemEntities.add(billItemEntity);
                        }
                    }
                }

                // Date rows are counted. A first page with 49 entries under one key gives 50 rows,
                // so load-more stays enabled.
                if (billItemEntities.size() < 50 && page == 1) {
                    this.adapter.setEnableLoadMore(false);
                }

                this.adapter.addData(billItemEntities);

            } else {
                // With no groups, page 1 shows the fixed no-data message and later pages end
                // load-more.
                if (page == 1) {
                    showNoData("亲爱的宝贝，你还没有红包记录哦!");
                } else {
                    adapter.loadMoreEnd(true);
                }
            }
        }
    }
}
