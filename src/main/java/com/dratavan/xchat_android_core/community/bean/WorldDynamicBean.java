/*
 * One dynamic as the list and detail calls return it. Because it is Serializable, each field type
 * it holds must be serializable too, which DynamicMedia is.
 */
package com.dratavan.xchat_android_core.community.bean;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class WorldDynamicBean implements Serializable {

    private long uid;
    /**
     * inRoomUid and tag are boxed, so they can be null; unboxing a null one throws
     * NullPointerException.
     */
    private Long inRoomUid;
    private long worldUid;
    private long worldId;
    private long dynamicId;
    private int likeCount;
    private boolean like;
    private String content;
    private String nick;
    private List<DynamicMedia> dynamicResList;
    private int type;
    private String headwearPic;
    private String micDecorate;
    private String avatar;
    private String nameplatePic;
    private String nameplateWord;
    private long publishTime;
    private int topicTop;
    private String worldName;
    private int commentCount;
    private List<String> labelList;
    private String nameplate;
    private String headwearEffect;
    private boolean inWorld;
    private Integer tag;
    private String shareCover;
    private boolean checking;
}
