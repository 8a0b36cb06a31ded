package com.dratavan.xchat_android_core.decoration.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * What a decoration on sale has in common: its days of use, its prices in gold and in radish
 * (the list price and the discounted real price), and whether buying it is a renewal.
 * Which currencies it can be bought with follows from which prices it has.
 */
@Data
public abstract class BaseDecoration implements Serializable {
    private int days;
    private int price;
    private int radishPrice;
    private int realPrice;
    private int realRadishPrice;
    private boolean renew;

    public abstract int getDecorationId();

    public abstract String getName();

    public boolean isOnlyGoldSale() {
        return price > 0 && radishPrice <= 0;
    }

    public boolean isOnlyRadishSale() {
        return radishPrice > 0 && price <= 0;
    }

    public boolean isGoldAndRadishSale() {
        return price > 0 && radishPrice > 0;
    }
}
