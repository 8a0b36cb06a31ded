/*
 * Keeps a process-wide list of super-admin accounts in the current chat room. The list is filled
 * in bulk by querying the online and guest member lists, and single accounts are added or removed
 * as members enter and leave. firstInitList triggers the first bulk load only for small rooms, and
 * updateList refreshes the list periodically while the room stays small. Every path changes the
 * same list instance that getSAdminList hands out.
 */
package com.dratavan.xchat_android_core.super_admin;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.RoomBaseModel;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.utils.ExtensionUtil;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SuperAdminDataMrg {


    /**
     * updateList counts only calls whose size is at most this value (10); larger sizes are
     * ignored.
     */
    public static final int OFFSET_COUNT = 10;
    /**
     * The single cache shared by all methods; getSAdminList returns this same instance, so callers
     * see later changes.
     */
    private List<String> sAdminList = new ArrayList<>();

    /**
     * Counts qualifying updateList calls since the last bulk refresh.
     */
    private int count = 0;

    private RoomBaseModel model = new RoomBaseModel();

    /**
     * The holder class is initialised the first time get() runs, so the instance is created once
     * and only when it is first needed.
     */
    public static SuperAdminDataMrg get() {
        return Helper.INSTANCE;
    }

    private static final class Helper {
        public static final SuperAdminDataMrg INSTANCE = new SuperAdminDataMrg();
    }


    /**
     * Adds each super-admin account to the target list only if it is not already there, so the
     * result has no duplicates. It does nothing if the target is null or the member list is empty,
     * and it skips null members and members with empty accounts.
     */
    private void getSAdminListFromNim(List<String> sAdminList, List<ChatRoomMember> list) {
        if (sAdminList == null || CollectionUtils.isEmpty(list)) return;
        for (ChatRoomMember member : list) {
            if (member == null || TextUtils.isEmpty(member.getAccount())) continue;
            if (SuperAdminUtil.isSuperAdmin(member) && !sAdminList.contains(member.getAccount()))
                sAdminList.add(member.getAccount());
        }
    }

    /**
     * Fetches up to 20 online members and 20 guests, then replaces the cache with the super admins
     * found in both. An account in both lists is added once.
     */
    private void updateCode() {
        // 合并在线列表和嘉宾列表中的超管账号
        Single.zip(
                model.queryOnlineList(20),
                model.queryGuestList(20),
                (list1, list2) -> {
                    // Online members are scanned first and guests second; an account that appears
                    // in both lists is kept once.
                    ArrayList<String> listRlt = new ArrayList<>();
                    getSAdminListFromNim(listRlt, list1);
                    getSAdminListFromNim(listRlt, list2);
                    return listRlt;
                }
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DontWarnObserver<List<String>>() {
                    @Override
                    public void acceptThrowable(List<String> list, Throwable t) {
                        super.acceptThrowable(list, t);
                        // A null list means the query failed; in that case the old cache is left
                        // as it was instead of being emptied.
                        if (list == null) return;

                        // Clearing before adding makes the query result replace the cache
                        // entirely, which drops accounts that have left since the last load.
                        sAdminList.clear();
                        sAdminList.addAll(list);
                        LogUtil.print("updateCode super list:" + sAdminList.toString());
                    }
                });

    }

    /**
     * Empties the cache in place, so any list already returned by getSAdminList also becomes
     * empty.
     */
    public void clearData() {
        LogUtil.print("clear super list cache");
        sAdminList.clear();
    }


    /**
     * 在线人数小于20时，再去查询管理员列表
     */
    @SuppressLint("CheckResult")
    public void firstInitList() {
        LogUtil.print("firstInitList.......");
        AvRoomModel.get().startGetOnlineMemberNumberJob(AvRoomDataManager.get().getRoomId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChatRoomInfo>() {
                    @Override
                    public void accept(ChatRoomInfo info) throws Exception {
                        if (info == null) return;
                        // The bulk load runs only when fewer than 20 users are online, which
                        // matches the size of the 20-member queries in updateCode.
                        if (info.getOnlineUserCount() < 20) {
                            LogUtil.print("init list if online less 20");
                            updateCode();
                        }
                    }
                });
    }


    public List<String> getSAdminList() {
        return sAdminList;
    }

    /**
     * Adds the account when the message extension for that account has platformRole equal to the
     * Integer 1; any other value or type is ignored. The cache is logged either way.
     */
    public void handleMemberInRoom(ChatRoomMessage message, String account) {
        if (message == null || TextUtils.isEmpty(account)) return;
        Map<String, Object> notifyTargetUser = ExtensionUtil.getExtension(message, account);
        if (notifyTargetUser != null && notifyTargetUser.containsKey("platformRole")) {
            Object object = notifyTargetUser.get("platformRole");
            // The instanceof check matters because a value stored as a Long or String would not
            // count, even if it equals 1.
            if (object instanceof Integer && ((Integer) object) == 1) {
                if (!sAdminList.contains(account))
                    sAdminList.add(account);
            }
        }
        LogUtil.print("handleMemberInRoom:" + sAdminList.toString());
    }


    /**
     * remove(Object) drops only the first match; accounts are kept unique, so one removal suffices.
     */
    public void handleMemberOutRoom(String account) {
        // Returns early on an empty cache or an empty account, so no lookup runs.
        if (CollectionUtils.isEmpty(sAdminList)) return;
        if (TextUtils.isEmpty(account)) return;
        if (sAdminList.contains(account)) {
            sAdminList.remove(account);
        }
    }

    /**
     * Example: starting from count 0, the first 18 calls with size ≤ 10 raise count to 18. The
     * 19th call fails the count < 18 test, resets count to 0 and reloads, so a reload happens on
     * every 19th qualifying call.
     */
    public void updateList(int size) {
        if (size > OFFSET_COUNT) return;
        if (count < 10 * 2 - 2) {
            count++;
        } else {
            count = 0;
            updateCode();
        }
    }
}
