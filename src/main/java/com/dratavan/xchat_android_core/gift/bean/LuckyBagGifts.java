/*
 * Serializable Lombok bean: sender uid and nick, one target plus a targetUids list, the gift id,
 * name, count and SVGA url, a showAnimation flag, a GiftReceiver user, GiftList items, display
 * gifts, IndexGiftValue list and currentTime.
 */
package com.dratavan.xchat_android_core.gift.bean;

import com.dratavan.xchat_android_core.room.giftvalue.bean.IndexGiftValue;
import java.util.List;
import lombok.Data;

@Data
public class LuckyBagGifts implements java.io.Serializable {
    private long uid;
    private String nick;
    private long targetUid;
    private String targetNick;
    private List<Long> targetUids;
    private int giftId;
    private String giftName;
    private int giftNum;
    private String luckyGiftSvgaUrl;
    private boolean showAnimation;
    private GiftReceiver user;
    private List<GiftList> giftList;
    private List<GiftInfo> displayGift;
    private List<IndexGiftValue> giftValueVos;
    private long currentTime;
}
