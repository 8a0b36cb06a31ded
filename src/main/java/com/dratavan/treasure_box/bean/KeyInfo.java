package com.dratavan.treasure_box.bean;

import lombok.Data;

/**
 * The user's keys for a box type: how many are held and what one costs.
 */
@Data
public class KeyInfo {
    private int keyNum;
    private int keyPrice;
}
