package com.dratavan.xchat_android_core.pay;

import com.dratavan.xchat_android_core.pay.bean.GiveInfo;

import io.reactivex.Single;

import java.util.List;

/**
 * Gold gifting contract; the logged-in user is the implied sender.
 */
public interface IGoldGiveModel {
    /**
     * 赠送金币
     *
     * @param targetUid 目标用户的ID
     * @param goldNum 金币数
     * @param paymentPwd 支付密码
     */
    Single<Integer> giveGold(long targetUid, int goldNum, String paymentPwd);


    /**
     * 金币赠送项列表
     */
    Single<List<GiveInfo>> getGiveItemList();

}
