/*
 * Reuses MonsterProtocol.DataBean for the monster, MonsterHunter for luckyDog and a list of
 * MonsterHuntingReward; every class in it is Serializable.
 */
package com.dratavan.xchat_android_core.monsterhunting.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 打怪兽结果：怪兽、幸运儿及奖励
 */
@Data
public class MonsterHuntingResult implements Serializable {
    private MonsterProtocol.DataBean monster;
    private MonsterHunter luckyDog;
    private List<MonsterHuntingReward> awards;
}
