/*
 * Lombok bean, built with every field at once, carrying a dynamic, its list position and a delete
 * flag.
 */
package com.dratavan.xchat_android_core.community.event;

import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DynamicDetailFinishEvent {

    private int listPosition;
    private WorldDynamicBean bean;
    private boolean delete;
}
