/*
 * Builds a headwear item for each price pair and reads its three sale-mode flags into one string.
 */
package com.dratavan.xchat_android_core.decoration.bean;

import static org.junit.Assert.assertEquals;

import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;

import org.junit.Test;

/** Which currencies a decoration sells for follows from which prices it has. */
public class DecorationSaleModeTest {

    private static String mode(int price, int radishPrice) {
        HeadWearInfo wear = new HeadWearInfo();
        wear.setPrice(price);
        wear.setRadishPrice(radishPrice);
        // Joins the label of each flag that is set. One set flag gives one word, and none gives an
        // empty string, so "both" proves that the two single-currency flags stayed false.
        return (wear.isOnlyGoldSale() ? "gold" : "") + (wear.isOnlyRadishSale() ? "radish" : "")
                + (wear.isGoldAndRadishSale() ? "both" : "");
    }

    @Test
    public void pricesDecideTheSaleMode() {
        assertEquals("gold", mode(300, 0));
        assertEquals("radish", mode(0, 80));
        assertEquals("both", mode(300, 80));
        // With neither price set, no flag holds.
        assertEquals("", mode(0, 0));
    }
}
