/*
 * Shows the signed-in user's friends in a swipe-to-refresh list, and tapping an item's child view
 * opens a one-to-one chat with that friend. Each load, whether from setup, a swipe, a relationship
 * event or a login-user update, reads the friend account ids from IMFriendModel. It then fetches
 * their UserInfo records and turns them into an ordered map keyed by uid, which showFriendMap
 * flattens back into the adapter's list. An empty account list, an empty result or a request error
 * swaps the list for a status view instead.
 */
package com.dratavan.tutu.room_chat.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.tutu.room_chat.activity.NimRoomP2PMessageActivity;
import com.dratavan.tutu.room_chat.adapter.RoomMsgFriendListAdapter;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RelationShipEvent;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.LoginUserInfoUpdateEvent;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomMsgFriendListFragment extends BaseFragment {
    private RoomMsgFriendListAdapter adapter = null;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * Goes through loadFriends rather than reloadFriends, so the refresh spinner stays on until
     * the request ends.
     */
    private void onSwipeRefresh() {
        loadFriends();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The null check skips navigation when the adapter returns no item for the position; the
        // uid is then passed to the chat screen as a string account id.
        UserInfo info = (UserInfo) adapter.getItem(position);
        if (info != null) {
            NimRoomP2PMessageActivity.start(getContext(), String.valueOf(info.getUid()));
        }
    }

    /**
     * Runs from event callbacks and a delayed post that can fire after the screen has closed, so
     * it stops when the activity is gone or finishing. Unlike loadFriends it does not turn the
     * spinner on.
     */
    private void reloadFriends() {
        if (getActivity() == null || getActivity().isFinishing()) {
            Logger.e("界面已销毁");
            return;
        }

        loadFriendInfos(IMFriendModel.get().getMyFriendsAccounts());
    }

    private void loadFriends() {
        swipeRefreshLayout.setRefreshing(true);
        loadFriendInfos(IMFriendModel.get().getMyFriendsAccounts());
    }

    public static RoomMsgFriendListFragment newInstance() {
        return new RoomMsgFriendListFragment();
    }

    /**
     * A null or empty account list never reaches the network: the spinner is cleared and the
     * no-friends view is shown straight away.
     */
    private void loadFriendInfos(List<String> accounts) {
        if (CollectionUtils.isEmpty(accounts)) {
            swipeRefreshLayout.setRefreshing(false);
            showNoData(com.dratavan.erban.R.drawable.icon_common_failure,
                    getString(com.dratavan.erban.R.string.no_frenids_text));
            return;
        }
        UserModel.get().loadUserInfoByUids(accounts)
                .compose(bindToLifecycle())
                .map(new Function<List<UserInfo>, LinkedHashMap<Long, UserInfo>>() {
                    @Override
                    public LinkedHashMap<Long, UserInfo> apply(List<UserInfo> data) throws Exception {
                        // A LinkedHashMap keeps the order in which the server returned the users.
                        // A repeated uid overwrites the earlier value but keeps its first
                        // position; for example, [A(uid 5), B(uid 7), A2(uid 5)] becomes {5: A2,
                        // 7: B}.
                        LinkedHashMap<Long, UserInfo> userInfoMap = new LinkedHashMap<>();
                        for (UserInfo userInfo : data) {
                            userInfoMap.put(userInfo.getUid(), userInfo);
                        }
                        return userInfoMap;
                    }
                }).subscribe(new SingleObserver<LinkedHashMap<Long, UserInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LinkedHashMap<Long, UserInfo> userInfoLinkedHashMap) {
                // The list is shown before the spinner is cleared, so the spinner stops only once
                // the new data is in place.
                showFriendMap(userInfoLinkedHashMap);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the error message is shown as a toast, the list is replaced by the
                // network-error view and the spinner is stopped.
                toast(e.getMessage());
                showNetworkErr();
                swipeRefreshLayout.setRefreshing(false);
            }
        });


    }

    private void onRelationShipEvent(RelationShipEvent event) {
        // Only event code 2 triggers a load, and it reloads the whole friend list.
        if (event.event == 2) {
            reloadFriends();
        }
    }

    private void showFriendList(List<UserInfo> datas) {
        if (datas == null || datas.isEmpty()) {
            showNoData(com.dratavan.erban.R.drawable.icon_common_failure,
                    getString(com.dratavan.erban.R.string.no_frenids_text));
        } else {
            hideStatus();
            adapter.setNewData(datas);
        }
    }

    @Override
    public void initiate() {
        swipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh());
        // The adapter must exist before loadFriends runs, because a fast result reaches
        // showFriendList, which calls adapter.setNewData.
        adapter = new RoomMsgFriendListAdapter(getActivity());
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        loadFriends();
        Disposable disposable = IMNetEaseManager.get().getRelationShipEventObservable()
                .subscribe(aBoolean -> {
                    onRelationShipEvent(aBoolean);
                });
        // Adding the subscription to mCompositeDisposable lets it be disposed together with the
        // fragment's other subscriptions.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistering in onDestroy, so the subscriber method
        // below only receives events between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFindViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(com.dratavan.erban.R.id.swipe_refresh);
        recyclerView = (RecyclerView) mView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginUserInfoUpdateEvent(LoginUserInfoUpdateEvent event) {
        // Waits 250 ms on the main thread before reloading, and reloadFriends checks whether the
        // activity is still alive when the post runs.
        recyclerView.postDelayed(() -> reloadFriends(), 250);
    }

    @Override
    public void onSetListener() {

    }

    @Override
    public int getRootLayoutId() {
        return com.dratavan.erban.R.layout.fragment_fans_list;
    }

    @Override
    public void showNoData(View view, int layoutId, CharSequence msg) {
        if (!checkActivityValid()) {
            return;
        }

        if (view == null) {
            return;
        }
        View contentLayout = view.findViewById(com.dratavan.erban.R.id.status_layout);
        if (contentLayout == null || contentLayout.getId() <= 0) {
            return;
        }
        AbsStatusFragment fragment = NoDataFragment.newInstance(com.dratavan.erban.R.layout.fragment_no_data_large_iv,
                layoutId, msg);
        fragment.setClickListener(getLoadListener());
        getChildFragmentManager().beginTransaction()
                .replace(contentLayout.getId(), fragment, "STATUS_TAG").commitAllowingStateLoss();
    }


    public void showFriendMap(LinkedHashMap<Long, UserInfo> map) {
        hideStatus();
        // When the map is null or empty, the list falls back to the adapter's current data, so a
        // blank result keeps the rows already shown. Only if those are empty too does
        // showFriendList show the no-friends view. A map of three users becomes a new three-item
        // list in insertion order.
        List<UserInfo> list = null;
        if (adapter != null) {
            list = adapter.getData();
        }
        if (map != null && map.size() > 0) {
            list = new ArrayList<>(map.size());
            for (Map.Entry<Long, UserInfo> entry : map.entrySet()) {
                list.add(entry.getValue());
            }
        }
        showFriendList(list);
    }
}
