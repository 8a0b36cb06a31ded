/*
 * Shows the gift-income bills for the selected day the same way as the spending screen. It asks
 * BillModel for 50 records per page and turns each dated group into a header row plus record rows.
 * Results pass through handleIncomeResult to showIncomeList or to the base showError.
 * reloadFirstPage is the restart used at startup and by onReloadDate: it resets page, shows
 * loading, refreshes the wallet diamond count and loads. A go-to-top button scrolls the list back
 * to its first row.
 */
package com.dratavan.erban.bills.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.bills.adapter.GiftIncomeAdapter;
import com.dratavan.erban.databinding.ActivityBillsGiftBinding;
import com.dratavan.erban.ui.pay.ChargeActivity;
import com.dratavan.erban.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_core.bills.BillModel;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.IncomeInfo;
import com.dratavan.xchat_android_core.bills.bean.IncomeListInfo;
import com.dratavan.xchat_android_core.bills.result.IncomedResult;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@ViewLayout(R.layout.activity_bills_gift)
public class BillGiftInComeActivity extends BillBaseActivity<ActivityBillsGiftBinding> {

    private TextView goldNumText;
    private ImageView gotoTopView;


    /**
     * Unlike the base reload, this also refreshes the diamond count.
     */
    private void reloadFirstPage() {
        page = 1;
        showLoading();
        showGoldNum();
        loadData();
    }


    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        // Page of 50 records for selectedTime, bound to the activity lifecycle.
        BillModel.get().getGiftIncomeBills(page, 50, selectedTime)
                .compose(bindToLifecycle())
                .subscribe(this::handleIncomeResult);
    }


    /**
     * A thrown error and a result marked unsuccessful both go to showError; a null result without
     * an error is ignored.
     */
    private void handleIncomeResult(IncomedResult incomedResult, Throwable throwable) throws Exception {
        if (throwable != null) {
            showError(throwable.getMessage());
        } else if (incomedResult != null && incomedResult.isSuccess()) {
            showIncomeList(incomedResult.getData());
        } else if (incomedResult != null) {
            showError(incomedResult.getError());
        }
    }


    private void showGoldNum() {
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            // Skipped when no wallet info is available.
            goldNumText.setText(getString(R.string.bill_gift_gold_num, walletInfo.getDiamondNum()));
        }
    }

    public void showIncomeList(IncomeListInfo incomeInfo) {
        // Runs for every successful response, so pull-to-refresh always stops here.
        swipeRefreshLayout.setRefreshing(false);
        if (incomeInfo != null) {
            // Page 1 clears the old rows and hands the emptied list to the adapter; later pages
            // only close the load-more footer before appending.
            if (page == 1) {
                hideStatus();
                billItems.clear();
                adapter.setNewData(billItems);
            } else {
                adapter.loadMoreComplete();
            }
            List<Map<String, List<IncomeInfo>>> map = incomeInfo.getBillList();
            if (!map.isEmpty()) {
                // Size before this response: each group's date is compared with the last earlier
                // row, so a date that continues from the previous page gets no second header. On
                // page 1 the size is 0, so every non-empty group starts with a header.
                int currentSize = billItems.size();
                List<BillItemEntity> data = new ArrayList<>();
                for (int i = 0; i < map.size(); i++) {
                    Map<String, List<IncomeInfo>> billsByDate = map.get(i);
                    Set<String> keySet = billsByDate.keySet();
                    for (String k : keySet) {
                        List<IncomeInfo> value = billsByDate.get(k);
                        // Empty or missing lists for a date are skipped entirely.
                        if (CollectionUtils.isEmpty(value))
                            continue;

                        // a date header is only added when the date differs from the last loaded item
                        if (currentSize > 0) {
                            String time = billItems.get(currentSize - 1).time;
                            if (!TextUtils.equals(time, k)) {
                                data.add(new BillItemEntity(BillItemEntity.ITEM_DATE, k));
                            }
                        } else {
                            data.add(new BillItemEntity(BillItemEntity.ITEM_DATE, k));
                        }

                        for (IncomeInfo v : value) {
                            BillItemEntity billContentEntity = new BillItemEntity(BillItemEntity.ITEM_NORMAL);
                            billContentEntity.mGiftInComeInfo = v;
                            // time holds the group date, which the next page's header check reads
                            // from the last row.
                            billContentEntity.time = k;
                            data.add(billContentEntity);
                        }
                    }

                }
                int dataSize = data.size();
                // Headers count as rows: for example, 30 records on 2 dates make 32 rows, below
                // 50, so a first page that short disables load-more.
                if (dataSize < 50 && page == 1) {
                    adapter.setEnableLoadMore(false);
                }
                adapter.addData(data);
            } else if (page == 1) {
                showNoData(R.drawable.icon_common_failure, "哼，你们不爱我了，一个礼物都没有");
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    protected void init() {
        // The title is set after super.init, so after the views, data and listeners are set up and
        // the first load has started.
        super.init();
        initTitleBar(getString(R.string.bill_gift_income));
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is built over billItems before reloadFirstPage issues the first request.
        adapter = new GiftIncomeAdapter(billItems);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page is advanced before the request; on failure it is stepped back so the next
                // load-more asks for the same page again.
                page++;
                loadData();
            }
        }, recyclerView);
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // First load, with the loading view and the diamond count.
        reloadFirstPage();
    }

    @Override
    public void onReloadDate() {
        super.onReloadDate();
        reloadFirstPage();
    }

    @Override
    public void initTitleBar(String mTitle) {
        // Uses a local reference instead of the inherited mTitleBar field.
        TitleBar titleBar = findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setTitle(mTitle);
            titleBar.setImmersive(false);
            titleBar.setTitleColor(getResources().getColor(R.color.back_font));
            titleBar.setLeftImageResource(R.drawable.arrow_left);
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        titleBar.setActionTextColor(getResources().getColor(R.color.text_tertiary));
        // Text action that opens the charge screen.
        titleBar.addAction(new TitleBar.TextAction("充值") {
            @Override
            public void performAction(View view) {
                startActivity(new Intent(activity, ChargeActivity.class));
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        goldNumText = (TextView) findViewById(R.id.tv_gold_num);
        // The go-to-top button belongs to this layout and is wired here.
        gotoTopView = (ImageView) findViewById(R.id.iv_goto_top);
        gotoTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scroll errors are only logged, so a tap cannot end the activity.
                try {
                    recyclerView.smoothScrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
