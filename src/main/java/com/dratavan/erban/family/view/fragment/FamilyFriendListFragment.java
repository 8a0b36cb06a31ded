/*
 * Lists the user's friends in a pull-to-refresh list and passes the tapped UserInfo straight to
 * FamilySelectFriendActivity. The presenter answers refreshData through onUsersLoaded and
 * loadMoreData through onMoreUsersLoaded, and it reports failures through showError and
 * showMessage. A first load starts from onResume while the adapter is empty, and again from
 * onReloadData. Both turn the refresh spinner on first, so that onUsersLoaded or showError can
 * turn it off. onFindViews must have found the views before initiate builds the adapter.
 */
package com.dratavan.erban.family.view.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.family.contract.UserView;
import com.dratavan.erban.family.presenter.FamilyFriendListPresenter;
import com.dratavan.erban.family.view.activity.FamilySelectFriendActivity;
import com.dratavan.erban.family.view.adapter.FamilyFriendListAdapter;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

/**
 * <p> 选择好友 </p>
 *
 */
@BindPresenter(FamilyFriendListPresenter.class)
public class FamilyFriendListFragment extends BaseMvpFragment<UserView, FamilyFriendListPresenter> implements UserView {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FamilyFriendListAdapter adapter;
    /**
     * Filled in onAttach only when the hosting context is FamilySelectFriendActivity; item taps
     * report picks to it.
     */
    FamilySelectFriendActivity selectFriendActivity;

    /**
     * 创建当前Fragment
     *
     * @return Fragment
     */
    public static Fragment newInstance() {
        return new FamilyFriendListFragment();
    }

    /**
     * @return 布局的 layout id
     */
    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_family_friend_list;
    }

    @Override
    public void showError(String error) {
        // Ends any refresh spinner before showing the base network-error view and the message.
        refreshLayout.setRefreshing(false);
        showNetworkErr();
        toast(error);
    }

    @Override
    public void showMessage(String message) {
        // Closes the pending page request and puts the footer into the failed state, which
        // BaseQuickAdapter lets the user tap to retry.
        adapter.loadMoreComplete();
        adapter.loadMoreFail();
        toast(message);
    }

    @Override
    public void initiate() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; rows arrive only through onUsersLoaded and
        // onMoreUsersLoaded.
        adapter = new FamilyFriendListAdapter(getContext(), null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are already UserInfo, so the tapped row is handed over as it is, without
                // the field copy the fans and attention lists make.
                UserInfo userInfo = (UserInfo) adapter.getData().get(position);
                selectFriendActivity.onUserPicked(userInfo);
            }
        });
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMvpPresenter().loadMoreData();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onUsersLoaded(List<UserInfo> userInfos) {
        refreshLayout.setRefreshing(false);
        // A null or empty first page shows the no-friends message and leaves the adapter data
        // untouched.
        if (!CollectionUtils.isEmpty(userInfos)) {
            adapter.setNewData(userInfos);
        } else {
            showNoData(getString(R.string.no_frenids_text));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses the Context overload of onAttach and keeps the host only if it is the picking
        // activity.
        if (context instanceof FamilySelectFriendActivity) {
            this.selectFriendActivity = (FamilySelectFriendActivity) context;
        }
    }

    @Override
    public void onFindViews() {
        refreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) getView().findViewById(com.xuanyi.accompany.R.id.recycler_view);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // After the base reload handling, shows the spinner and requests the first page again, the
        // same request a swipe makes.
        refreshLayout.setRefreshing(true);
        getMvpPresenter().refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while the list is empty, so coming back to this fragment keeps the rows
        // already loaded.
        if (CollectionUtils.isEmpty(adapter.getData())) {
            refreshLayout.setRefreshing(true);
            getMvpPresenter().refreshData();
        }
    }

    @Override
    public void onSetListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMvpPresenter().refreshData();
            }
        });
    }

    @Override
    public void onMoreUsersLoaded(List<UserInfo> moreData) {
        adapter.loadMoreComplete();
        if (!CollectionUtils.isEmpty(moreData)) {
            adapter.addData(moreData);
        } else {
            // An empty page disables load-more and ends paging with the footer hidden, so reaching
            // the bottom no longer calls loadMoreData.
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd(true);
        }
    }
}
