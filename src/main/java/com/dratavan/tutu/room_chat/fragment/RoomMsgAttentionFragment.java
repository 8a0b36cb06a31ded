/*
 * Shows the current user's followed accounts in pages of 20, fetched through AttentionModel and
 * bound to the fragment's lifecycle. pageIndex is shared state: refreshData resets it to 1,
 * load-more raises it, and each request captures the page it asked for and writes it back in its
 * callback. A first page replaces the list or shows the empty or network-error state. Later pages
 * are appended or end load-more. The list reloads from page 1 when the fragment becomes visible,
 * when the login user's info changes, and after a successful praise event; tapping a row child
 * opens a one-to-one chat with that account.
 */
package com.dratavan.tutu.room_chat.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xuanyi.accompany.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.tutu.room_chat.activity.NimRoomP2PMessageActivity;
import com.dratavan.tutu.room_chat.adapter.RoomMsgAttentionListAdapter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;
import com.dratavan.xchat_android_core.user.event.LoginUserInfoUpdateEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomMsgAttentionFragment extends BaseFragment {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private RoomMsgAttentionListAdapter adapter;
    /**
     * Handed to the adapter in onSetListener and cleared when page 1 reloads.
     */
    private List<AttentionInfo> attentionList = new ArrayList<>();
    private int pageIndex = 1;
    SwipeRefreshLayout.OnRefreshListener refreshListener = () -> refreshData();

    /**
     * Reads the item at the tapped position; a null item opens nothing.
     */
    private void openChat(BaseQuickAdapter adapter, View view, int position) {
        AttentionInfo fansInfo = (AttentionInfo) adapter.getItem(position);
        if (fansInfo != null) {
            NimRoomP2PMessageActivity.start(getActivity(), String.valueOf(fansInfo.getUid()));
        }
    }

    public static RoomMsgAttentionFragment newInstance() {
        return new RoomMsgAttentionFragment();
    }

    private void loadAttentionList() {
        // The page size 20 sent here matches the "< 20" check in onAttentionListLoaded that turns
        // load-more off.
        final int requestPage = pageIndex;
        AttentionModel.get().getAttentionList(AuthModel.get().getCurrentUid(), requestPage, 20)
                .compose(RxHelper.bindFragment(this))
                .subscribe(new SingleObserver<List<AttentionInfo>>() {
                    @Override
                    public void onSuccess(List<AttentionInfo> attentionInfo) {
                        // Passes the page index that was requested, even if a later
                        // refresh or load-more has changed it since.
                        onAttentionListLoaded(attentionInfo, requestPage);
                    }

                    @Override
                    public void onError(Throwable t) {
                        onAttentionLoadFailed(t.getMessage(), requestPage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept only when the disposable container exists.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }
                });
    }

    @Override
    public void initiate() {
        // The adapter is created in onSetListener, so that has to have run before this.
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshing(true);
        refreshData();
    }

    public void refreshData() {
        pageIndex = 1;
        loadAttentionList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events arrive only while
        // the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        refreshLayout = mView.findViewById(com.dratavan.erban.R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Reloads the list starting again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginUserInfoUpdateEvent(LoginUserInfoUpdateEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraise(PraiseEvent event) {
        if (event.isFailed()) {
            return;
        }
        refreshData();
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Same as refreshData, but it shows the loading state instead of the swipe spinner.
        pageIndex = 1;
        showLoading();
        loadAttentionList();
    }

    @Override
    public void onSetListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        adapter = new RoomMsgAttentionListAdapter(attentionList);
        adapter.setOnItemChildClickListener((adapter, view, position) -> openChat(adapter, view, position));
        // Adds one to the page before loading; a failed load steps the number back, so a retry asks
        // for the same page again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadAttentionList();
            }
        }, recyclerView);
    }

    /**
     * Worked cases: page 1 with 12 items replaces the data and turns load-more off because 12 <
     * 20; page 1 with exactly 20 leaves it on; page 3 with nothing calls loadMoreEnd(true). On
     * page 1 the adapter takes the response list itself.
     */
    public void onAttentionListLoaded(List<AttentionInfo> attentionInfo, int pageIndex) {
        this.pageIndex = pageIndex;
        if (!CollectionUtils.isEmpty(attentionInfo)) {
            if (this.pageIndex == 1) {
                hideStatus();
                refreshLayout.setRefreshing(false);
                attentionList.clear();
                adapter.setNewData(attentionInfo);
                if (attentionInfo.size() < 20) {
                    adapter.setEnableLoadMore(false);
                }
            } else {
                adapter.loadMoreComplete();
                adapter.addData(attentionInfo);
            }
        } else {
            if (this.pageIndex == 1) {
                refreshLayout.setRefreshing(false);
                showNoData(com.dratavan.erban.R.drawable.icon_common_failure,
                        getString(com.dratavan.erban.R.string.no_attention_text));
            } else {
                adapter.loadMoreEnd(true);
            }
        }

    }

    public void onAttentionLoadFailed(String error, int pageIndex) {
        // Page 1 stays 1 on failure. The branch below tests the parameter, not the field, so it
        // follows the page that failed.
        this.pageIndex = pageIndex > 1 ? pageIndex - 1 : pageIndex;
        if (pageIndex == 1) {
            refreshLayout.setRefreshing(false);
            showNetworkErr();
        } else {
            adapter.loadMoreFail();
            toast(error);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible to the user, the list restarts at page 1.
        if (isVisibleToUser) {
            refreshData();
        }
    }

    @Override
    public int getRootLayoutId() {
        // Reuses the fans list layout.
        return com.dratavan.erban.R.layout.fragment_fans_list;
    }
}
