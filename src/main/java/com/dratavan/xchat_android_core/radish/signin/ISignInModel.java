package com.dratavan.xchat_android_core.radish.signin;

import com.dratavan.xchat_android_core.radish.signin.bean.DrawNoticeInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.ReceiveTotalRewardInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.ReplenishSignInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.RewardNoticeInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignDetailInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignDrawInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignInfo;

import java.util.List;

import io.reactivex.Single;

/**
 * Daily sign-in: signing, the sign-in state, the gold pool draw, make-up sign-ins, the rewards of
 * days signed in a row, the reminder switch and the share picture.
 */
public interface ISignInModel {

    Single<SignInfo> sign();

    Single<SignDetailInfo> signDetail();

    Single<SignDrawInfo> signDraw();

    Single<List<DrawNoticeInfo>> drawNotice();

    Single<List<RewardNoticeInfo>> getRewardTodayNotice();

    Single<List<RewardNoticeInfo>> getRewardTotalNotice();

    Single<ReceiveTotalRewardInfo> receiveTotalReward(long rewardId);

    /** Switches the daily reminder; the answer is whether it is now on. */
    Single<Boolean> signRemind();

    Single<ReplenishSignInfo> getReplenishSignInfo(int signDay);

    Single<SignInfo> replenishSign(int signDay);

    Single<String> getShareImage(int shareType, String signDays, String prizeName);

    void signShare();
}
