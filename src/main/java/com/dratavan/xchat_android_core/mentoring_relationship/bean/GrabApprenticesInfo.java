package com.dratavan.xchat_android_core.mentoring_relationship.bean;

import lombok.Data;

/**
 * A newcomer who may be taken as an apprentice: who it is, as the list shows it.
 */
@Data
public class GrabApprenticesInfo {

    private long uid;
    private String nick;
    private String avatar;
}
