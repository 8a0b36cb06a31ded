/*
 * Lombok-generated bean carried inside face attachments and handed to seat playback through
 * ReceiveFaceEvent.
 */
package com.dratavan.xchat_android_core.room.face;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 某人发出的一个表情及其结果帧序号
 */
@Data
public class FaceReceiveInfo implements Serializable {
    private long uid;
    private String nick;
    private int faceId;
    private List<Integer> resultIndexes;
}
