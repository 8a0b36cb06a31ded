/*
 * Shows the accounts the user follows in a pull-to-refresh list and hands a tapped entry back to
 * the friend-picking activity. After refreshData the presenter fills the list through
 * onAttentionLoaded, and after loadMoreData it appends pages through onMoreAttentionLoaded. On
 * failure, showError stops the spinner and showMessage fails the load-more footer. onFindViews
 * must find the views before initiate builds the adapter, because initiate, onResume and every
 * callback use refreshLayout, recyclerView and adapter. A first load starts from onResume only
 * while the adapter holds no rows.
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
import com.dratavan.erban.family.contract.AttentionView;
import com.dratavan.erban.family.presenter.FamilyAttentionPresenter;
import com.dratavan.erban.family.view.activity.FamilySelectFriendActivity;
import com.dratavan.erban.family.view.adapter.FamilyAttentionListAdapter;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

@BindPresenter(FamilyAttentionPresenter.class)
public class FamilyAttentionFragment extends BaseMvpFragment<AttentionView, FamilyAttentionPresenter> implements AttentionView {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FamilyAttentionListAdapter adapter;
    /**
     * Set only in onAttach, and only when the host is FamilySelectFriendActivity; item taps report
     * picks through it.
     */
    private FamilySelectFriendActivity selectFriendActivity;

    public static Fragment newInstance() {
        return new FamilyAttentionFragment();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_family_attention;
    }

    @Override
    public void showError(String errorMessage) {
        // Stops the pull-to-refresh spinner so a failed refresh does not leave it turning, then
        // shows the base network-error state.
        refreshLayout.setRefreshing(false);
        showNetworkErr();
        toast(errorMessage);
    }

    @Override
    public void showMessage(String message) {
        // Closes the pending load-more request, then switches the footer to its failed state,
        // which BaseQuickAdapter lets the user tap to retry.
        adapter.loadMoreComplete();
        adapter.loadMoreFail();
        toast(message);
    }

    @Override
    public void initiate() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new FamilyAttentionListAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies only uid, nick and avatar from the tapped AttentionInfo into a new
                // UserInfo, so the activity receives the same type whichever list the pick came
                // from.
                AttentionInfo userInfo = (AttentionInfo) adapter.getData().get(position);
                UserInfo selectedInfo = new UserInfo();
                selectedInfo.setUid(userInfo.getUid());
                selectedInfo.setNick(userInfo.getNick());
                selectedInfo.setAvatar(userInfo.getAvatar());
                selectFriendActivity.onUserPicked(selectedInfo);
            }
        });
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks the presenter for the next page; the result arrives in
                // onMoreAttentionLoaded or, on failure, in showMessage.
                getMvpPresenter().loadMoreData();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttentionLoaded(List<AttentionInfo> attentionInfos) {
        refreshLayout.setRefreshing(false);
        // A null or empty first page shows the no-attention message instead of replacing the
        // adapter data.
        if (!CollectionUtils.isEmpty(attentionInfos)) {
            adapter.setNewData(attentionInfos);
        } else {
            showNoData(getString(R.string.no_attention_text));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof FamilySelectFriendActivity) {
            selectFriendActivity = (FamilySelectFriendActivity) activity;
        }
    }

    @Override
    public void onFindViews() {
        refreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) getView().findViewById(R.id.user_live_recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading only while empty means that returning to this fragment keeps the rows already
        // shown instead of refetching from page one; the adapter must already have been built by
        // initiate.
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
    public void onMoreAttentionLoaded(List<AttentionInfo> moreData) {
        adapter.loadMoreComplete();
        if (!CollectionUtils.isEmpty(moreData)) {
            adapter.addData(moreData);
        } else {
            // An empty extra page ends paging, and passing true hides the load-more footer rather
            // than showing an end-of-list message.
            adapter.loadMoreEnd(true);
        }
    }
}
