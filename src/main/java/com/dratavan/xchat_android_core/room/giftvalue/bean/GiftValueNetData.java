/*
 * Empty Lombok bean with no fields, so it carries no data.
 */
package com.dratavan.xchat_android_core.room.giftvalue.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class GiftValueNetData {
}
