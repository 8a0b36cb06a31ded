/*
 * Records the attacker's uid, nick and avatar, the monster id, the magic's id and icon, and the
 * damage as a long in hurt.
 */
package com.dratavan.xchat_android_core.monsterhunting.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 一次魔法攻击的结果，随房间消息发给房间内的人
 */
@Data
public class MonsterAttackInfo implements Serializable {
    private long monsterId;
    private long uid;
    private String nick;
    private String avatar;
    private int magicId;
    private String magicIcon;
    private long hurt;
}
