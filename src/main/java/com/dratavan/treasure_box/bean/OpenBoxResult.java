package com.dratavan.treasure_box.bean;

import java.util.List;

import lombok.Data;

/**
 * The result of opening boxes: the prizes drawn and the keys left afterwards.
 */
@Data
public class OpenBoxResult {
    private int remainKeyNum;
    private List<PrizeInfo> prizeItemList;
}
