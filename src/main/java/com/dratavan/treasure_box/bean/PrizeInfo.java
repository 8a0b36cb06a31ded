package com.dratavan.treasure_box.bean;

import lombok.Data;

/**
 * One prize drawn from a box; a level above 2 is announced as a hint.
 */
@Data
public class PrizeInfo {
    private String prizeName;
    private String prizeImgUrl;
    private int prizeNum;
    private int prizeLevel;
}
