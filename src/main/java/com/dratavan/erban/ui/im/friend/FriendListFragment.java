/*
 * Shows the current user's friends in a pull-to-refresh list and keeps it current. Friend account
 * ids come from IMFriendModel and are resolved to UserInfo by UserModel.loadUserInfoByUids. The
 * results are keyed by uid in a LinkedHashMap and passed through updateFriendMap to showFriends,
 * which fills the adapter or shows an empty state. Reloads come from pull-to-refresh, the
 * status-view retry, relationship events with code 2 and LoginUserInfoUpdateEvent. The key_type
 * argument sets the adapter's list type and chooses whether picks go to a hosting
 * SelectFriendActivity or open a donate confirmation.
 */
package com.dratavan.erban.ui.im.friend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orhanobut.logger.Logger;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.erban.decoration.helper.DonateUtil;
import com.dratavan.erban.friend.view.SelectFriendActivity;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendListFragment extends BaseFragment {
    /**
     * Holds the list last handed to the adapter. Each load assigns a new list rather than changing
     * the old one.
     */
    private List<UserInfo> friendList;

    private FriendListAdapter adapter = null;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Taken from the key_type argument. A value of 8 routes adapter callbacks to
     * showFriendOptions; any other value routes them to selectFriend.
     */
    private int keyType = 0;
    private boolean isSend;
    /**
     * Set only when the host activity is a SelectFriendActivity; otherwise it stays null and
     * selectFriend does nothing.
     */
    private SelectFriendActivity selectActivity;

    @Override
    public void onFindViews() {
        swipeRefreshLayout = mView.findViewById(R.id.swipe_refresh);
        recyclerView = mView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
    }

    @Override
    public void onSetListener() {
    }

    @Override
    public void initiate() {
        swipeRefreshLayout.setOnRefreshListener(this::refreshFriends);
        adapter = new FriendListAdapter(getActivity());
        // Without arguments, keyType stays 0 and the adapter keeps its default type, so picks go
        // to selectFriend.
        if (getArguments() != null) {
            isSend = getArguments().getBoolean("isSend");
            keyType = getArguments().getInt("key_type", 0);
            adapter.setListType(keyType);
        }
        if (keyType != 8) {
            adapter.setFriendClickListener(userInfo -> selectFriend(userInfo));
        } else {
            adapter.setFriendClickListener(userInfo -> showFriendOptions(userInfo));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // 初始拉取好友列表
        loadFriends();
        // Each relationship event from the IM manager goes to onRelationShipEvent. The
        // subscription is kept in mCompositeDisposable with the fragment's other subscriptions.
        Disposable disposable = IMNetEaseManager.get().getRelationShipEventObservable()
                .subscribe(this::onRelationShipEvent);
        mCompositeDisposable.add(disposable);
    }

    private void refreshFriends(){
        loadFriends();
    }

    private void showFriendOptions(UserInfo userInfo) {
        // Passes the friend's nick and uid to the donate confirmation dialog.
        DonateUtil.showDonateConfirm(mContext, getDialogManager(), userInfo.getNick(), userInfo.getUid());
    }

    /**
     * 选择好友
     *
     */
    private void selectFriend(UserInfo userInfo) {
        // The guard covers both a host that is not SelectFriendActivity and a null user.
        if (selectActivity != null && userInfo != null) {
            selectActivity.onFriendChosen(String.valueOf(userInfo.getUid()), userInfo.getAvatar(), userInfo.getNick());
        }
    }

    /**
     * 刷新好友列表-根据当前界面状态
     */
    private void reloadFriendsIfAttached() {
        // Event-driven and delayed reloads can arrive after the screen closes, so the reload is
        // skipped when the activity is gone or finishing. Unlike loadFriends, it does not turn on
        // the refresh spinner.
        if (getActivity() == null || getActivity().isFinishing()) {
            Logger.e("界面已销毁");
        } else {
            loadUserInfos(IMFriendModel.get().getMyFriendsAccounts());
        }
    }

    /**
     * 刷新好友列表
     */
    private void loadFriends() {
        // The spinner turned on here is switched off by loadUserInfos on every outcome: empty ids,
        // success or error.
        swipeRefreshLayout.setRefreshing(true);
        loadUserInfos(IMFriendModel.get().getMyFriendsAccounts());
    }

    /**
     * Both values go into the argument bundle so they survive recreation and are read back in
     * initiate.
     */
    public static FriendListFragment newInstance(boolean isSend, int keyType) {
        FriendListFragment fragment = new FriendListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSend", isSend);
        bundle.putInt("key_type", keyType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfos(List<String> uids) {
        // With null or empty ids no request is made. The adapter is cleared and the no-friends
        // state is shown straight away.
        if(CollectionUtils.isEmpty(uids)){
            // 没有数据
            swipeRefreshLayout.setRefreshing(false);
            if(adapter != null) {
                friendList = new ArrayList<>();
                adapter.setNewData((ArrayList) friendList);
            }
            showNoData(R.drawable.icon_common_failure, getString(R.string.no_frenids_text));
            return;
        }
        //根据uid获取用户信息
        UserModel.get().loadUserInfoByUids(uids)
                .compose(this.bindToLifecycle())
                .map(new Function<List<UserInfo>, LinkedHashMap<Long, UserInfo>>() {
                    @Override
                    public LinkedHashMap<Long, UserInfo> apply(List<UserInfo> list) throws Exception {
                        // The LinkedHashMap keeps the order in which users come back. A repeated
                        // uid keeps the first position but the later UserInfo, so [A(1), B(2),
                        // A'(1)] becomes {1: A', 2: B}.
                        LinkedHashMap<Long, UserInfo> friendMap = new LinkedHashMap<>();
                        for (UserInfo userInfo : list) {
                            friendMap.put(userInfo.getUid(), userInfo);
                        }
                        return friendMap;
                    }
                }).subscribe(new SingleObserver<LinkedHashMap<Long, UserInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LinkedHashMap<Long, UserInfo> list) {
                updateFriendMap(list);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the error message is toasted and the network-error state replaces
                // the list.
                toast(e.getMessage());
                showNetworkErr();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 关系变动事件
     *
     */
    private void onRelationShipEvent(RelationShipEvent event) {
        // Only event code 2 triggers a reload of the full friend list.
        if (event.event == 2)
            reloadFriendsIfAttached();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves selectActivity null, which turns friend selection into a no-op.
        if (activity instanceof SelectFriendActivity) {
            selectActivity = (SelectFriendActivity) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onLoginUserInfoUpdateEvent receive events. It is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录用户信息更新事件,这里更新自己的好友列表
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginUserInfoUpdateEvent(LoginUserInfoUpdateEvent event) {
        // The reload is posted 250 ms later on the RecyclerView and still goes through the
        // activity check in reloadFriendsIfAttached.
        recyclerView.postDelayed(this::reloadFriendsIfAttached, 250L);
    }

    /**
     * 显示好友
     */
    private void showFriends(List<UserInfo> friends) {
        // A null or empty list resets the adapter to an empty list and shows the no-friends state.
        if (friends == null || friends.isEmpty()) {
            // 没有数据
            friendList = new ArrayList<>();
            adapter.setNewData((ArrayList) friendList);
            showNoData(R.drawable.icon_common_failure, getString(R.string.no_frenids_text));
        } else {
            friendList = friends;
            // Any status view, such as no-data or network error, is cleared before the list is
            // shown.
            hideStatus();
            adapter.setNewData(friendList);
        }

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_fans_list;
    }

    @Override
    public void onReloadData() {
        // This runs on retry from a status view: it clears the status, shows loading and reloads
        // with the spinner.
        super.onReloadData();
        hideStatus();
        showLoading();
        loadFriends();
    }

    @SuppressLint("ResourceType")
    @Override
    public void showNoData(View parent, int emptyId, CharSequence text) {
        // No-data is drawn into the parent's status_layout container; without that view nothing is
        // shown.
        if (!checkActivityValid()) return;
        if (parent == null)
            return;
        View view = parent.findViewById(R.id.status_layout);
        // A view id must be positive to be used as a fragment container id.
        if (view != null && view.getId() > 0) {
            int statusContainerId = view.getId();
            AbsStatusFragment fragment = NoDataFragment.newInstance(R.layout.frg_no_data_large_iv_transparent, emptyId, text);
            fragment.setClickListener(getLoadListener());
            // commitAllowingStateLoss lets the swap run even after state is saved, so a late
            // network result does not throw.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(statusContainerId, fragment, "STATUS_TAG")
                    .commitAllowingStateLoss();
        }
    }

    public void updateFriendMap(LinkedHashMap<Long, UserInfo> allFriendMap) {
        hideStatus();
        // tempUsers starts as the adapter's current data and is replaced only when the map has
        // entries. An empty result therefore re-shows the rows already displayed, and shows
        // no-data only if there were none.
        List<UserInfo> tempUsers = null;
        if(adapter != null) {
            tempUsers = adapter.getData();
        }
        int len = allFriendMap.size();
        if (len > 0) {
            // Users are copied in map order, which is the order from loadUserInfoByUids with
            // duplicates merged.
            tempUsers = new ArrayList<>(len);
            Iterator<Map.Entry<Long, UserInfo>> iter = allFriendMap.entrySet().iterator();
            while (iter.hasNext()) {
                tempUsers.add(iter.next().getValue());
            }
        }
        showFriends(tempUsers);
    }

}
