/*
 * Lists the current user's friends for inviting. IMFriendModel supplies the friend account ids,
 * UserModel fetches their profiles, and each profile is wrapped in a ChatHallUserItem for
 * InviteFriendListAdapter. initiate creates or reattaches the adapter, loads only when it first
 * creates it, and subscribes to relationship events so that an event of code 2 reloads the list.
 * The fragment registers with EventBus in onCreate and unregisters in onDestroy, and a posted
 * UserInfo triggers a reload 250 ms later. An empty id list and an empty profile result both show
 * the no-friends status in place of the list.
 */
package com.dratavan.erban.avroom.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.InviteFriendListAdapter;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.public_chat_hall.bean.ChatHallUserItem;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RelationShipEvent;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteFriendListFragment extends BaseFragment {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Outlives view recreation: initiate builds it once and afterwards only reattaches it, so
     * loaded rows stay without a new request.
     */
    private InviteFriendListAdapter adapter = null;

    private void refreshFriends() {
        loadUserInfos(IMFriendModel.get().getMyFriendsAccounts());
    }

    private void loadFriends() {
        loadUserInfos(IMFriendModel.get().getMyFriendsAccounts());
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfos(List<String> uids) {
        // With no friend ids, no network call is made and the no-friends status appears at once.
        if (CollectionUtils.isEmpty(uids)) {
            showNoData(getString(R.string.no_frenids_text));
            return;
        }

        List<Long> uidArray = new ArrayList<>(uids.size());
        for (String uid : uids) {
            uidArray.add(Long.valueOf(uid));
        }

        // The string ids are passed as they are; the profiles arrive in the observer below.
        UserModel.get().loadUserInfoByUids(uids)
                .subscribe(new SingleObserver<List<UserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to mCompositeDisposable ties its lifetime to the
                        // base fragment's disposal of that container.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<UserInfo> users) {
                        // One item per returned profile, in the order the model returns them.
                        List<ChatHallUserItem> firends = new ArrayList<>();
                        for (UserInfo user : users) {
                            ChatHallUserItem item = new ChatHallUserItem();
                            item.setUserInfo(user);
                            firends.add(item);
                        }
                        showFriends(firends);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast; the current list and status view stay as
                        // they were.
                        toast(e.getMessage());
                    }
                });
    }

    private void onRelationShipEvent(RelationShipEvent relationShipEvent) {
        // Only event code 2 reloads the list; every other relationship event is ignored.
        if (relationShipEvent.event == 2) {
            loadFriends();
        }
    }

    private void showFriends(List<ChatHallUserItem> friends) {
        if (friends == null || friends.isEmpty()) {
            showNoData(getString(R.string.no_frenids_text));
            return;
        }

        // The status view is hidden before new data is set so the list is what shows.
        hideStatus();
        adapter.setNewData(friends);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_fans_list;
    }

    @Override
    public void onFindViews() {
        refreshLayout = ((SwipeRefreshLayout) mView.findViewById(R.id.swipe_refresh));
        recyclerView = ((RecyclerView) mView.findViewById(com.xuanyi.accompany.R.id.recycler_view));
    }


    @Override
    public void onSetListener() {
    }

    @Override
    public void initiate() {
        // Pull-to-refresh is disabled; reloads come only from relationship events and user-info
        // events.
        refreshLayout.setEnabled(false);
        // The first call creates the adapter and loads the friends. Later calls, after the view is
        // recreated, give the new RecyclerView a fresh layout manager and the existing adapter.
        if (adapter == null) {
            adapter = new InviteFriendListAdapter(getActivity());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
            loadFriends();
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        }

        // A new subscription is made on each call to initiate and joins mCompositeDisposable.
        mCompositeDisposable.add(
                IMNetEaseManager.get().getRelationShipEventObservable()
                        .subscribe(this::onRelationShipEvent));
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy; events are delivered on the main thread.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        // Posting through the view runs the reload on the main thread 250 ms later instead of
        // during event delivery.
        recyclerView.postDelayed(this::refreshFriends, 250);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
