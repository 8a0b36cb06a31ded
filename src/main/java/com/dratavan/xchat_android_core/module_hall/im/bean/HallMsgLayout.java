/*
 * A hall message as one title component followed by a list of content components.
 */
package com.dratavan.xchat_android_core.module_hall.im.bean;

import java.util.List;
import lombok.Data;

@Data
public class HallMsgLayout {

    private HallMsgComponent title;
    private List<HallMsgComponent> contents;
}
