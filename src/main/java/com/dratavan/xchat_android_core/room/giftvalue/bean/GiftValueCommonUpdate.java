/*
 * Turns the different gift and magic event payloads into one update object that carries a
 * gold-gift flag and a new RoomGiftValue. That RoomGiftValue holds the payload's per-uid values
 * and currentTime. Each transform returns null for null input. The gift transforms use the
 * payload's own GiftInfo, or look it up in GiftModel by gift id when that is null, and set the
 * flag only when consumeType equals 1. If no GiftInfo is found, the flag keeps its default false.
 */
package com.dratavan.xchat_android_core.room.giftvalue.bean;

import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftMultiReceiverInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.bean.LuckyBagGifts;
import com.dratavan.xchat_android_core.gift.bean.MultiGiftReceiveInfo;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class GiftValueCommonUpdate {
    //目前需要区分是否 金币礼物
    private boolean isGoldGift;
    /**
     * Always a new RoomGiftValue built by a transform, and its giftValueVos list is the same
     * reference the source payload returned, not a copy.
     */
    private RoomGiftValue roomGiftValue;


    public static GiftValueCommonUpdate transformGift(GiftReceiveInfo giftReceiveInfo) {
        if (giftReceiveInfo == null) {
            return null;
        }
        GiftValueCommonUpdate update = new GiftValueCommonUpdate();
        GiftInfo giftInfo = giftReceiveInfo.getGift();
        if (giftInfo == null) {
            // Reached only when the payload has no GiftInfo object attached.
            giftInfo = GiftModel.get().findGiftInfoById(giftReceiveInfo.getGiftId());
        }
        if (giftInfo != null) {
            // For example, consumeType 1 gives true and any other value gives false. Lombok's
            // @Data names the setter of the isGoldGift field setGoldGift.
            update.setGoldGift(giftInfo.getConsumeType() == 1);
        }

        RoomGiftValue value = new RoomGiftValue();
        value.setGiftValueVos(giftReceiveInfo.getGiftValueVos());
        value.setCurrentTime(giftReceiveInfo.getCurrentTime());
        update.setRoomGiftValue(value);
        return update;
    }

    /**
     * Same steps as the single-receiver version, applied to MultiGiftReceiveInfo.
     */
    public static GiftValueCommonUpdate transformGift(MultiGiftReceiveInfo giftReceiveInfo) {
        if (giftReceiveInfo == null) {
            return null;
        }
        GiftValueCommonUpdate update = new GiftValueCommonUpdate();

        GiftInfo giftInfo = giftReceiveInfo.getGift();
        if (giftInfo == null) {
            giftInfo = GiftModel.get().findGiftInfoById(giftReceiveInfo.getGiftId());
        }
        if (giftInfo != null) {
            update.setGoldGift(giftInfo.getConsumeType() == 1);
        }

        RoomGiftValue value = new RoomGiftValue();
        value.setGiftValueVos(giftReceiveInfo.getGiftValueVos());
        value.setCurrentTime(giftReceiveInfo.getCurrentTime());
        update.setRoomGiftValue(value);
        return update;
    }

    public static GiftValueCommonUpdate transformGift(GiftMultiReceiverInfo giftReceiveInfo) {
        if (giftReceiveInfo == null) {
            return null;
        }
        GiftValueCommonUpdate update = new GiftValueCommonUpdate();

        GiftInfo giftInfo = giftReceiveInfo.getGift();
        if (giftInfo == null) {
            giftInfo = GiftModel.get().findGiftInfoById(giftReceiveInfo.getGiftId());
        }
        if (giftInfo != null) {
            update.setGoldGift(giftInfo.getConsumeType() == 1);
        }

        RoomGiftValue value = new RoomGiftValue();
        value.setGiftValueVos(giftReceiveInfo.getGiftValueVos());
        value.setCurrentTime(giftReceiveInfo.getCurrentTime());
        update.setRoomGiftValue(value);
        return update;
    }

    public static GiftValueCommonUpdate transformGift(LuckyBagGifts giftReceiveInfo) {
        if (giftReceiveInfo == null) {
            return null;
        }
        GiftValueCommonUpdate update = new GiftValueCommonUpdate();

        // Lucky bags take the first displayGift entry as the gift, and the id lookup runs only if
        // that entry is null.
        GiftInfo giftInfo = giftReceiveInfo.getDisplayGift().get(0);
        if (giftInfo == null) {
            giftInfo = GiftModel.get().findGiftInfoById(giftReceiveInfo.getGiftId());
        }
        if (giftInfo != null) {
            update.setGoldGift(giftInfo.getConsumeType() == 1 ? true : false);
        }

        RoomGiftValue value = new RoomGiftValue();
        value.setGiftValueVos(giftReceiveInfo.getGiftValueVos());
        value.setCurrentTime(giftReceiveInfo.getCurrentTime());
        update.setRoomGiftValue(value);
        return update;
    }


    /**
     * Magic updates carry no gift info, so they are always flagged as gold. Values and currentTime
     * are copied into a new RoomGiftValue rather than reusing the one passed in.
     */
    public static GiftValueCommonUpdate transformMagic(RoomGiftValue roomGiftValue) {
        if (roomGiftValue == null) {
            return null;
        }
        GiftValueCommonUpdate update = new GiftValueCommonUpdate();
        update.setGoldGift(true);
        RoomGiftValue value = new RoomGiftValue();
        value.setGiftValueVos(roomGiftValue.getGiftValueVos());
        value.setCurrentTime(roomGiftValue.getCurrentTime());
        update.setRoomGiftValue(value);
        return update;
    }


}
