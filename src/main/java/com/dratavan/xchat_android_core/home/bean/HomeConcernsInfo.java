package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * <p> 首页关注 </p>
 *
 */
@Data
public class HomeConcernsInfo implements Serializable {

    //房间id
    private long roomUid;
    //关注人的uid
    private long followedUid;
    //名称
    private String name;
    //头像
    private String avatar;
    //关注类型
    private int followType;
    //是否单人房
    private boolean isSingleRoom;
}
