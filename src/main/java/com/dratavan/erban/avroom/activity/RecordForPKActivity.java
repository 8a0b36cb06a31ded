/*
 * Shows the user's PK records as a vertically scrolling list that can be refreshed and extended
 * page by page. The first load starts in onCreate. A swipe and onReloadDate also rerun
 * loadRecords, and scrolling to the end of the adapter calls loadMoreRecords. Both methods ask the
 * presenter for a Single of records and apply the result to the adapter. Each subscription is
 * bound to the DESTROY event, so callbacks stop once the activity is destroyed.
 */
package com.dratavan.erban.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.RecordForPKAdapter;
import com.dratavan.erban.avroom.presenter.RecordForPKPresenter;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.ui.widget.recyclerview.decoration.ColorDecoration;
import com.dratavan.xchat_android_core.room.pk.bean.PKRecordInfo;
import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

@BindPresenter(RecordForPKPresenter.class)
public class RecordForPKActivity extends BaseMvpActivity implements Presenter {

    /**
     * The spinner is switched on by hand before the first load and switched off in both callbacks
     * of loadRecords.
     */
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Created with no data. A refresh replaces its contents and a load-more appends to them.
     */
    private RecordForPKAdapter adapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, RecordForPKActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar(getString(R.string.PK_record));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_for_pk);
        refreshLayout = findViewById(R.id.srl_refresh_container);
        recyclerView = findViewById(R.id.rv_list);
        // A pull-down gesture reruns the same full refresh used on first open.
        refreshLayout.setOnRefreshListener(this::loadRecords);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The 10dp spacing is converted to pixels for the current screen density before it reaches
        // the decoration.
        recyclerView.addItemDecoration(new ColorDecoration(0, 0, DensityUtil.dip2px(this, 10), true));
        adapter = new RecordForPKAdapter(this, null);
        adapter.setEnableLoadMore(true);
        // The listener is tied to recyclerView, and loadMoreRecords runs when the list scrolls to
        // the end.
        adapter.setOnLoadMoreListener(this::loadMoreRecords, recyclerView);
        recyclerView.setAdapter(adapter);
        // Setting the spinner by code does not fire the refresh listener, so loadRecords is called
        // directly afterwards.
        refreshLayout.setRefreshing(true);
        loadRecords();
    }

    @Override
    public void onReloadDate() {
        super.onReloadDate();
        loadRecords();
    }

    /**
     * 刷新加载最新的pk记录
     */
    public void loadRecords() {
        ((RecordForPKPresenter) getMvpPresenter()).refreshRecords()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<List<PKRecordInfo>>() {
                    // Disposal is handled by bindUntilEvent, so the Disposable is not kept.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<PKRecordInfo> list) {
                        refreshLayout.setRefreshing(false);
                        // A null or empty result shows the no-data state and leaves the adapter
                        // untouched.
                        if (CollectionUtils.isEmpty(list)) {
                            showNoData(R.drawable.icon_common_failure, "没有PK记录");
                        } else {
                            // setNewData replaces the whole list, dropping any pages appended by
                            // load-more.
                            adapter.setNewData(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.setRefreshing(false);
                        // The network error view and a toast with the exception message are both
                        // shown.
                        showNetworkErr();
                        toast(e.getMessage());
                    }
                });
    }

    /**
     * 加载历史记录
     */
    private void loadMoreRecords() {
        ((RecordForPKPresenter) getMvpPresenter()).loadMoreRecords().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<List<PKRecordInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<PKRecordInfo> pkRecordInfos) {
                        // The load-more footer is reset first so it ends up in the right state on
                        // either branch.
                        adapter.loadMoreComplete();
                        if (!CollectionUtils.isEmpty(pkRecordInfos)) {
                            adapter.addData(pkRecordInfos);
                        } else {
                            // An empty or null page is treated as the end of the records, so no
                            // further pages are requested.
                            adapter.loadMoreEnd(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only loadMoreComplete is called here and not loadMoreEnd, so scrolling
                        // to the end can trigger the request again.
                        adapter.loadMoreComplete();
                        toast(e.getMessage());
                    }
                });
    }
}
