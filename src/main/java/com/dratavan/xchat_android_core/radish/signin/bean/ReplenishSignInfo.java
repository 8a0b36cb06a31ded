/*
 * Carries a price and a type as ints, with Lombok-generated accessors.
 */
package com.dratavan.xchat_android_core.radish.signin.bean;

import lombok.Data;

@Data
public class ReplenishSignInfo {
    private int price;
    private int type;
}
