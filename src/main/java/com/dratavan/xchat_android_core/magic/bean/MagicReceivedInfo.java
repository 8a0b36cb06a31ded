/*
 * Reply to sending one magic and the info a MagicAttachment carries; handleMagicGiftValue reads
 * its giftValueVos and currentTime.
 */
package com.dratavan.xchat_android_core.magic.bean;

import com.dratavan.xchat_android_core.room.giftvalue.bean.IndexGiftValue;

import java.util.List;

import lombok.Data;

@Data
public class MagicReceivedInfo implements java.io.Serializable {
    private long uid;
    private String nick;
    private String avatar;
    private long targetUid;
    private String targetNick;
    private int magicId;
    private boolean needShowExplodeEffect;
    private List<IndexGiftValue> giftValueVos;
    private long currentTime;
}
