/*
 * One page of dynamics; nextDynamicId is a long here, but DynamicModel's list calls take it as a
 * String.
 */
package com.dratavan.xchat_android_core.community.bean;

import java.util.List;
import lombok.Data;

@Data
public class WorldDynamicListResult {

    private long nextDynamicId;
    private List<WorldDynamicBean> dynamicList;
}
