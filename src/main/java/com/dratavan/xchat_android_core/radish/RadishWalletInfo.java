/*
 * Lombok bean holding the radish wallet's amount as a long.
 */
package com.dratavan.xchat_android_core.radish;

import lombok.Data;

@Data
public class RadishWalletInfo {
    private long amount;
}
