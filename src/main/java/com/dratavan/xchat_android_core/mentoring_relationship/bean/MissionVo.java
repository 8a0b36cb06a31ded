package com.dratavan.xchat_android_core.mentoring_relationship.bean;

import java.util.List;

import lombok.Data;

/**
 * One step of a mentoring mission as the IM message carries it; data holds the step's own payload
 * (a user, a gift, ...).
 */
@Data
public class MissionVo<T> {

    private List<String> content;
    private long masterUid;
    private long apprenticeUid;
    private String title;
    private String tips;
    private String message;
    private T data;
}
