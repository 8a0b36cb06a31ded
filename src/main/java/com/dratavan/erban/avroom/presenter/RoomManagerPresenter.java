/*
 * Manages a room's manager list for a ChatRoomMemberSearchView. markManager sets or clears one
 * member's manager role through RoomBaseModel and reports success or failure to the view.
 * loadManagerList copies AvRoomDataManager's manager list and collects the accounts on an io
 * thread. It then loads their user info, removes members whose account matches a super admin's
 * uid, and delivers the remaining list on the main thread until the presenter is destroyed.
 */
package com.dratavan.erban.avroom.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.erban.avroom.view.ChatRoomMemberSearchView;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.model.RoomBaseModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.base.PresenterEvent;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RoomManagerPresenter extends BaseMvpPresenter<ChatRoomMemberSearchView> {

    private final RoomBaseModel roomBaseModel = new RoomBaseModel();

    public void markManager(long roomUid, String nimAccount, boolean isSet) {
        // Both callbacks stop when no view is attached; a success hands the updated member to the
        // view.
        roomBaseModel.markManagerList(roomUid, nimAccount, isSet, new CallBack<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember chatRoomMember) {
                if (getMvpView() == null) return;
                getMvpView().onManagerMarked(chatRoomMember);
            }

            @Override
            public void onFail(int code, String error) {
                if (getMvpView() == null) return;
                getMvpView().onMarkManagerFailed(code, error);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void loadManagerList(int num) {
        // Takes a copy of the shared manager list as it is when this runs; it throws if that list is null.
        Single.just(new ArrayList<ChatRoomMember>(AvRoomDataManager.get().mRoomManagerList))
                .observeOn(Schedulers.io())
                .flatMap(new Function<List<ChatRoomMember>, SingleSource<List<ChatRoomMember>>>() {
                    @Override
                    public SingleSource<List<ChatRoomMember>> apply(List<ChatRoomMember> chatRoomMembers) throws Exception {
                        //查找出AccountList
                        List<String> accounts = new ArrayList<>();
                        // Null members and members without an account are left out of the lookup
                        // but stay in the list that is filtered later.
                        for (ChatRoomMember member : chatRoomMembers) {
                            if (member == null || TextUtils.isEmpty(member.getAccount())) {
                                continue;
                            }
                            accounts.add(member.getAccount());
                        }
                        // With no usable account the result is an empty list and no user info
                        // request is made, even if the copied list held null or account-less
                        // entries.
                        if (accounts.size() == 0) {
                            return Single.just(new ArrayList<>());
                        } else {
                            Single<List<UserInfo>> zipWith = UserModel.get().loadUserInfoByUids(accounts);
                            Single<List<ChatRoomMember>> filterSrc = Single.just(chatRoomMembers);
                            // zip pairs the loaded user infos with the same member list, so the
                            // filter works on the copy taken at the start.
                            return Single.zip(zipWith, filterSrc, new BiFunction<List<UserInfo>, List<ChatRoomMember>, List<ChatRoomMember>>() {
                                @Override
                                public List<ChatRoomMember> apply(List<UserInfo> userInfos, List<ChatRoomMember> filterSrcList) throws Exception {
                                    return filterSuperAdmins(userInfos, filterSrcList);
                                }
                            });
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(new Consumer<List<ChatRoomMember>>() {
                    @Override
                    public void accept(List<ChatRoomMember> chatRoomMembers) throws Exception {
                        showManagers(chatRoomMembers);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onManagersError(throwable);
                    }
                });
    }

    /**
     * Builds a set of super-admin uids as strings, then removes from src, in place, each member
     * whose account equals one of them, and returns src itself. Null user infos and null or
     * account-less members are skipped and kept. Example: userInfos hold uid 10 as a super admin
     * and uid 20 as not one, and src holds accounts "10" and "20" plus a null member; "10" is
     * removed and src ends as ["20", null].
     */
    static List<ChatRoomMember> filterSuperAdmins(List<UserInfo> userInfos, List<ChatRoomMember> src) throws Exception {
        Map<String, Boolean> superAdminAccountsMap = new HashMap<>();
        for (UserInfo userInfo : userInfos) {
            if (userInfo == null) {
                continue;
            }
            if (userInfo.isSuperAdmin()) {
                superAdminAccountsMap.put(String.valueOf(userInfo.getUid()), true);
            }
        }

        Iterator<ChatRoomMember> iterator = src.iterator();
        while (iterator.hasNext()) {
            ChatRoomMember next = iterator.next();
            if (next == null || TextUtils.isEmpty(next.getAccount())) {
                continue;
            }
            if (superAdminAccountsMap.containsKey(next.getAccount())) {
                iterator.remove();
            }
        }
        return src;
    }

    private void showManagers(List<ChatRoomMember> chatRoomMembers) throws Exception {
        if (getMvpView() == null) return;
        getMvpView().onChatMemberListRefreshed(chatRoomMembers);
    }

    /**
     * Any failure, whether from the user info load or the filter, shows the view as empty; the
     * throwable itself is not passed on.
     */
    private void onManagersError(Throwable e) throws Exception {
        if (getMvpView() == null) return;
        getMvpView().onChatMemberListEmpty();
    }

}
