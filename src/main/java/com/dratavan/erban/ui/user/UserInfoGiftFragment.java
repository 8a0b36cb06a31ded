/*
 * Shows one user's gift wall as a four-column grid. The uid and user info are read from
 * UserInfoUiMgr once in initiate. After that they are followed through androidx Observers
 * registered in onActivityCreated, and an EventBus login-user update also triggers a reload. Every
 * trigger goes through requestGiftWall, which throttles requests to one per two seconds and passes
 * the result to showGiftItems. showGiftItems rebuilds the adapter's backing list in place. Both
 * observers and the EventBus subscription are removed in onDestroyView, and the network call is
 * bound to the same view lifecycle.
 */
package com.dratavan.erban.ui.user;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.databinding.FragmentUserInfoGiftBinding;
import com.dratavan.erban.ui.user.adapter.UserGiftAdapter;
import com.dratavan.xchat_android_core.bean.UserInfoItem;
import com.dratavan.xchat_android_core.user.UserInfoUiMgr;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.GiftWallInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.LoginUserInfoUpdateEvent;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息的 送礼墙
 *
 */
@ViewLayout(R.layout.fragment_user_info_gift)
public class UserInfoGiftFragment extends BaseBindingFragment<FragmentUserInfoGiftBinding> {
    /**
     * Uid whose gift wall is fetched. It stays 0 until UserInfoUiMgr or uidObserver supplies a
     * non-null value.
     */
    private long uid = 0;
    /**
     * Wall-clock time of the last request that was sent, read by requestGiftWall's two-second
     * throttle.
     */
    private long lastRequestTime;
    /**
     * Must be non-null for showGiftItems to render a response. It gates requests, but the uid sent
     * to the server comes from the uid field.
     */
    private UserInfo userInfo;
    /**
     * Backing list handed to giftAdapter, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<UserInfoItem> giftItems = new ArrayList<>();
    private UserGiftAdapter giftAdapter;
    private Observer<Long> uidObserver;
    private Observer<UserInfo> userInfoObserver;

    /**
     * A null user only logs. Otherwise a call within 2000 ms of the last sent one is dropped: with
     * a send at t=0, a call at t=1500 returns and one at t=2000 goes through. The timestamp is set
     * before the request, so a failed request still blocks calls for two seconds.
     */
    private void requestGiftWall(UserInfo user) {

        if (user != null) {
            Log.i("UserInfoGiftFragment", "not null");
            if (System.currentTimeMillis() - lastRequestTime < 2000) {
                return;
            }
            lastRequestTime = System.currentTimeMillis();
            // The second argument is passed as is. Binding to DESTROY_VIEW disposes the
            // subscription with the view, so no callback reaches a destroyed binding.
            UserModel.get().requestUserGiftWall(uid, 2)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new BeanObserver<List<GiftWallInfo>>() {
                        @Override
                        public void onErrorMsg(String error) {
                            showErrorMsg(error);
                        }

                        @Override
                        public void onSuccess(List<GiftWallInfo> giftWallInfos) {
                            showGiftItems(giftWallInfos);
                        }
                    });
        } else {
            Log.i("UserInfoGiftFragment", "null");
        }
    }

    public static UserInfoGiftFragment newInstance() {
        return new UserInfoGiftFragment();
    }

    private void showGiftItems(List<GiftWallInfo> giftWallInfoList) {
        // With no userInfo the response is dropped and the grid keeps its old items.
        if (userInfo == null) return;
        giftItems.clear();
        if (CollectionUtils.isEmpty(giftWallInfoList)) {
            // A null or empty response becomes one type-6 item, which the span lookup stretches
            // across all four columns.
            UserInfoItem<GiftWallInfo> emptyItem = new UserInfoItem<>(6);
            giftItems.add(emptyItem);
        } else {
            for (GiftWallInfo info : giftWallInfoList) {
                // Each gift becomes a type-5 item, which takes one column.
                UserInfoItem<GiftWallInfo> itemInfo = new UserInfoItem<>(5, info);
                giftItems.add(itemInfo);
            }
        }
        // Full refresh, because every item was replaced.
        giftAdapter.notifyDataSetChanged();
    }

    private void showErrorMsg(String error) {
        toast(error);
    }

    @Override
    public void initiate() {
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        giftAdapter = new UserGiftAdapter(mContext, giftItems);
        giftAdapter.bindToRecyclerView(mBinding.recyclerView);
        // Column widths come from item types: for example, five type-5 items give a row of four
        // and a row of one, while a single type-6 item fills a row.
        giftAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                List<UserInfoItem> data = giftAdapter.getData();
                if (CollectionUtils.isEmpty(data)) {
                    // With no data, positions take the full row width.
                    return 4;
                } else {
                    int itemType = data.get(position).getItemType();
                    // item types 1 and 6 span the whole row
                    return itemType == 1
                            || itemType == 6 ? 4 : 1;
                }
            }
        });
        // A null uid from the manager keeps the previous value, which is 0 on the first run.
        Long uid = UserInfoUiMgr.get().getUid();
        this.uid = uid != null? uid : this.uid;
        userInfo = UserInfoUiMgr.get().getValue();
        // First load. If an observer delivers the user again within two seconds, that call is
        // dropped by the throttle.
        requestGiftWall(userInfo);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only records the uid. Reloading is left to userInfoObserver.
        uidObserver = new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long uid) {
                if (uid != null) {
                    UserInfoGiftFragment.this.uid = uid;
                }
            }
        };
        userInfoObserver = new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                // Info for any uid other than the current one is ignored, so another user's update
                // cannot replace this one.
                if (userInfo == null || userInfo.getUid() != uid) return;
                Log.i("UserInfoGiftFragment", "info not null");
                UserInfoGiftFragment.this.userInfo = userInfo;
                requestGiftWall(UserInfoGiftFragment.this.userInfo);
            }
        };
        // Both registrations take this fragment as owner, and onDestroyView removes them
        // explicitly.
        UserInfoUiMgr.get().registerUid(this, uidObserver);
        UserInfoUiMgr.get().register(this, userInfoObserver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registered per view and paired with the unregister in onDestroyView, so each view holds
        // one subscription.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // The observers are null if onActivityCreated never ran for this instance.
        if (userInfoObserver != null) {
            UserInfoUiMgr.get().unregister(userInfoObserver);
        }
        if (null != uidObserver) {
            UserInfoUiMgr.get().unregisterUid(uidObserver);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginUserInfoUpdateEvent(LoginUserInfoUpdateEvent event) {
        // Uses the cached login user whatever its uid. The fetch itself still uses the uid field.
        userInfo = UserModel.get().getCacheLoginUserInfo();
        requestGiftWall(userInfo);
    }
}
