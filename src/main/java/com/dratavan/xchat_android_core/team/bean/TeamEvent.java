package com.dratavan.xchat_android_core.team.bean;

import lombok.Data;

@Data
public class TeamEvent {

    private int operation;
    private String msgUuid;
}
