/*
 * Extends DataBean with roomPwd; callSuper makes equals and hashCode include the inherited monster
 * fields as well.
 */
package com.dratavan.xchat_android_core.monsterhunting.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 当前房间的怪兽：在怪兽状态之外带上进房密码
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MonsterInfo extends MonsterProtocol.DataBean {
    private String roomPwd;
}
