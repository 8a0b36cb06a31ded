/*
 * Lombok event carrying the GiftReceiveInfo of a gift whose animation should play.
 */
package com.dratavan.xchat_android_core.public_chat_hall.event;

import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import lombok.Data;

@Data
public class PublicChatHallPlayGiftAnimationEvent {

    private GiftReceiveInfo giftReceiveInfo;
}
