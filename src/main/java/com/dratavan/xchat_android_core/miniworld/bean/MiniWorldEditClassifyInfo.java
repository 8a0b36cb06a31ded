package com.dratavan.xchat_android_core.miniworld.bean;

import lombok.Data;

/**
 * A kind of world that a world's originator can file it under.
 */
@Data
public class MiniWorldEditClassifyInfo {

    private long id;
    private String typeName;
    private String icon;
}
