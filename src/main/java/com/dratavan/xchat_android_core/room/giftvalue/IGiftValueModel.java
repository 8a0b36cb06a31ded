/*
 * Contract for the room gift-value operations that GiftValueModel implements, plus a settable
 * time-version number kept alongside them.
 */
package com.dratavan.xchat_android_core.room.giftvalue;

import com.dratavan.xchat_android_core.room.giftvalue.bean.RoomGiftValue;

import io.reactivex.Single;

public interface IGiftValueModel {

    Single<RoomGiftValue> getAll();

    Single<RoomGiftValue> upMic(long micUid, int pos);

    Single<String> downMic(int pos, String uid);

    Single<String> openGiftValue(boolean open);

    Single<RoomGiftValue> clearSingleMicValue(long uid);

    long getCurrentTimeVersion();

    void setCurrentTimeVersion(long timeVersion);

}
