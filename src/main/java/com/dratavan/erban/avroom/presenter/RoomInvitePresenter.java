/*
 * Loads one page of chat-room members who can be invited to a mic position and filters them before
 * handing them to a ChatRoomMemberListView. The model fetches the page, and a map step trims the
 * list in place against the shared mic queue from AvRoomDataManager. The result or failure is
 * delivered on the Android main thread with its page number. Filtering happens only while that mic
 * queue is non-null and non-empty; otherwise the page passes through whole.
 */
package com.dratavan.erban.avroom.presenter;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.erban.avroom.view.ChatRoomMemberListView;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.model.RoomInviteModel;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public class RoomInvitePresenter extends BaseMvpPresenter<ChatRoomMemberListView> {

    private RoomInviteModel inviteModel = new RoomInviteModel();

    @SuppressLint("CheckResult")
    public void loadInviteMembers(int pageNum, long micPosition, boolean isInviteFirst) {
        inviteModel.getPageMembers(pageNum, micPosition).map(new Function<List<ChatRoomMember>, List<ChatRoomMember>>() {
            @Override
            public List<ChatRoomMember> apply(List<ChatRoomMember> chatRoomMembers) throws Exception {
                SparseArray<RoomQueueInfo> memberInfoMap;
                if ((memberInfoMap = AvRoomDataManager.get().mMicQueueMemberMap) != null) {
                    int size = memberInfoMap.size();
                    if (size > 0) {
                        // Removing through the ListIterator keeps the walk over the list valid
                        // while entries are dropped; the list from the model is changed and
                        // returned as the same object.
                        ListIterator<ChatRoomMember> iterator = chatRoomMembers.listIterator();
                        while (iterator.hasNext()) {
                            ChatRoomMember member = iterator.next();
                            // Super admins are dropped first, before any mic lookup.
                            if (SuperAdminUtil.isSuperAdmin(member)) {
                                iterator.remove();
                                continue;
                            }
                            boolean isRemove = false;
                            // Each member is checked against every mic seat; seats without a
                            // member are skipped, and a match by account removes the member.
                            for (int i = 0; i < size; i++) {
                                RoomQueueInfo valueAt = memberInfoMap.valueAt(i);
                                if (valueAt.mChatRoomMember != null) {
                                    if (Objects.equals(member.getAccount(), valueAt.mChatRoomMember.getAccount())) {
                                        iterator.remove();
                                        isRemove = true;
                                        break;
                                    }
                                }
                            }
                            // Only members still present get the invite-first rule. Example: a
                            // seat holds account a, isInviteFirst is true, and the page is [a, b
                            // as ADMIN, c as a normal member]. a goes for being on a mic and c for
                            // being neither admin nor creator, leaving [b]. With isInviteFirst
                            // false the result is [b, c].
                            if (!isRemove && isInviteFirst) {
                                if (member.getMemberType() != MemberType.ADMIN &&
                                        member.getMemberType() != MemberType.CREATOR) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
                return chatRoomMembers;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ChatRoomMember>>() {
                    @Override
                    public void accept(List<ChatRoomMember> members) throws Exception {
                        if (getMvpView() == null) return;
                        getMvpView().onChatMembersLoaded(members, pageNum);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        error.printStackTrace();
                        if (getMvpView() == null) return;
                        getMvpView().onLoadMembersFailed(error.getMessage(), pageNum);
                    }
                });
    }

}
