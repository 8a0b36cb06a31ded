/*
 * The lucky user's uid, erbanNo, nick and avatar, with hurt kept as a string, not the long used in
 * MonsterAttackInfo.
 */
package com.dratavan.xchat_android_core.monsterhunting.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 打怪兽的幸运儿
 */
@Data
public class MonsterHunter implements Serializable {
    private long uid;
    private long erbanNo;
    private String nick;
    private String avatar;
    private String hurt;
}
