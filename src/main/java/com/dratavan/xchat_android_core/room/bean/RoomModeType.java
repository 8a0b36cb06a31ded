/*
 * Int codes for room modes, compared as plain ints; the values skip 4 and 6, so a range check from
 * 0 to 8 would accept two unnamed codes.
 */
package com.dratavan.xchat_android_core.room.bean;

public interface RoomModeType {
    /**
     * 普通模式
     */
    int NORMAL_MODE = 0;

    /**
     * 开启连麦模式
     */
    int OPEN_MICRO_MODE = 1;

    /**
     * 关闭连麦模式
     */
    int CLOSE_MICRO_MODE = 2;

    /**
     * 开启PK模式
     */
    int OPEN_PK_MODE = 3;

    /**
     * 开启相亲模式
     */
    int OPEN_DATING_MODE = 5;

    /**
     * 开启另一种pk模式
     */
    int OPEN_ANOTHER_PK_MODE = 7;

    /**
     * 情景猜
     */
    int OPEN_SITUATION_PUZZLE = 8;
}
