package com.dratavan.xchat_android_core.community.event;

import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import lombok.Data;

@Data
public class DynamicDetailFinishEvent {

    private int listPosition;
    private WorldDynamicBean bean;
    private boolean delete;
}
