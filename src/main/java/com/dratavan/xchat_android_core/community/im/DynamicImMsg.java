/*
 * Serializable Lombok bean for a shared dynamic, which WorldDynamicAttachment packs into JSON.
 */
package com.dratavan.xchat_android_core.community.im;

import java.io.Serializable;

import lombok.Data;

@Data
public class DynamicImMsg implements Serializable {

    private String imageUrl;
    private String nick;
    private String content;
    private long dynamicId;
    private long worldId;
    private long publishUid;
}
