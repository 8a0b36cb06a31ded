package com.dratavan.xchat_android_core.super_admin.model;

import com.dratavan.xchat_android_core.base.IModel;

import io.reactivex.Single;

/**
 * Every call acts on the room that AvRoomDataManager currently holds.
 */
public interface ISuperAdminModel extends IModel {
    /**
     * 移除房间限制
     */
    Single<String> removeLimit();

    /**
     * 超管对当前房间的操作, operateType 见 SuperAdminModel 中的常量
     */
    Single<String> roomOperate(int operateType);

    /**
     * 超管对当前房间内某个用户的操作, operateType 见 SuperAdminModel 中的常量
     */
    Single<String> roomOperate(int operateType, long targetUid);

    /**
     * 超管将用户加入黑名单
     */
    Single<String> blockUser(long targetUid);

    /**
     * 修改当前房间的隐藏状态
     */
    Single<String> hideRoom(int type);
}
