package com.dratavan.xchat_android_core.mentoring_relationship.bean;

import lombok.Data;

@Data
public class GrabApprenticesInfo {

    private long uid;
}
