/*
 * Shows the current user's followed users in a paged list of 20 per request, and hands a tapped
 * row's uid and nick to the host DecorationSendActivity's showSendDialog. Paging runs through the
 * page field. Refresh, reload, the visibility hint and both EventBus handlers reset it to 1, and
 * load-more increments it. loadAttentionList snapshots it so that late callbacks for a page above
 * 1 that no longer matches are discarded. Results land in onAttentionListLoaded or
 * onAttentionListFailed, which write page back and choose between replacing the rows, appending,
 * or showing an empty or error state. initiate uses the views and adapter, so onFindViews and
 * onSetListener must have run first.
 */
package com.dratavan.erban.ui.user.decorationsend;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xuanyi.accompany.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;
import com.dratavan.xchat_android_core.user.event.LoginUserInfoUpdateEvent;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 装扮送赠关注列表Fragment
 */
public class DSAttentionFragment extends BaseFragment {
    /**
     * Given to the adapter as its first backing list. Once a first page arrives, the adapter is
     * handed the returned list instead, and this list is only cleared after that.
     */
    private List<AttentionInfo> attentionList = new ArrayList<>();

    /**
     * 1-based number of the last requested or loaded page; loadNextPage moves it up and a failed
     * later page moves it back down.
     */
    private int page = 1;
    private DSAttentionListAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set only when attached to a DecorationSendActivity; otherwise it stays null and row taps do
     * nothing.
     */
    private DecorationSendActivity activity;

    /**
     * 列表刷新监听
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = this::refresh;

    private void onAttentionItemClick(AttentionInfo attentionInfo) {
        if (activity != null) {
            activity.showSendDialog(attentionInfo.getUid(), attentionInfo.getNick());
        }
    }

    /**
     * 加载更多的数据
     */
    private void loadNextPage() {
        // Incremented before the request; a failed load-more steps page back to the last loaded
        // page.
        page++;
        loadAttentionList();
    }

    public static DSAttentionFragment newInstance() {
        return new DSAttentionFragment();
    }

    /**
     * 请求网络加载关注列表
     */
    private void loadAttentionList() {
        // Captured so the callbacks know which page this response answers even if page changes
        // meanwhile, for example when a refresh resets it to 1 while page 3 is still loading.
        final int requestPage = page;
        // Asks for 20 rows per page; onAttentionListLoaded uses the same 20 as the threshold for
        // turning load-more off.
        AttentionModel.get().getAttentionList(AuthModel
                .get().getCurrentUid(), requestPage, 20)
                .subscribe(new SingleObserver<List<AttentionInfo>>() {
                    @Override
                    public void onSuccess(List<AttentionInfo> attentionInfos) {
                        // Passes the page the request was made for; a later page that was
                        // overtaken by a refresh is dropped.
                        if (requestPage > 1 && requestPage != page) return;
                        onAttentionListLoaded(attentionInfos, requestPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same stale check as onSuccess, so a failed page 3 that a refresh has
                        // overtaken does not roll page back or show a toast.
                        if (requestPage > 1 && requestPage != page) return;
                        onAttentionListFailed(e.getMessage(), requestPage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the fragment's composite disposable so the request is disposed
                        // together with it.
                        mCompositeDisposable.add(d);
                    }
                });
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        page = 1;
        loadAttentionList();
    }

    @Override
    public int getRootLayoutId() {
        return com.dratavan.erban.R.layout.frg_decoration_send_list;
    }

    @Override
    public void initiate() {
        // Binds the adapter built in onSetListener, then shows the loading status and requests
        // page 1.
        recyclerView.setAdapter(adapter);
        showLoading();
        loadAttentionList();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof DecorationSendActivity) {
            this.activity = (DecorationSendActivity) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscribers below receive events
        // for the whole fragment lifetime, not only while it is visible.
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
        swipeRefreshLayout = mView.findViewById(com.dratavan.erban.R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginUserInfoUpdateEvent(LoginUserInfoUpdateEvent event) {
        // Reloads from page 1 so the result replaces the list.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraise(PraiseEvent event) {
        // A failed praise leaves the list as it is; a successful one reloads from page 1.
        if (event.isFailed()) return;
        refresh();
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Same reset as refresh, but it shows the loading status first, replacing the error or
        // empty status.
        page = 1;
        showLoading();
        loadAttentionList();
    }


    @Override
    public void onSetListener() {
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        adapter = new DSAttentionListAdapter(attentionList);
        adapter.setClickListener(attentionInfo -> onAttentionItemClick(attentionInfo));
        // Load-more calls loadNextPage when the RecyclerView is scrolled to its end.
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recyclerView);
    }

    /**
     * 关注列表数据加载完成回调，用来获取成功的展示
     *
     * @param attentionInfos 关注的列表数据
     * @param pageNum        加载数据的页码
     */
    public void onAttentionListLoaded(List<AttentionInfo> attentionInfos, int pageNum) {
        page = pageNum;
        if (!CollectionUtils.isEmpty(attentionInfos)) {
            // Page 1 stops the spinner and replaces all rows. A short first page, say 12 of 20,
            // means no second page exists, so load-more is switched off.
            if (page == 1) {
                hideStatus();
                swipeRefreshLayout.setRefreshing(false);
                attentionList.clear();
                adapter.setNewData(attentionInfos);
                if (attentionInfos.size() < 20)
                    adapter.setEnableLoadMore(false);
            } else {
                // Later pages end the load-more footer and append their rows below the existing
                // ones.
                adapter.loadMoreComplete();
                adapter.addData(attentionInfos);
            }
        } else {
            // An empty page 1 shows the no-followed-users status. An empty later page marks the
            // list as ended, so no further load-more fires.
            if (page == 1) {
                swipeRefreshLayout.setRefreshing(false);
                showNoData(getString(com.dratavan.erban.R.string.no_attention_text));
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * 关注列表加载失败回调
     *
     * @param msg     错误信息
     * @param pageNum 加载数据的页码
     */
    public void onAttentionListFailed(String msg, int pageNum) {
        page = pageNum;
        // A failed first page stops the spinner and shows the network-error status.
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
            showNetworkErr();
        } else {
            // Steps back so the next load-more asks for the same page again: a failed page 3
            // leaves page at 2, and the retry requests 3.
            page = pageNum - 1;
            adapter.loadMoreFail();
            toast(msg);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment is reported visible to the user, the list reloads from page 1.
        if (isVisibleToUser) {
            refresh();
        }
    }

}
