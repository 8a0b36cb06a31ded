/*
 * Serializable Lombok bean for a gift sent to a list of targets: sender uid, nick and avatar, gift
 * id, count and GiftInfo, target uids and GiftReceiver users, display gifts, LuckyBagGifts,
 * IndexGiftValue list and currentTime.
 */
package com.dratavan.xchat_android_core.gift.bean;

import com.dratavan.xchat_android_core.room.giftvalue.bean.IndexGiftValue;
import java.util.List;
import lombok.Data;

@Data
public class GiftMultiReceiverInfo implements java.io.Serializable {
    private long uid;
    private String nick;
    private String avatar;
    private int giftId;
    private int giftNum;
    private GiftInfo gift;
    private List<Long> targetUids;
    private List<GiftReceiver> targetUsers;
    private List<GiftInfo> displayGift;
    private List<LuckyBagGifts> luckyBagGifts;
    private List<IndexGiftValue> giftValueVos;
    private long currentTime;
}
