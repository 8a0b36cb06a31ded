/*
 * Reply to a batch magic send, also carried by a MagicBatchAttachment; targetUsers holds each
 * receiver, and giftValueVos with currentTime feed the mic charm update.
 */
package com.dratavan.xchat_android_core.magic.bean;

import com.dratavan.xchat_android_core.room.giftvalue.bean.IndexGiftValue;
import java.util.List;
import lombok.Data;

@Data
public class MagicMultiReceiverInfo implements java.io.Serializable {
    private long uid;
    private String nick;
    private String avatar;
    private int magicId;
    private int number;
    private String pathAnim;
    private String explodeAnim;
    private boolean needShowExplode;
    private int position;
    private List<MagicReceiver> targetUsers;
    private List<IndexGiftValue> giftValueVos;
    private long currentTime;
}
