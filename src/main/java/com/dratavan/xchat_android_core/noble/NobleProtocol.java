package com.dratavan.xchat_android_core.noble;

import lombok.Data;

/**
 * A noble notice as the bus carries it: second is the notice's sub type (142 opened, 143 renewed, 145
 * expired, as in CustomAttachment's CUSTOM_MESS_SUB_* values).
 */
@Data
public class NobleProtocol {

    private int second;
}
