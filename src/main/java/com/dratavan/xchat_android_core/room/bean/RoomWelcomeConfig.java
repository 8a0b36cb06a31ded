/*
 * Lombok makes isFans the getter for fans, alongside getMsg.
 */
package com.dratavan.xchat_android_core.room.bean;

import lombok.Data;

/**
 * 房间欢迎语配置：欢迎语及被欢迎者是否已是房主的粉丝
 */
@Data
public class RoomWelcomeConfig {
    private String msg;
    private boolean fans;
}
