/*
 * Entry type of AuctionInfo.rivals; it is Serializable like its parent, so the whole auction can
 * be serialized.
 */
package com.dratavan.xchat_android_core.room.auction.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 竞拍中的一位出价者
 */
@Data
public class AuctionUser implements Serializable {
    private long auctUid;
    private long uid;
    private int auctMoney;
}
