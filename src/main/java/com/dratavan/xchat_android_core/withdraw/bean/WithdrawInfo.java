/*
 * Serializable pair of withdraw account fields, public and also given getters and setters by
 * Lombok @Data.
 */
package com.dratavan.xchat_android_core.withdraw.bean;

import lombok.Data;

@Data
public class WithdrawInfo implements java.io.Serializable {
    public String zxcAccount;
    public String zxcAccountName;
}
