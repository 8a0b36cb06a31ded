/*
 * Shows the gift-spending bills for the selected day, asking BillModel for 50 records per page and
 * flattening the dated groups into header and record rows. Each response goes to
 * handleExpendResult, which passes failures to the base showError and data to showExpendList. Page
 * 1 resets billItems and later pages append to it. The wallet diamond count is shown once at
 * startup, and a title-bar action opens the charge screen.
 */
package com.dratavan.erban.bills.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.bills.adapter.GiftExpendAdapter;
import com.dratavan.erban.databinding.ActivityBillsGiftBinding;
import com.dratavan.erban.ui.pay.ChargeActivity;
import com.dratavan.erban.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_core.bills.BillModel;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.ExpendInfo;
import com.dratavan.xchat_android_core.bills.bean.ExpendListInfo;
import com.dratavan.xchat_android_core.bills.result.ExpendResult;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@ViewLayout(R.layout.activity_bills_gift)
public class BillGiftExpendActivity extends BillBaseActivity<ActivityBillsGiftBinding> {

    private TextView goldNumText;

    /**
     * Leaves the text unchanged when no wallet info is available.
     */
    private void showGoldNum() {
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            goldNumText.setText(getString(R.string.bill_gift_gold_num, walletInfo.getDiamondNum()));
        }
    }

    /**
     * Load-more callback: advances the page before the request; a failed request steps it back so
     * the retry asks for the same page.
     */
    private void loadNextPage() {
        page++;
        loadData();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        // Requests page `page` with 50 items for selectedTime; bindToLifecycle ties the request to
        // the activity, and the two-argument subscriber receives either the result or the error.
        BillModel.get()
                .getGiftExpendBills(page, 50, selectedTime)
                .compose(bindToLifecycle())
                .subscribe(this::handleExpendResult);
    }

    /**
     * A thrown error or an unsuccessful result goes to showError, which rolls page back on later
     * pages; a null result with no error does nothing.
     */
    private void handleExpendResult(ExpendResult incomedResult, Throwable throwable) throws Exception {
        if (throwable != null) {
            showError(throwable.getMessage());
        } else if (incomedResult != null && incomedResult.isSuccess()) {
            showExpendList(incomedResult.getData());
        } else if (incomedResult != null) {
            showError(incomedResult.getError());
        }
    }


    public void showExpendList(ExpendListInfo expendInfos) {
        // Stops pull-to-refresh for every successful response, even when the data is null.
        swipeRefreshLayout.setRefreshing(false);
        if (expendInfos != null) {
            // Page 1 hides any status view and empties billItems before handing it to setNewData;
            // later pages only close the load-more footer.
            if (page == 1) {
                hideStatus();
                billItems.clear();
                adapter.setNewData(billItems);
            } else {
                adapter.loadMoreComplete();
            }
            // Each element maps date keys to the records for that date.
            List<Map<String, List<ExpendInfo>>> map = expendInfos.getBillList();
            if (!map.isEmpty()) {
                List<BillItemEntity> data = new ArrayList<>();
                // Taken once before the loop, so every group is compared with the last row from
                // earlier pages, not with groups added in this response. For example, on page 2
                // with page 1 ending on date D and groups D and E, D gets no header and E gets
                // one.
                int currentSize = billItems.size();
                for (int i = 0; i < map.size(); i++) {
                    Map<String, List<ExpendInfo>> billsByDate = map.get(i);
                    Set<String> keySet = billsByDate.keySet();
                    for (String k : keySet) {
                        List<ExpendInfo> value = billsByDate.get(k);
                        // A date with no records adds neither a header nor rows.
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
                        for (ExpendInfo v : value) {
                            BillItemEntity billContentEntity = new BillItemEntity(BillItemEntity.ITEM_NORMAL);
                            // Each record row keeps its date so the next page can compare against
                            // it.
                            billContentEntity.time = k;
                            billContentEntity.mGiftExpendInfo = v;
                            data.add(billContentEntity);
                        }
                    }
                }
                int dataSize = data.size();
                // A first page with fewer than 50 rows turns load-more off. Headers count as rows,
                // so 45 records under 3 dates gives 48 rows and disables it, while 48 records
                // under 3 dates gives 51 and keeps it on.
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
    protected void initData() {
        // super.initData builds the date picker. The adapter is created here, after initView has
        // found recyclerView and before the first loadData, so the result handler and showError
        // have an adapter to use.
        super.initData();
        initTitleBar(getString(R.string.bill_gift_expend));
        adapter = new GiftExpendAdapter(billItems);
        // Load-more calls loadNextPage, attached to recyclerView.
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recyclerView);
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // First load: loading view, then the diamond count, then page 1 for the current day.
        showLoading();
        showGoldNum();
        loadData();
    }

    @Override
    public void initTitleBar(String mTitle) {
        mTitleBar = findViewById(R.id.title_bar);
        if (mTitleBar != null) {
            mTitleBar.setTitle(mTitle);
            mTitleBar.setImmersive(false);
            mTitleBar.setTitleColor(getResources().getColor(R.color.back_font));
            mTitleBar.setLeftImageResource(R.drawable.arrow_left);
            mTitleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mTitleBar.setActionTextColor(getResources().getColor(R.color.text_tertiary));
        // Text action that opens ChargeActivity.
        mTitleBar.addAction(new TitleBar.TextAction("充值") {
            @Override
            public void performAction(View view) {
                startActivity(new Intent(activity, ChargeActivity.class));
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The diamond count view belongs to this layout and is filled by showGoldNum.
        goldNumText = (TextView) findViewById(R.id.tv_gold_num);
    }
}
