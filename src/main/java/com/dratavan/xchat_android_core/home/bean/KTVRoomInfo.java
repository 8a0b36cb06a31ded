/*
 * Holds a titled KTV section whose rooms arrive grouped, each inner list of roomList forming one
 * group.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class KTVRoomInfo implements Serializable {

    /**
     * 	返回描述
     */
    private String title;

    private String subTitle;

    private List<List<KTVRoom>> roomList;

}
