/*
 * One topic's text; Lombok @Data generates its getter, setter, equals and hashCode.
 */
package com.dratavan.xchat_android_core.im.chatterbox;

import lombok.Data;

@Data
public class TopicBoxItemInfo {

    private String content;
}
