/*
 * Carries a list of monster states, fixed at construction and read through getMonsterList.
 */
package com.dratavan.xchat_android_core.monsterhunting.rxevent;

import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterProtocol;

import java.util.List;

/**
 * 怪兽列表有变化
 */
public class MonsterUpdateEvent {
    private final List<MonsterProtocol.DataBean> monsterList;

    public MonsterUpdateEvent(List<MonsterProtocol.DataBean> monsterList) {
        // The list is stored as passed, not copied, so later changes to it show through the event.
        this.monsterList = monsterList;
    }

    public List<MonsterProtocol.DataBean> getMonsterList() {
        return monsterList;
    }
}
