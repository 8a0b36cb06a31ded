/*
 * A monster's id, name and image only, without the status and timing fields of DataBean.
 */
package com.dratavan.xchat_android_core.monsterhunting.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 启动配置中的怪兽
 */
@Data
public class MonsterInitInfo implements Serializable {
    private long monsterId;
    private String monsterName;
    private String monsterImg;
}
