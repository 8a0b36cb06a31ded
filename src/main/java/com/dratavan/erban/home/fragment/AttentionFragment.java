/*
 * Shows the signed-in user's followed accounts as a paged list of 20 per page, with
 * pull-to-refresh, load-more and an empty or network-error status view. One page counter drives
 * it: refresh paths reset it to 1, load-more increments it, and each result handler receives the
 * page that was requested so it can decide whether to replace the list or append to it. The list
 * type given to newInstance sets the adapter mode and decides what the secondary row action opens.
 * When the host is SelectFriendActivity, the primary action hands the chosen user back to it.
 * Login-user updates and successful PraiseEvent posts reload from the first page.
 */
package com.dratavan.erban.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xuanyi.accompany.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.erban.friend.view.SelectFriendActivity;
import com.dratavan.erban.ui.relation.adapter.AttentionListAdapter;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.tutu.room_chat.activity.NimRoomP2PMessageActivity;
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
 * 关注fragment
 */

public class AttentionFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AttentionListAdapter attentionListAdapter;
    /**
     * Backing list given to the adapter when it is built; it is cleared whenever page 1 is
     * reloaded.
     */
    private List<AttentionInfo> attentionInfos = new ArrayList<>();
    /**
     * 1-based number of the last requested page; showLoadError steps it back when a later page
     * fails.
     */
    private int page = 1;
    /**
     * Read from the "key_type" argument in onFindViews; it sets the adapter mode, and when it is 5
     * the secondary action opens a private chat instead of the profile.
     */
    private int listType;

    /**
     * Non-null only while the fragment is attached to a SelectFriendActivity, as set in onAttach.
     */
    private SelectFriendActivity selectFriendActivity;

    /**
     * Stores listType in the arguments so it survives recreation; onFindViews reads it back under
     * the same key.
     */
    public static AttentionFragment newInstance(int listType) {
        AttentionFragment fragment = new AttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fetches one page of 20 for the current user; the page passed to the result handlers is the
     * one requested, so a refresh in between does not change which branch handles it.
     */
    private void requestAttentionList() {
        final int requestPage = page;
        AttentionModel.get().getAttentionList(AuthModel.get().getCurrentUid(), requestPage, 20)
                .subscribe(new SingleObserver<List<AttentionInfo>>() {

                    @Override
                    public void onSuccess(List<AttentionInfo> attentionInfos) {
                        showAttentionList(attentionInfos, requestPage);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showLoadError(throwable.getMessage(), requestPage);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Collected into mCompositeDisposable with the fragment's other
                        // subscriptions so that they can be disposed together.
                        mCompositeDisposable.add(disposable);
                    }
                });
    }

    @Override
    public void initiate() {
        // Uses the adapter built in onSetListener, so that method must have run before this one.
        recyclerView.setAdapter(attentionListAdapter);
        // The spinner is turned on by hand because this first load is not started by a pull
        // gesture; for page 1, showAttentionList or showLoadError turns it off again.
        swipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    public void refresh() {
        // Resetting to 1 makes the result replace the list instead of being appended to it.
        page = 1;
        requestAttentionList();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SelectFriendActivity) {
            selectFriendActivity = (SelectFriendActivity) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two event handlers below receive
        // events for the whole fragment lifetime and not only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getRootLayoutId() {
        return com.dratavan.erban.R.layout.fragment_fans_list;
    }

    @Override
    public void onFindViews() {
        if (getArguments() != null) {
            listType = getArguments().getInt("key_type");
        }
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(com.dratavan.erban.R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginUserInfoUpdateEvent(LoginUserInfoUpdateEvent event) {
        // Reloads from page 1 so the list is rebuilt rather than appended to.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraise(PraiseEvent event) {
        // A failed praise event leaves the list as it is.
        if (!event.isFailed()) {
            refresh();
        }
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        page = 1;
        // Unlike refresh, this shows the loading status view instead of the swipe spinner before
        // page 1 is requested again.
        showLoading();
        requestAttentionList();
    }

    @Override
    public void onSetListener() {

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        attentionListAdapter = new AttentionListAdapter(attentionInfos);
        // The mode comes from listType, so onFindViews must already have read the arguments.
        attentionListAdapter.setMode(listType);
        attentionListAdapter.setListener(new AttentionListAdapter.ActionListener() {
            @Override
            public void onPrimaryAction(AttentionInfo attentionInfo) {
                // Outside the friend picker this does nothing; inside it, the uid is passed as a
                // string together with the avatar and the nickname.
                if (selectFriendActivity != null) {
                    selectFriendActivity.onFriendChosen(String.valueOf(attentionInfo.getUid()), attentionInfo.avatar, attentionInfo.getNick());
                }
            }

            @Override
            public void onSecondaryAction(AttentionInfo attentionInfo) {
                // When listType is 5 this opens a private chat with the user; every other type
                // opens the profile page.
                if (listType == 5) {
                    NimRoomP2PMessageActivity.start(getActivity(), String.valueOf(attentionInfo.getUid()));
                } else {
                    UserInfoActivity.Starter.start(getContext(), attentionInfo.getUid());
                }
            }

            @Override
            public void onFindHimClick(AttentionInfo attentionInfo) {
                // Only a user who is currently in a room can be followed into it; the room is
                // entered by the room's uid with source 2, and the followed user's nick and uid
                // are passed along.
                if (attentionInfo.getUserInRoom() != null) {
                    AVRoomActivity.startRoomFromSource(mContext,
                            attentionInfo.getUserInRoom().getUid(), 2, attentionInfo.getNick(), String.valueOf(attentionInfo.getUid()));
                }
            }
        });
        attentionListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; if the request fails, showLoadError steps it
                // back so the next load-more asks for the same page again.
                page++;
                requestAttentionList();
            }
        }, recyclerView);
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    public void showAttentionList(List<AttentionInfo> attentionList, int page) {
        // Adopts the page the request was made for. Example: a page-1 result with 12 items
        // replaces the list and turns load-more off because 12 < 20. With exactly 20 items
        // load-more stays on, and if page 2 then comes back empty, loadMoreEnd ends it.
        this.page = page;
        if (!CollectionUtils.isEmpty(attentionList)) {
            if (this.page == 1) {

                hideStatus();
                swipeRefreshLayout.setRefreshing(false);
                attentionInfos.clear();
                attentionListAdapter.setNewData(attentionList);
                // A short first page means there is nothing further to fetch.
                if (attentionList.size() < 20) {
                    attentionListAdapter.setEnableLoadMore(false);
                }
            } else {
                attentionListAdapter.loadMoreComplete();
                attentionListAdapter.addData(attentionList);
            }
        } else {
            if (this.page == 1) {
                swipeRefreshLayout.setRefreshing(false);
                // Drops the old rows before the no-data status is shown, so a reload that now
                // returns nothing does not leave earlier entries on screen.
                if (attentionListAdapter != null) {
                    attentionInfos.clear();
                    attentionListAdapter.setNewData(attentionList);
                }
                showNoData(com.dratavan.erban.R.drawable.icon_common_failure,
                        getString(com.dratavan.erban.R.string.no_attention_text));

            } else {
                // An empty later page marks the end of the list.
                attentionListAdapter.loadMoreEnd(true);
            }
        }
    }

    public void showLoadError(String error, int page) {
        this.page = page;
        // A failure on the first page replaces the list area with the network-error status.
        if (this.page == 1) {
            swipeRefreshLayout.setRefreshing(false);
            showNetworkErr();
        } else {
            // Example: if page 3 fails, page becomes 2, so the next load-more increments it back
            // to 3 and retries that page.
            this.page = page - 1;
            attentionListAdapter.loadMoreFail();
            toast(error);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible to the user, it reloads from page 1.
        if (isVisibleToUser) {
            refresh();
        }
    }

    /**
     * Places a NoDataFragment with the large transparent layout into the status_layout container
     * of contentView and wires it to the reload listener. It returns without doing anything if the
     * activity is no longer valid, if contentView is null, or if contentView has no status_layout.
     */
    @Override
    @SuppressLint("ResourceType")
    public void showNoData(View contentView, int resId, CharSequence text) {
        if (!checkActivityValid()) {
            return;
        }
        if (contentView == null) {
            return;
        }
        View statusLayout = contentView.findViewById(com.dratavan.erban.R.id.status_layout);
        if (statusLayout == null) return;
        // Only a positive view id can serve as the container for the replace.
        if (statusLayout.getId() > 0) {
            AbsStatusFragment mStatusFragment = NoDataFragment.newInstance(
                    com.dratavan.erban.R.layout.frg_no_data_large_iv_transparent, resId, text);
            mStatusFragment.setClickListener(getLoadListener());
            // The child fragment manager and the fixed tag mean each call swaps out the previous
            // status fragment; allowing state loss keeps a late result that arrives after state is
            // saved from throwing.
            getChildFragmentManager().beginTransaction()
                    .replace(statusLayout.getId(), mStatusFragment, "STATUS_TAG")
                    .commitAllowingStateLoss();
        }
    }

}
