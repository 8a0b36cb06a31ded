package com.dratavan.xchat_android_core.community.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * What the publish request sends: who, to which world, the text, and the uploaded media.
 */
@Data
public class PublishBody {

    private long uid;
    private long worldId;
    private int type;
    private String content;
    private List<DynamicMedia> resList = new ArrayList<>();

    public void addDynamicMedia(DynamicMedia media) {
        resList.add(media);
    }
}
