/*
 * Lists the current user's favourite rooms twenty at a time and enters a room when its row or a
 * child view is tapped. loadPage(true) restarts from page 1 and replaces the list, while
 * loadPage(false) appends page plus one. page moves only after a successful response. The
 * adapter's load-more callback and the swipe refresh both go through loadPage.
 */
package com.dratavan.erban.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.base.BaseViewBindingActivity;
import com.dratavan.erban.databinding.ActivityCollectionRoomBinding;
import com.dratavan.erban.home.adapter.CollectionRoomAdapter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.home.bean.CollectionRoomInfo;
import com.dratavan.xchat_android_core.home.model.CollectionRoomModel;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

/**
 * 我收藏的房间：分页列表，下拉刷新，点击进入房间
 */
public class CollectionRoomActivity extends BaseViewBindingActivity<ActivityCollectionRoomBinding> {

    private static final int PAGE_SIZE = 20;

    private CollectionRoomAdapter adapter;
    /**
     * The last page received; only loadPage's success path changes it.
     */
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CollectionRoomActivity.class));
    }

    @Override
    protected void init() {
        initTitleBar("我的收藏");
        adapter = new CollectionRoomAdapter();
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> loadPage(false), getBinding().recyclerView);
        adapter.setOnItemChildClickListener((a, view, position) -> openRoom(position));
        adapter.setOnItemClickListener((a, view, position) -> openRoom(position));
        getBinding().swipeRefresh.setOnRefreshListener(() -> loadPage(true));
        loadPage(true);
    }

    private void openRoom(int position) {
        // getItem may give null for a position outside the data; nothing opens then.
        CollectionRoomInfo.FansRoomListBean item = adapter.getItem(position);
        if (item != null) {
            AVRoomActivity.startRoom(this, item.getRoomUid());
        }
    }

    @SuppressLint("CheckResult")
    private void loadPage(boolean refresh) {
        int requestPage = refresh ? 1 : page + 1;
        CollectionRoomModel.get().getCollectionRoomList(AuthModel.get().getCurrentUid(), requestPage, PAGE_SIZE)
                .compose(bindToLifecycle())
                .subscribe((info, throwable) -> {
                    getBinding().swipeRefresh.setRefreshing(false);
                    if (throwable != null) {
                        // A failed refresh shows the screen's network error state, while a failed
                        // load-more only marks the footer as failed and keeps the rows already
                        // loaded.
                        if (refresh) {
                            showNetworkErr();
                        } else {
                            adapter.loadMoreFail();
                        }
                        return;
                    }
                    page = requestPage;
                    List<CollectionRoomInfo.FansRoomListBean> list = info.getFansRoomList();
                    if (refresh) {
                        if (CollectionUtils.isEmpty(list)) {
                            showNoData("暂无收藏的房间");
                        } else {
                            hideStatus();
                        }
                        adapter.setNewData(list);
                    } else if (!CollectionUtils.isEmpty(list)) {
                        adapter.addData(list);
                    }
                    // Loading ends when a page is empty, shorter than PAGE_SIZE, or at or past the
                    // server's total: with totalPage 3, page 3 ends loading even when it holds a
                    // full 20 rows.
                    if (CollectionUtils.isEmpty(list) || list.size() < PAGE_SIZE || page >= info.getTotalPage()) {
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreComplete();
                    }
                });
    }
}
