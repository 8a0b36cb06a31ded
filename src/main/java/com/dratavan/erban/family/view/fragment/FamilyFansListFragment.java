/*
 * Lists the user's fans in a pull-to-refresh list and returns a tapped fan to
 * FamilySelectFriendActivity as a UserInfo. After refreshData the presenter delivers the first
 * page, wrapped in FansListInfo, to onFansLoaded. After loadMoreData it delivers further pages to
 * onMoreFansLoaded. Errors come back through showError and showMessage. onFindViews must run
 * before initiate, since initiate wires the adapter into recyclerView, and onResume starts a first
 * load only while the adapter is empty.
 */
package com.dratavan.erban.family.view.fragment;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.family.contract.FansView;
import com.dratavan.erban.family.presenter.FamilyFansListPresenter;
import com.dratavan.erban.family.view.activity.FamilySelectFriendActivity;
import com.dratavan.erban.family.view.adapter.FamilyFansViewAdapter;
import com.dratavan.xchat_android_core.user.bean.FansInfo;
import com.dratavan.xchat_android_core.user.bean.FansListInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

/**
 * <p> 选择好友 </p>
 */
@BindPresenter(FamilyFansListPresenter.class)
public class FamilyFansListFragment extends BaseMvpFragment<FansView, FamilyFansListPresenter> implements FansView {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FamilyFansViewAdapter adapter;
    /**
     * Assigned in onAttach only when the host activity is FamilySelectFriendActivity; item taps
     * report picks through it.
     */
    private FamilySelectFriendActivity selectFriendActivity;

    /**
     * Called by the swipe listener; onResume makes the same presenter call directly.
     */
    private void refreshData(){
        getMvpPresenter().refreshData();
    }

    /**
     * 创建当前Fragment
     *
     * @return Fragment
     */
    public static Fragment newInstance() {
        return new FamilyFansListFragment();
    }

    /**
     * @return 布局的 layout id
     */
    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_family_fans_list;
    }

    @Override
    public void showError(String error) {
        // Clears a refresh spinner started by onResume or a swipe, then shows the base
        // network-error view and the message.
        refreshLayout.setRefreshing(false);
        showNetworkErr();
        toast(error);
    }

    @Override
    public void showMessage(String message) {
        // Used when a page load fails: the pending request is closed, and the footer shows the
        // failed state, which BaseQuickAdapter lets the user tap to retry.
        adapter.loadMoreComplete();
        adapter.loadMoreFail();
        toast(message);
    }

    @Override
    public void initiate() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new FamilyFansViewAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For a tap at position 2, the fan at getData().get(2) is copied into a fresh
                // UserInfo with only uid, nick and avatar set.
                FansInfo fansInfo = (FansInfo) adapter.getData().get(position);
                UserInfo selectInfo = new UserInfo();
                selectInfo.setUid(fansInfo.getUid());
                selectInfo.setNick(fansInfo.getNick());
                selectInfo.setAvatar(fansInfo.getAvatar());
                selectFriendActivity.onUserPicked(selectInfo);
            }
        });
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page arrives in onMoreFansLoaded, or a failure arrives in showMessage.
                getMvpPresenter().loadMoreData();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFansLoaded(FansListInfo fansListInfo) {
        refreshLayout.setRefreshing(false);
        // The fan list replaces the adapter data as it is; unlike the attention and friend lists,
        // there is no separate no-data message here.
        adapter.setNewData(fansListInfo.getFansList());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof FamilySelectFriendActivity) {
            this.selectFriendActivity = (FamilySelectFriendActivity) activity;
        }
    }

    @Override
    public void onFindViews() {
        refreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) getView().findViewById(com.xuanyi.accompany.R.id.recycler_view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips refetching when rows are already present, so returning to the fragment keeps the
        // pages already loaded.
        if (CollectionUtils.isEmpty(adapter.getData())) {
            refreshLayout.setRefreshing(true);
            getMvpPresenter().refreshData();
        }
    }

    @Override
    public void onSetListener() {
        refreshLayout.setOnRefreshListener(() -> refreshData());
    }

    @Override
    public void onMoreFansLoaded(FansListInfo moreData) {
        adapter.loadMoreComplete();
        // An empty page turns load-more off and ends paging with the footer hidden, so reaching
        // the bottom no longer triggers loadMoreData.
        if (!CollectionUtils.isEmpty(moreData.getFansList())) {
            adapter.addData(moreData.getFansList());
        } else {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd(true);
        }
    }
}
