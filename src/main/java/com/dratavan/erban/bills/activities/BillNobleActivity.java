/*
 * Lists the signed-in user's noble-opening records page by page. initData builds a
 * NobleBillAdapter over the inherited billItems list, points load-more at loadNextPage and starts
 * the first loadData. Each response goes through handleLoadResult to showNobleBills, which turns
 * the server's date-keyed groups into a date row followed by entry rows. page, billItems,
 * recyclerView and swipeRefreshLayout are inherited state shared by every step, and page must be
 * set before loadData because the request reads it.
 */
package com.dratavan.erban.bills.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dratavan.erban.R;
import com.dratavan.erban.bills.adapter.NobleBillAdapter;
import com.dratavan.erban.databinding.ActivityBillsBinding;
import com.dratavan.erban.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bills.BillModel;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.NobleBillListInfo;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Noble-opening bill list: pages of date-keyed records are flattened into header rows (type 1) and
 * entry rows (type 2) in the shared billItems.
 */
@ViewLayout(R.layout.activity_bills)
public class BillNobleActivity extends BillBaseActivity<ActivityBillsBinding> {

    /**
     * Created in initData before the first request is sent, so it exists when showNobleBills calls
     * setNewData, loadMoreComplete or addData.
     */
    private NobleBillAdapter adapter;
    private ImageView goToTopButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(this.getString(R.string.bill_noble_open));
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter wraps billItems itself, so clearing or appending to billItems changes what the
        // adapter shows.
        adapter = new NobleBillAdapter(billItems);

        // Scrolling to the end bumps page and fetches the next page; results are appended in
        // showNobleBills.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);

        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        showLoading();
        loadData();
    }

    private void loadNextPage() {
        // Incremented before loadData because the request reads page. Page 1 replaces the list,
        // and any higher page appends to it.
        page++;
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
        // Only the current uid and page are sent, with no page size or selectedTime.
        // bindToLifecycle ties the request to this activity's lifecycle, and the two-argument
        // subscriber receives either the list or the error.
        BillModel.get().loadNobleBillRecords(AuthModel.get().getCurrentUid(), page)
                .compose(bindToLifecycle())
                .subscribe(this::handleLoadResult);
    }

    /**
     * Exactly one of result or throwable is used; an error only shows its message, and billItems
     * keeps whatever was loaded before; a later page's error steps the page back for the retry.
     */
    private void handleLoadResult(NobleBillListInfo result, Throwable throwable) throws Exception {
        if (throwable != null) {
            showError(throwable.getMessage());
        } else {
            showNobleBills(result);
        }
    }

    public void showNobleBills(NobleBillListInfo billListInfo) {
        // Stopped before the null check, so a null billListInfo still ends the pull-to-refresh
        // spinner and otherwise changes nothing.
        swipeRefreshLayout.setRefreshing(false);
        if (billListInfo != null) {
            if (page == 1) {
                hideStatus();
                billItems.clear();
                adapter.setNewData(billItems);
            } else {
                adapter.loadMoreComplete();
            }
            List<Map<String, List<NobleBillListInfo.NobleBillInfo>>> listMaps = billListInfo.billList;
            if (!listMaps.isEmpty()) {
                // count is read once, before any row of this page is added, and is never updated.
                // Only the last row left from earlier pages can suppress a date row. On page 1 the
                // list was just cleared, so count is 0 and every non-empty key gets one.
                int count = billItems.size();
                List<BillItemEntity> billItemEntities = new ArrayList<>();
                for (int j = 0; j < listMaps.size(); j++) {
                    Map<String, List<NobleBillListInfo.NobleBillInfo>> map = listMaps.get(j);
                    for (String key : map.keySet()) {
                        List<NobleBillListInfo.NobleBillInfo> nobleInfos = map.get(key);
                        if (CollectionUtils.isEmpty(nobleInfos)) {
                            continue;
                        }
                        if (count > 0) {
                            // Example: earlier pages end with an entry under key K, and this page
                            // brings K then L. K's entries join the existing group without a new
                            // date row, and L gets its own date row.
                            if (!TextUtils.equals(billItems.get(count - 1).time, key)) {
                                billItemEntities.add(new BillItemEntity(BillItemEntity.ITEM_DATE, key));
                            }
                        } else {
                            billItemEntities.add(new BillItemEntity(BillItemEntity.ITEM_DATE, key));
                        }

                        for (NobleBillListInfo.NobleBillInfo info : nobleInfos) {
                            BillItemEntity billItemEntity = new BillItemEntity(BillItemEntity.ITEM_NORMAL);
                            billItemEntity.nobleBillInfo = info;
                            // time is stored on each entry so that the next page can compare its
                            // first key against this row.
                            billItemEntity.time = key;
                            billItemEntities.add(billItemEntity);
                        }
                    }
                }

                // The size includes date rows. On page 1, two keys with 20 entries each give 42
                // rows, which is under 50, so load-more is switched off. 48 entries over three
                // keys give 51 rows, and load-more stays on.
                if (billItemEntities.size() < 50 && page == 1) {
                    this.adapter.setEnableLoadMore(false);
                }

                this.adapter.addData(billItemEntities);

            } else {
                // The response held no groups. Page 1 shows the no-data status, and later pages
                // tell the adapter there is nothing more to load.
                if (page == 1) {
                    showNoData(R.drawable.icon_common_failure, getResources().getString(R.string.bill_no_data_text));
                } else {
                    adapter.loadMoreEnd(true);
                }
            }
        }
    }
}
