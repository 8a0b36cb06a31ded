/*
 * Serializable Lombok bean describing a bank card by its number, bank name and logo.
 */
package com.dratavan.xchat_android_core.bank_card.bean;

import lombok.Data;

@Data
public class BankCardBean implements java.io.Serializable {
    private String bankCardNo;
    private String bankName;
    private String bankLogo;
}
