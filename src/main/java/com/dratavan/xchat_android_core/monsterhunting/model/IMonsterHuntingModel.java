/*
 * Declares the monster-hunting operations on the server and chat room. Most return an RxJava
 * Single of ServiceResult for the current room's monster, a draw result or an attack. A list fetch
 * returns nothing, and the other two send a magic attack message and react once one has been sent.
 */
package com.dratavan.xchat_android_core.monsterhunting.model;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterAttackInfo;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterHuntingResult;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterInfo;

import io.reactivex.Single;

public interface IMonsterHuntingModel extends IModel {

    void getMonsterList(String roomId, String ticket);

    Single<ServiceResult<MonsterInfo>> getRoomMonsterList();

    Single<ServiceResult<MonsterHuntingResult>> getRoomMonsterHuntingResult(String monsterId);

    void onSendMonsterAttackMessageSuccess(ChatRoomMessage message);

    Single<ServiceResult<MonsterAttackInfo>> attackMonster(String monsterId, String roomUid, String magicId);

    /**
     * 发送魔法攻击消息
     */
    Single<ChatRoomMessage> sendMonsterHuntingMagicMessage(MonsterAttackInfo magicInfo);

}
