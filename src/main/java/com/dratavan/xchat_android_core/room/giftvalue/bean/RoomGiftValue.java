/*
 * Snapshot of a room's gift values: a currentTime stamp and the per-uid entries, Serializable,
 * with Lombok getters and setters.
 */
package com.dratavan.xchat_android_core.room.giftvalue.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class RoomGiftValue implements Serializable{

    private long currentTime;
    /**
     * {"uid":1,"giftValue":12345}
     */
    private List<IndexGiftValue> giftValueVos;


}
