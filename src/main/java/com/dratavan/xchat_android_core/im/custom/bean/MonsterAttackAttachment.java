/*
 * Holds two MonsterAttackInfo objects and a uid string, each under its own key:
 * "monsterAttackReceiveInfo", "uid" and "monsterAttackInfo". Both infos travel as nested JSON
 * objects, which parseData parses again from their text. The accessors are split: the receive info
 * can only be read, while the attack info and uid can only be set.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterAttackInfo;

public class MonsterAttackAttachment extends CustomAttachment {

    private MonsterAttackInfo monsterAttackReceiveInfo;
    private String uid;
    private MonsterAttackInfo monsterAttackInfo;

    public MonsterAttackAttachment() {
        // Presets the monster-hunting header with the game-attack sub-type, so a sender sets the
        // attack info and uid and then packs.
        super(CUSTOM_MSG_HEADER_TYPE_MONSTER_HUNTING, CUSTOM_NOTI_SUB_GAME_ATTACK);
    }

    public MonsterAttackAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Both infos share the MonsterAttackInfo type but come from different keys, so swapping
        // the key names would exchange the two objects.
        monsterAttackReceiveInfo = JSON.parseObject(data.getString("monsterAttackReceiveInfo"), MonsterAttackInfo.class);
        uid = data.getString("uid");
        monsterAttackInfo = JSON.parseObject(data.getString("monsterAttackInfo"), MonsterAttackInfo.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("monsterAttackReceiveInfo", JSON.toJSON(monsterAttackReceiveInfo));
        data.put("uid", uid);
        data.put("monsterAttackInfo", JSON.toJSON(monsterAttackInfo));
        return data;
    }

    public MonsterAttackInfo getMonsterAttackReceiveInfo() {
        return monsterAttackReceiveInfo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMonsterAttackInfo(MonsterAttackInfo monsterAttackInfo) {
        this.monsterAttackInfo = monsterAttackInfo;
    }
}
