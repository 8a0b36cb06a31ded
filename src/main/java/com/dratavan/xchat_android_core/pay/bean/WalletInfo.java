package com.dratavan.xchat_android_core.pay.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The user's wallet: diamonds (the spendable balance), gold, crystals and deposit, the gold that
 * came from charges and from the noble rank, and the pay channel chosen by default.
 */
@Data
public class WalletInfo implements Serializable {
    private long uid;
    private double diamondNum;
    private int goldNum;
    private double crystals;
    private int depositNum;
    private int defaultPay;
    private int amount;
    public double chargeGoldNum;
    public double nobleGoldNum;
    /** Diamonds that may be given to another user. */
    private double canGiveGoldNum;
}
