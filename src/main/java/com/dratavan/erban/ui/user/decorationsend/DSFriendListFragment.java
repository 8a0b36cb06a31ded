/*
 * Shows the current user's friends without paging. It takes the friend account ids from
 * IMFriendModel, loads their profiles in one UserModel request, and shows them in a
 * DSFriendListAdapter whose row taps call the host activity's showSendDialog. Loads start from
 * initiate, pull-to-refresh, a reload after an error, a delayed reaction to login-user updates,
 * and type-2 relationship events from IMNetEaseManager. Each successful load replaces the
 * adapter's whole data set. The adapter is created in initiate, so showFriends works only after
 * initiate has run.
 */
package com.dratavan.erban.ui.user.decorationsend;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RelationShipEvent;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.LoginUserInfoUpdateEvent;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DSFriendListFragment extends BaseFragment {

    /**
     * Set only when attached to a DecorationSendActivity; otherwise it stays null and friend taps
     * do nothing.
     */
    private DecorationSendActivity activity;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Created in initiate with no data; each successful load replaces its list through setNewData.
     */
    private DSFriendListAdapter adapter = null;

    /**
     * 刷新好友列表
     * if request error notify user
     */
    private void refreshFriends() {
        // loadFriends only subscribes and returns at once; the spinner is cleared when the
        // data arrives or the request fails.
        swipeRefreshLayout.setRefreshing(true);
        loadFriends();
    }

    /**
     * 好友item点击事件
     *
     * @param userInfo 点击item的用户详细信息
     */
    private void onFriendItemClick(UserInfo userInfo) {
        // Both the host activity and the tapped item must be present, otherwise the tap is
        // ignored.
        if (activity != null && userInfo != null) {
            activity.showSendDialog(userInfo.getUid(), userInfo.getNick());
        }
    }

    /**
     * 重新加载好友列表
     */
    private void reloadFriends() {
        // Fetches the friend account ids again on every call, so the list reflects whatever
        // getMyFriendsAccounts returns at that moment.
        loadFriendUserInfo(IMFriendModel.get().getMyFriendsAccounts());
    }

    /**
     * 加载好友信息
     */
    private void loadFriends() {
        // Takes the same path as reloadFriends: friend ids, then one profile request.
        loadFriendUserInfo(IMFriendModel.get().getMyFriendsAccounts());
    }

    public static DSFriendListFragment newInstance() {
        return new DSFriendListFragment();
    }

    /**
     * @param uids 账号集合
     */
    private void loadFriendUserInfo(List<String> uids) {
        // No friend ids means no network request; the spinner is stopped and the no-friends status
        // is shown.
        if (CollectionUtils.isEmpty(uids)) {
            swipeRefreshLayout.setRefreshing(false);
            showNoData(getString(R.string.no_frenids_text));
            return;
        }

        // One request covers all ids, so the whole list arrives or fails at once.
        UserModel.get().loadUserInfoByUids(uids).subscribe(new SingleObserver<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> userInfos) {
                swipeRefreshLayout.setRefreshing(false);
                showFriends(userInfos);
            }

            @Override
            public void onError(Throwable e) {
                // A failure only stops the spinner and toasts the message; rows already shown stay
                // as they are.
                swipeRefreshLayout.setRefreshing(false);
                toast(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }
        });
    }

    private void onRelationShipEvent(RelationShipEvent event) {
        // Only relationship events of type 2 are handled, and they reload the whole friend list.
        if (event.event == 2) {
            reloadFriends();
        }
    }

    private void showFriends(List<UserInfo> list) {
        // A null or empty profile result shows the no-friends status instead of binding rows.
        if (list == null || list.isEmpty()) {
            showNoData(getString(R.string.no_frenids_text));
            return;
        }
        hideStatus();
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frg_decoration_send_list;
    }

    @Override
    public void initiate() {
        // Everything is wired here rather than in onSetListener: pull-to-refresh, the adapter, the
        // row-tap handler and the layout manager, all set before the first load.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshFriends());
        adapter = new DSFriendListAdapter(null);
        adapter.setEnableLoadMore(true);
        adapter.setClickListener(userInfo -> onFriendItemClick(userInfo));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        loadFriends();
        // Relationship events are subscribed after the first load starts, and the subscription is
        // disposed with the fragment's composite disposable.
        Disposable disposable = IMNetEaseManager.get()
                .getRelationShipEventObservable()
                .subscribe(event -> onRelationShipEvent(event));
        mCompositeDisposable.add(disposable);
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
        // Registered here and unregistered in onDestroy, so login-user updates reach this fragment
        // for its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFindViews() {
        swipeRefreshLayout = mView.findViewById(R.id.swipe_refresh);
        recyclerView = mView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginUserInfoUpdateEvent(LoginUserInfoUpdateEvent event) {
        // Reloads 250 ms later through the RecyclerView's message queue rather than at once.
        recyclerView.postDelayed(() -> reloadFriends(), 250);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Shows the loading status before reloading; a successful load clears it through
        // hideStatus or showNoData.
        showLoading();
        loadFriends();
    }

    @Override
    public void onSetListener() {

    }
}
