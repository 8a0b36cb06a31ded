package com.dratavan.xchat_android_core.miniworld.bean;

import java.util.List;

import lombok.Data;

/**
 * A page of a world's members, with how many the world has in all.
 */
@Data
public class MiniWorldMemberListInfo {

    private int total;
    private List<MiniWorldMemberListMemberInfo> members;
}
