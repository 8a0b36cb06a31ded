/*
 * Follower page from AttentionModel.getFansList, holding a list of FansInfo.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.util.List;

import lombok.Data;

@Data
public class FansListInfo {
    private List<FansInfo> fansList;
}
