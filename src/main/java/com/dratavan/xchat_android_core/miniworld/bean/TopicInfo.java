package com.dratavan.xchat_android_core.miniworld.bean;

import lombok.Data;

/**
 * A suggested theme for a world's group chat.
 */
@Data
public class TopicInfo {

    private long id;
    private String topic;
}
