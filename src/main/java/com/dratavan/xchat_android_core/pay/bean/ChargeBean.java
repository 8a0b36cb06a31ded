/*
 * A purchasable charge product: its id, name, money amount and selection flag.
 */
package com.dratavan.xchat_android_core.pay.bean;

import lombok.Data;

@Data
public class ChargeBean implements java.io.Serializable {
    public int chargeProdId;
    public String prodName;
    public int money;
    public boolean isSelected;
}
