/*
 * An emoji code, its expiry date as ready-made text, and the content to share.
 */
package com.dratavan.xchat_android_core.module_hall.secretcode.bean;

import lombok.Data;

@Data
public class SecretCodeInfo {

    private String emojiCode;
    private String expireDateStr;
    private String shareContent;
}
