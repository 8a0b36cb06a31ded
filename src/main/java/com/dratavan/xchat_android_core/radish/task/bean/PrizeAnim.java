package com.dratavan.xchat_android_core.radish.task.bean;

import com.dratavan.xchat_android_core.radish.signin.bean.ReceiveTotalRewardInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignDrawInfo;

import lombok.Data;

/**
 * What the prize animation shows: the prize's name and picture, the sign-in days it was won for,
 * and a line of tips.
 */
@Data
public class PrizeAnim {
    private String prizeName;
    private String prizePic;
    private int signDays;
    private String tips;

    public static PrizeAnim formatDrawGold(SignDrawInfo info) {
        PrizeAnim prizeAnim = new PrizeAnim();
        prizeAnim.setPrizeName(info.getGoldNum() + "钻石");
        prizeAnim.setTips("瓜分获得" + info.getGoldNum() + "钻石");
        return prizeAnim;
    }

    public static PrizeAnim formatReceiveTotalRewardInfo(ReceiveTotalRewardInfo info) {
        PrizeAnim prizeAnim = new PrizeAnim();
        prizeAnim.setPrizeName(info.getPrizeName());
        prizeAnim.setPrizePic(info.getPrizePic());
        prizeAnim.setSignDays(info.getSignDays());
        prizeAnim.setTips("累计签到" + info.getSignDays() + "天奖励");
        return prizeAnim;
    }
}
