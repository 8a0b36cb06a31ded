/*
 * Lombok @Data generates accessors, equals and hashCode for this Serializable bean, which pairs a
 * user's id, nickname and gender with their level data.
 */
package com.dratavan.xchat_android_core.user.bean;

import com.dratavan.xchat_android_core.level.UserLevelVo;

import java.io.Serializable;

import lombok.Data;

/**
 * <p> 带等级的个人信息 </p>
 */
@Data
public class SimpleUserInfo implements Serializable {

    private long uid;
    private String nick;
    private int gender;
    private UserLevelVo userLevelVo;
}
